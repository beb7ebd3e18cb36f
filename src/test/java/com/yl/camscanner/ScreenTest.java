package com.yl.camscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.yl.camscanner.app.Constant;
import com.yl.camscanner.app.MyApplication;
import com.yl.camscanner.main.Activity_Main;
import com.yl.camscanner.utils.AppUtil;
import com.yl.camscanner.utils.SDUtils;

import org.junit.Before;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for tests that drive the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void clickDialog(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** The main screen showing the page of the given bottom icon. */
    protected static Activity_Main main(int tab) {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        idle();
        click(main.findViewById(tab));
        return main;
    }

    protected static Fragment page(Activity_Main main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    protected static View view(Activity_Main main, int page, String id) {
        return page(main, page).getView().findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
    }

    /** Clicks the icon on the given page of the main screen and opens the screen it starts. */
    protected static <T extends Activity> T openTool(int tab, int page, String icon, Class<T> screen) {
        grant();
        Activity_Main main = main(tab);
        click(view(main, page, icon));
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Answers the screen's picker with these files (several as ClipData); none is a cancelled picker. */
    protected static void pick(Activity screen, File... files) {
        click(screen.findViewById(R.id.btn_pick));
        Intent data = new Intent();
        if (files.length > 0) data.setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            data.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
            for (int i = 1; i < files.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        shadowOf(screen).receiveResult(next(), files.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        idle();
    }

    /** The files the tools saved, by name. */
    protected static File[] saved() {
        File[] files = new File(Constant.SD_SCAN_PATH).listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /** A PNG of the given size and colour, with text drawn in black when text is given. */
    protected static File png(int width, int height, Color color, String text) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        if (text != null) {
            graphics.setColor(Color.BLACK);
            graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 3));
            graphics.drawString(text, height / 4, height * 2 / 3);
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Before
    public void freshInstall() throws Exception {
        // Each test has its own external storage, while Constant and FileProvider keep the paths
        // of the first one.
        Constant.SD_SCAN_PATH = SDUtils.getSDCardPath() + "/A_" + AppUtil.getAppName(app);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // As on a device, all-files access is off until the user turns it on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }
}
