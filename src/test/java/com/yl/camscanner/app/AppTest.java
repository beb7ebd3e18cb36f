package com.yl.camscanner.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.yl.camscanner.R;
import com.yl.camscanner.ScreenTest;
import com.yl.camscanner.ad.Ad_Feed_Utils;
import com.yl.camscanner.main.Activity_Main;
import com.yl.camscanner.main.Activity_Splash;
import com.yl.camscanner.main.fragment.Fragment_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Jobs 1-9: start, back to splash, tabs, leave, permissions, tool icons, documents and mine. */
public class AppTest extends ScreenTest {
    @Test
    public void firstStartAsksConsentAndAgreeOpensMain() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertNull(next());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity_Main.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(app.getSharedPreferences(Constant.SP_NAME, 0).getBoolean("open_no_first", false));

        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(Activity_Splash.class).setup();
        assertEquals(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Activity_Main.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(next());
        assertFalse(app.getSharedPreferences(Constant.SP_NAME, 0).getBoolean("open_no_first", false));
    }

    @Test
    public void backMainOnlyFinishesTheSplash() {
        app.getSharedPreferences(Constant.SP_NAME, 0).edit().putBoolean("open_no_first", true).commit();
        Intent intent = new Intent(app, Activity_Splash.class).putExtra("backMain", true);
        assertTrue(Robolectric.buildActivity(Activity_Splash.class, intent).setup().get().isFinishing());
        assertNull(next());
    }

    @Test
    public void splashReturnsOnlyAfterTheConfiguredTimeInTheBackground() {
        ActivityController<Activity_Main> main = Robolectric.buildActivity(Activity_Main.class).setup();
        main.pause().stop();
        app.pausedTime = System.currentTimeMillis() - 60_000;
        main.restart().resume();
        assertNull(next());

        main.pause().stop();
        app.pausedTime = System.currentTimeMillis() - (Constant.time_Foreground + 1) * 1000L;
        main.restart();
        Intent splash = next();
        assertEquals(Activity_Splash.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("backMain", false));
    }

    @Test
    public void bottomIconsSwitchPagesAndCheckOnlyTheirIcon() {
        Activity_Main main = main(R.id.iv_3);
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page(main, 2) instanceof Fragment_Utils);
        int[] icons = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4};
        int[] shown = {R.mipmap.image_bottom_calculator, R.mipmap.image_bottom_utils, R.mipmap.image_bottom_tax_checked, R.mipmap.image_bottom_mine};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], shadowOf(((ImageView) main.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void feedAdsShowOnResumeAndCancelOnPause() {
        ActivityController<Activity_Main> main = Robolectric.buildActivity(Activity_Main.class).setup();
        idle();
        assertEquals(view(main.get(), 0, "feed_container"), Ad_Feed_Utils.loads.get("home"));
        main.pause();
        assertFalse(Ad_Feed_Utils.loads.containsKey("home"));
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        Activity_Main main = main(R.id.iv_1);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确认退出？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutPermissionTheIconExplainsAndCancelOpensNothing() {
        Activity_Main main = main(R.id.iv_1);
        click(view(main, 0, "iv_photo2pdf"));
        assertEquals("为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(next());
    }

    @Test
    public void deniedPermissionOffersTheSettingsPage() {
        Activity_Main main = main(R.id.iv_1);
        click(view(main, 0, "iv_photo2pdf"));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent request = next();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        shadowOf(main).receiveResult(request, 0, null);
        idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("您拒绝了"));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next().getAction());
        assertNull(next());
    }

    @Test
    public void everyToolIconOpensItsScreenWithItsType() {
        grant();
        String[][] table = {
                {"0", "iv_pdf2photo", "recognition.pdf.Activity_Scanner_PDF", "PDF2PHOTO"},
                {"0", "iv_photo2pdf", "recognition.pdf.Activity_PhotoScan", "PHOTO2PDF"},
                {"0", "iv_photo2pdf2", "recognition.pdf.Activity_PhotoScan", "PHOTO2PDF"},
                {"0", "iv_photo2text", "edge.a.Activity_ExTractText", "2text"},
                {"0", "iv_add_watermark", "recognition.activity.Activity_TakePhoto", "add_watermark"},
                {"0", "iv_photo_id", "recognition.activity.Activity_Scanner_Id", "id_and_card"},
                {"0", "iv_id_and_bank", "recognition.activity.Activity_Scanner_Id", "id_and_card"},
                {"0", "iv_translate", "recognition.activity.Activity_Translate", null},
                {"0", "iv_joint", "recognition.pdf.Activity_PhotoScan", "photo_joint"},
                {"0", "iv_pdf2text", "recognition.pdf.Activity_Scanner_PDF", "PDF2TEXT"},
                {"0", "iv_recognition_text", "edge.a.Activity_ExTractText", "2text"},
                {"0", "iv_scanner_file", "recognition.activity.Activity_File_Scanner", null},
                {"0", "iv_start", "recognition.pdf.Activity_PhotoScan", "photo_puzzle"},
                {"0", "iv_photo2excel"},
                {"2", "iv_extract_text", "edge.a.Activity_ExTractText", "2text"},
                {"2", "iv_photo2pdf", "recognition.pdf.Activity_PhotoScan", "PHOTO2PDF"},
                {"2", "iv_photo2pdf2", "recognition.pdf.Activity_PhotoScan", "PHOTO2PDF"},
                {"2", "iv_photo_id", "recognition.activity.Activity_Scanner_Id", "id_and_card"},
                {"2", "iv_joint", "recognition.pdf.Activity_PhotoScan", "photo_joint"},
                {"2", "iv_pdf2photo", "recognition.pdf.Activity_Scanner_PDF", "PDF2PHOTO"},
                {"2", "iv_pdf2text", "recognition.pdf.Activity_Scanner_PDF", "PDF2TEXT"},
                {"2", "iv_pdf2word", "recognition.pdf.Activity_Scanner_PDF", "PDF2WORD"},
                {"2", "iv_photo2text", "edge.a.Activity_ExTractText", "2text"},
                {"2", "iv_photo2word", "edge.a.Activity_ExTractText", "2word"},
                {"2", "iv_word2pdf", "recognition.pdf.Activity_Scanner_PDF", "WORD2PDF"},
                {"2", "iv_add_watermark", "recognition.activity.Activity_TakePhoto", "add_watermark"},
                {"2", "iv_add_text", "recognition.activity.Activity_TakePhoto", "add_text"},
                {"2", "iv_pdf2excel"}, {"2", "iv_photo2excel"}, {"2", "iv_pdf2ppt"},
                {"2", "iv_translate_photo"}, {"2", "iv_translate_word"},
        };
        Activity_Main main = main(R.id.iv_1);
        for (String[] row : table) {
            if (row[0].equals("2")) click(main.findViewById(R.id.iv_3));
            click(view(main, Integer.parseInt(row[0]), row[1]));
            Intent opened = next();
            if (row.length == 2) {
                assertNull(row[1], opened);
            } else {
                assertEquals(row[1], "com.yl.camscanner." + row[2], opened.getComponent().getClassName());
                assertEquals(row[1], row[3], opened.getStringExtra("type"));
            }
        }
    }

    @Test
    public void documentsListsSavedFilesAndOpensThem() {
        File dir = new File(Constant.SD_SCAN_PATH);
        dir.mkdirs();
        for (File file : dir.listFiles()) file.delete();
        Activity_Main main = main(R.id.iv_2);
        assertEquals(View.VISIBLE, view(main, 1, "tv_empty").getVisibility());

        new File(dir, "old.txt").setLastModified(0);
        assertTrue(new File(dir, "PHOTO2PDF_1.pdf").mkdir());
        click(main.findViewById(R.id.iv_1));
        click(main.findViewById(R.id.iv_2));
        ListView list = (ListView) view(main, 1, "lv_files");
        assertEquals("PHOTO2PDF_1.pdf", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_VIEW, next().getAction());
    }

    @Test
    public void mineShowsNameAndVersion() {
        Activity_Main main = main(R.id.iv_4);
        assertEquals("文档扫描\n版本 1.0.0", ((TextView) view(main, 3, "tv_text")).getText().toString());
    }
}
