package com.yl.camscanner.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.camscanner.utils.ActivityCollector;

/**
 * Base for the app's activities. onCreate sets the layout from intiLayout(), binds the views with
 * ButterKnife, then calls initView() and initData(). Unless a subclass turns it off with
 * setImmersionBar(false) before super.onCreate, the status bar is drawn white with dark icons.
 */
public abstract class BaseActivity extends FragmentActivity {
    private boolean immersionBar = true;
    protected Unbinder unbinder;

    protected void setImmersionBar(boolean immersionBar) {
        this.immersionBar = immersionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        if (immersionBar) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this, getClass());
        initView();
        initData();
    }

    protected abstract int intiLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
