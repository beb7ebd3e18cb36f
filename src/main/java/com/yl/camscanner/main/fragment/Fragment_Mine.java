/*
 * Fills the shared text layout with two lines: the app's label, then 版本 followed by the version
 * name from the package manager.
 */
package com.yl.camscanner.main.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseFragment;
import com.yl.camscanner.utils.AppUtil;

/**
 * Mine tab: the app's name and version.
 */
public class Fragment_Mine extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.layout_text;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) getView().findViewById(R.id.tv_text)).setText(AppUtil.getAppName(activity) + "\n版本 " + version);
    }
}
