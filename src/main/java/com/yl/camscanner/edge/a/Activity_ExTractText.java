package com.yl.camscanner.edge.a;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

public class Activity_ExTractText extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
