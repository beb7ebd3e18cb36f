package com.yl.camscanner.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;
import com.yl.camscanner.app.Constant;
import com.yl.camscanner.app.MyApplication;
import com.yl.camscanner.utils.SpManager;

/**
 * The launcher. On the first start it asks for consent to the user agreement and privacy policy:
 * agreeing stores open_no_first and starts the SDKs, disagreeing closes the app. Then the splash ad
 * runs and Activity_Main opens; when started with backMain (the app came back from the background)
 * the splash only finishes, uncovering the screen that was open.
 */
public class Activity_Splash extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.layout_text;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.app_name);
    }

    @Override
    protected void initData() {
        if (SpManager.startRead(this, Constant.SP_NAME).getBoolean("open_no_first", false)) {
            showSplashAd();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用" + getString(R.string.app_name) + "！我们会在您同意后启动统计与广告服务。"
                        + "扫描与转换的文件只保存在您的手机上。请阅读并同意用户协议与隐私政策后开始使用。")
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> finish())
                .setPositiveButton("同意", (dialog, which) -> {
                    SpManager.startWrite(this, Constant.SP_NAME).putBoolean("open_no_first", true).commit();
                    MyApplication.getInstances().agreeSercurity();
                    showSplashAd();
                })
                .show();
    }

    /** The splash ad: the ad service is a stand-in that serves none, so the ad ends at once. */
    private void showSplashAd() {
        if (!getIntent().getBooleanExtra("backMain", false)) {
            startActivity(new Intent(this, Activity_Main.class));
        }
        finish();
    }
}
