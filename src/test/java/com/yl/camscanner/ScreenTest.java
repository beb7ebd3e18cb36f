package com.yl.camscanner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yl.camscanner.app.Constant;
import com.yl.camscanner.app.MyApplication;
import com.yl.camscanner.main.Activity_Main;
import com.yl.camscanner.utils.AppUtil;
import com.yl.camscanner.utils.SDUtils;

import org.junit.Before;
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

    @Before
    public void freshInstall() {
        // Each test has its own external storage, while Constant keeps the path of the first one.
        Constant.SD_SCAN_PATH = SDUtils.getSDCardPath() + "/A_" + AppUtil.getAppName(app);
        // As on a device, all-files access is off until the user turns it on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }
}
