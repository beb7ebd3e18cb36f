/*
 * Application entry point that publishes itself and its context as static singletons. It then runs
 * the analytics pre-init, the optional SDK setup, a reset of the last scanned file record, the ad
 * cache init and foreground tracking. A lifecycle callback counts started activities to tell when
 * the whole app goes to the background and comes back, and relaunches Activity_Splash after a long
 * absence. The remaining getters lazily read IDs and the ad list from string resources and keep
 * them in fields for later calls.
 */
package com.yl.camscanner.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.umeng.commonsdk.UMConfigure;
import com.yl.camscanner.R;
import com.yl.camscanner.ad.CacheADManager;
import com.yl.camscanner.ad.manager.TTAdManagerHolder;
import com.yl.camscanner.main.Activity_Splash;
import com.yl.camscanner.main.bean.AdConfigBean;
import com.yl.camscanner.utils.AppSigning;
import com.yl.camscanner.utils.LogK;
import com.yl.camscanner.utils.SpManager;
import com.yl.camscanner.utils.aes.AESSecurityUtil;

import java.util.List;

public class MyApplication extends Application {
    public static Context mContext;
    public static MyApplication instances = null;
    private String versionKey;


    long  pausedTime ;

    private String appid;
    private String csjId;
    private String umId;
    private List<AdConfigBean> adList;
    int  activityCount;
    @Override
    public void onCreate() {
        super.onCreate();
        //全局变量
        instances = this;
        // instances and mContext must be set before Constant is first touched below, because
        // Constant's static initializers call getInstances() and getContext().
        mContext = getApplicationContext();

        if (!TextUtils.isEmpty(getUmId())) {
            UMConfigure.preInit(mContext,getUmId(),Constant.CHANNEL);
        }
        // The SDKs are set up here only when the open_no_first flag is already stored as true.
        // With no stored value it defaults to false and agreeSercurity is skipped.
        if(SpManager.startRead(mContext,Constant.SP_NAME).getBoolean("open_no_first",false)){
            agreeSercurity();
        }

        //重置上次扫描文件记录
        resetLastScannerFile();
        CacheADManager.init();
        registerActivity();
        // Logs the signing SHA-1 returned by AppSigning on each start.
        LogK.e("sha1= "+AppSigning.getSha1(this));
    }

    private void registerActivity() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // activityCount goes up on each start and down on each stop. It therefore moves
                // from 0 to 1 only when the app returns to the foreground after having no started
                // activity.
                activityCount++;
                if(activityCount==1){//进入前台
                    // A pausedTime of 0 means the app has not gone to the background, or the
                    // splash was already shown for that absence. Only a gap longer than
                    // Constant.time_Foreground seconds opens the splash.
                    if(pausedTime!=0&& getResources().getBoolean(R.bool.ad_open)) {
                        // With time_Foreground at 180 the limit is 180000 ms. If the app was
                        // paused at t and started again 200 s later, the 200000 ms difference
                        // exceeds the limit and the splash opens with backMain set to true.
                        if(System.currentTimeMillis()-pausedTime>Constant.time_Foreground*1000) {
                            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on
                            // the application context, not on an activity.
                            startActivity(new Intent(activity, Activity_Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("backMain", true));
                            pausedTime = 0;
                        }
                    }
                }

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // Reaching zero means no activity is started, so this moment is saved as the time
                // the app went to the background.
                if(activityCount==0){
                    pausedTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }
    //穿山甲与友盟初始化
    public void agreeSercurity(){
        // Each SDK is initialised only when its ID resource is non-empty.
        if (!TextUtils.isEmpty(getCsjId())) {
            TTAdManagerHolder.init(mContext);
        }

        if (!TextUtils.isEmpty(getUmId())) {
            UMConfigure.init(this,getUmId(),getChannel(),UMConfigure.DEVICE_TYPE_PHONE,"");
        }

    }

    public static MyApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return mContext;
    }


    /**
     * 重置上次扫描文件记录
     */
    private void resetLastScannerFile() {
        // commit writes synchronously, so the cleared record is stored before onCreate continues.
        SharedPreferences.Editor editor = SpManager.startWrite(mContext,Constant.SP_NAME);


        editor.putString("last_scanner_file", "");
        editor.commit();

    }
    //=============================================
    //=====自定义函数===================================
    public String getUmId() {
        // An empty or unset value is re-read from resources; if the resource itself is empty, it
        // is read again on every call.
        if (TextUtils.isEmpty(umId)) {
            umId = mContext.getResources().getString(R.string.umId);
        }
        return umId;
    }

    /**
     * 获取应用渠道
     */
    public static String getChannel() {
        try {
            // Reads the UMENG_CHANNEL meta-data. A missing meta-data bundle, a missing key or a
            // NameNotFoundException all fall through to the default.
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        //默认渠道
        return "other";
    }

    public String getAppid() {
        if (TextUtils.isEmpty(appid)) {
            appid = mContext.getResources().getString(R.string.appid);
        }
        return appid;
    }


    public String getCsjId() {
        if (TextUtils.isEmpty(csjId)) {
            csjId = mContext.getResources().getString(R.string.GroMoreAPPID);
        }
        return csjId;
    }



    public List<AdConfigBean> getAdList() {
        // Parsed once and cached. While the list is null or empty, the next call decrypts the
        // adList resource with AESSecurityUtil and parses it again as JSON into AdConfigBean
        // items.
        if(adList==null||adList.size()==0){
                adList =  JSON.parseArray(AESSecurityUtil.getInstance().decrypt(mContext.getResources().getString(R.string.adList)),AdConfigBean.class);
        }
        return adList;
    }

    public String getVersionKey() {
        if (TextUtils.isEmpty(versionKey)) {
            versionKey = mContext.getResources().getString(R.string.versionKey);
        }
        return versionKey;
    }

}
