/*
 * Main screen that hosts four fragments in a ViewPager2 and drives it with four bottom icons
 * instead of swiping. Icon clicks select a page, and the page callback swaps the icon drawables so
 * exactly one shows its checked state. Back presses are caught and routed through a confirm dialog
 * that finishes the activity. onResume finishes the activity when the shared Constant.ISKILLAPP
 * flag is set.
 */
package com.yl.camscanner.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.camscanner.R;
import com.yl.camscanner.ad.view.CustomCancelDialog;
import com.yl.camscanner.app.BaseActivity;
import com.yl.camscanner.app.Constant;
import com.yl.camscanner.main.adapter.MyFragmentStateAdapter;
import com.yl.camscanner.main.fragment.Fragment_Documents;
import com.yl.camscanner.main.fragment.Fragment_Home;
import com.yl.camscanner.main.fragment.Fragment_Mine;
import com.yl.camscanner.main.fragment.Fragment_Utils;

import java.util.ArrayList;
import java.util.List;

public class Activity_Main extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    List<Fragment> fragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersion settings are applied before super.onCreate runs the base class setup.
        setImmersionBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        // List order fixes the page indexes: 0 home, 1 documents, 2 utils, 3 mine. These match iv1
        // to iv4 in onClick and onPageSelected.
        fragmentList = new ArrayList<>();
        fragmentList.add(new Fragment_Home());
        fragmentList.add(new Fragment_Documents());
        fragmentList.add(new Fragment_Utils());
        fragmentList.add(new Fragment_Mine());

        viewPager.setAdapter(new MyFragmentStateAdapter(getSupportFragmentManager(),getLifecycle(), fragmentList));
        viewPager.registerOnPageChangeCallback(PagerChangeListener());
        // Swiping is off, so pages change only through setCurrentItem calls from the icons.
        viewPager.setUserInputEnabled(false);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // One-shot flag: it is cleared before finishing, so the next Activity_Main to resume is
        // not closed as well.
        if (Constant.ISKILLAPP){
            Constant.ISKILLAPP= false;
            finish();
        }

    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4})
    public void onClick(View view) {
        // Each icon maps to a fixed index. For example, tapping iv_3 selects page 2, which then
        // updates the icons through onPageSelected.
        switch (view.getId()) {
            case R.id.iv_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.iv_4:
                viewPager.setCurrentItem(3);
                break;

        }
    }
    private ViewPager2.OnPageChangeCallback PagerChangeListener() {

        return new ViewPager2.OnPageChangeCallback() {
            //被选中
            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
                // Every case sets all four drawables, using the checked one for the selected index
                // and the plain one for the rest, so no highlight is left over from the previous
                // page.
                switch (position){
                    case 0:
                        iv1.setImageDrawable(getDrawable(R.mipmap.image_bottom_calculator_checked));
                        iv2.setImageDrawable(getDrawable(R.mipmap.image_bottom_utils));
                        iv3.setImageDrawable(getDrawable(R.mipmap.image_bottom_tax));
                        iv4.setImageDrawable(getDrawable(R.mipmap.image_bottom_mine));
                        break;
                    case 1:
                        iv1.setImageDrawable(getDrawable(R.mipmap.image_bottom_calculator));
                        iv2.setImageDrawable(getDrawable(R.mipmap.image_bottom_utils_checked));
                        iv3.setImageDrawable(getDrawable(R.mipmap.image_bottom_tax));
                        iv4.setImageDrawable(getDrawable(R.mipmap.image_bottom_mine));
                        break;
                    case 2:
                        iv1.setImageDrawable(getDrawable(R.mipmap.image_bottom_calculator));
                        iv2.setImageDrawable(getDrawable(R.mipmap.image_bottom_utils));
                        iv3.setImageDrawable(getDrawable(R.mipmap.image_bottom_tax_checked));
                        iv4.setImageDrawable(getDrawable(R.mipmap.image_bottom_mine));
                        break;
                    case 3:
                        iv1.setImageDrawable(getDrawable(R.mipmap.image_bottom_calculator));
                        iv2.setImageDrawable(getDrawable(R.mipmap.image_bottom_utils));
                        iv3.setImageDrawable(getDrawable(R.mipmap.image_bottom_tax));
                        iv4.setImageDrawable(getDrawable(R.mipmap.image_bottom_mine_checked));
                        break;
                }
            }
        };
    }

    private boolean mIsExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true, so the default back handling never runs;
            // the activity closes only from the dialog's callBack.
            CustomCancelDialog customCancelDialog = new CustomCancelDialog(this, "cancel", "确认退出？", new CustomCancelDialog.Listener() {
                @Override
                public void callBack() {
                    finish();
                }
            });
            customCancelDialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor the back key dismisses the dialog, so its own buttons
            // are the only way out.
            customCancelDialog.setCancelable(false);
            customCancelDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
