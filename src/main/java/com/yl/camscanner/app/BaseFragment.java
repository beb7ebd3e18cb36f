/*
 * Base for the app's fragments that turns the fragment lifecycle into a fixed series of hooks.
 * Arguments go to initArgs on attach. The layout from getLayoutResId is then inflated and bound
 * with ButterKnife in initWidget, and initData runs once the view exists. The host activity is
 * cached in the activity field from onCreateView until onDetach, and both the resume-time font
 * override and the permission helpers read it. onDestroyView releases the Unbinder that initWidget
 * stored.
 */
package com.yl.camscanner.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yl.camscanner.ResultCallBack;
import com.yl.camscanner.utils.ActivityCollector;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is null when no arguments were set, so initArgs overrides receive null in
        // that case.
        initArgs(getArguments());
    }

    /**
     * 得到Bundle数据
     *
     * @param bundle 数据
     */
    protected void initArgs(Bundle bundle) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View root = inflater.inflate(getLayoutResId(), container, false);
        // Cached here rather than in onAttach; it stays set until onDetach clears it, and onResume
        // and the permission helpers use it.
        activity = getActivity();
        // 初始化控件
        initWidget(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1f;//1表示标准字体0.85小，1.3大，这样字体大小不会随着系统改变
        // The metrics are recomputed so that scaledDensity equals density times 1. For example, a
        // density of 3.0 gives a scaledDensity of 3.0, so sp sizes render like dp whatever the
        // system font setting is.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dm.scaledDensity = configuration.fontScale * dm.density;
        // Applied to the activity's base context resources, so that activity's resource lookups
        // use the fixed scale.
        activity.getBaseContext().getResources().updateConfiguration(configuration, dm);
        // Registers the host activity with ActivityCollector under this fragment's class on every
        // resume.
        ActivityCollector.addActivity(getActivity(), getClass());
    }

    public abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
        unbinder = ButterKnife.bind(this, root);
    }

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initWidget, clearing the bound view fields
        // once the view is gone while the fragment instance may live on.
        unbinder.unbind();
    }

    /**
     * 检查是否有权限
     * @param per 权限列表
     */
    public boolean checkPermission(String[] per){
        // Returns true only when every permission in per is granted to the host activity.
        return  XXPermissions.isGranted(activity, per);
    }

    /**
     * 申请权限
     * @param per 权限列表
     * @param message 弹框提示内容
     * @param resultCallBack 回调结果 其他都是内部实现
     */
    public void requestPermission(String[] per,String message  , ResultCallBack resultCallBack){
        // Already granted: success runs at once, and no dialog or system request is shown.
        if (XXPermissions.isGranted(activity, per)) {
            resultCallBack.success();

        }else{
            // Otherwise an explanation dialog with the caller's message comes first. Choosing
            // cancel only dismisses it, so resultCallBack receives no call at all.
            new AlertDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setMessage(message)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The real permission request is made through XXPermissions only after
                            // the user confirms.
                            XXPermissions.with(activity)
                                    .permission(per)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (resultCallBack!=null)
                                        resultCallBack.success();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // On denial a second dialog offers the settings route. Its
                                    // confirm opens the app's permission settings page for the
                                    // same list, and nothing is reported to resultCallBack from
                                    // there.
                                    new AlertDialog.Builder(activity)
                                            .setTitle("温馨提示")
                                            .setMessage("您拒绝了相关授权部分功能将无法正常使用，是否继续前往授权？")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    XXPermissions.startPermissionActivity(getActivity(), per);
                                                }
                                            })
                                            .show();
                                }
                            });

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to the detached activity; code that runs
        // after this sees null.
        activity = null;
    }
}
