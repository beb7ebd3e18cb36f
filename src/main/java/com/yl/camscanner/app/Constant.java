package com.yl.camscanner.app;

import android.graphics.Bitmap;

import com.yl.camscanner.R;
import com.yl.camscanner.ad.LoopAd;
import com.yl.camscanner.utils.AppUtil;
import com.yl.camscanner.utils.SDUtils;

import java.util.List;

/**
 * All static fields are set when this class is first loaded. Many of them read
 * MyApplication.getInstances() or getContext(), so nothing may touch Constant before
 * MyApplication.onCreate has assigned instances and mContext.
 */
public class Constant {
    public static String SD_SCAN_PATH = SDUtils.getSDCardPath()+"/A_"+AppUtil.getAppName(MyApplication.getContext());
    //SharedPreferences 名称
    public static String SP_NAME = "yl";
    //文件夹 中的 pdf 预览图
    public static List<String> dataPDF = null;
    //文件夹 中的 doc 预览图
    public static List<String> dataDOC = null;
    //预览图数据
    public static List<Bitmap> bitmaps = null;
    //预览图 bitmap 仅仅用于图片旋转
    public static Bitmap bitmap = null;
    //退到后台多少秒开屏
    public static int time_Foreground = 180;



    public static int FAIL_AND_AGAIN = 401;
    public static boolean APP_DEBUG = false;//是否开启测试模式 false 正式环境
    /**
     * The inverse of R.bool.ad_open: true when the ad_open resource is false.
     */
    public static boolean FORCE_AD = !MyApplication.getInstances().getResources().getBoolean(R.bool.ad_open);

    /**
     * The channel from manifest meta-data UMENG_CHANNEL, or "other" when it is missing.
     */
    public static String CHANNEL = MyApplication.getChannel();
    public static String  APPID  =  MyApplication.getInstances().getAppid();
    public static String  VERSION_KEY  =  MyApplication.getInstances().getVersionKey();
    public static String  incloudModule  =  MyApplication.getInstances().getResources().getString(R.string.incloudModule);
    public static String APP_NAME = MyApplication.getContext().getResources().getString(R.string.app_name);
    public static boolean ISKILLAPP= false;


    //穿山甲
    public static String CSJ_APPID = MyApplication.getInstances().getCsjId();

    public static boolean ADVERTISING_CSJ = true;//是否显示 csj    true 显示   false  显示 GroMore
    public static String ADVERTISING_CSJ_NAME = "穿山甲";

    //广告位
    public static boolean GMSplashAd = true;//开屏
    //des:开屏广告(CSJ/穿山甲)
    public static String CSJ_AD_Splash = new LoopAd().GMSplashAd(); //开屏广告
    //des:插屏广告(CSJ/穿山甲)
    public static String CSJ_AD_Screen = new LoopAd().GMScreenAd(); //插屏广告
    //info : 信息流广告（自渲染） ---模版
    public static boolean GMNativeAd = true;
    //des:信息流广告（自渲染）(CSJ/穿山甲)
    public static String CSJ_AD_Feed_01 = new LoopAd().GMNativeAd(0); //信息流广告
    //des:信息流广告（自渲染）(CSJ/穿山甲)
    public static String CSJ_AD_Feed_02 = new LoopAd().GMNativeAd(1); //信息流广告



    //穿山甲自渲染广告展示方式
    public static boolean GMDrawAd = true;//true 模式1  false 模式2
    //激励视频广告
    public static boolean GMRewardAd = true;//true 模式1  false 模式2
    //全屏视频广告
    public static boolean GMFullVideoAd = true;//true 模式1  false 模式2
    //插全屏广告
    public static boolean GMInterstitialFullAd = true;//true 模式1  false 模式2
    //banner广告
    public static boolean GMBannerAd = true;//true 模式1  false 模式2

    //是否能进行广告请求
    public static boolean REQUEST_AD_SWITCH = false;

    //插屏广告是否正在展示中
    public static boolean b_isShow = false;

}
