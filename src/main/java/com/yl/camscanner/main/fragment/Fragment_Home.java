/*
 * Shows the home screen of tool buttons, each of which opens a scanning, conversion or recognition
 * activity through an Intent. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, and its generated binding routes every click to onClick. onClick passes the
 * permissions a tool needs, a rationale text and a callback to BaseFragment's requestPermission.
 * The activity is started only from that callback's success(), with a mode string under the extra
 * key type. A feed ad is shown in the container on each resume and cancelled by the same tag on
 * pause.
 */
package com.yl.camscanner.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yl.camscanner.R;
import com.yl.camscanner.ResultCallBack;
import com.yl.camscanner.ad.Ad_Feed_Utils;
import com.yl.camscanner.app.BaseFragment;
import com.yl.camscanner.app.Constant;
import com.yl.camscanner.edge.a.Activity_ExTractText;
import com.yl.camscanner.recognition.activity.Activity_File_Scanner;
import com.yl.camscanner.recognition.activity.Activity_Scanner_Id;
import com.yl.camscanner.recognition.activity.Activity_TakePhoto;
import com.yl.camscanner.recognition.activity.Activity_Tecognition_Text;
import com.yl.camscanner.recognition.activity.Activity_Translate;
import com.yl.camscanner.recognition.pdf.Activity_PhotoScan;
import com.yl.camscanner.recognition.pdf.Activity_Scanner_PDF;
import com.yl.camscanner.utils.FileUtil;

public class Fragment_Home extends BaseFragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, and a second
     * unbind throws IllegalStateException, so it must be called once per bind.
     */
    Unbinder unbinder;
    /**
     * The view fields are filled by Fragment_Home_ViewBinding and set back to null by its unbind,
     * so they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.iv_scanner_file)
    ImageView ivScannerFile;
    @BindView(R.id.iv_recognition_text)
    ImageView ivRecognitionText;
    /**
     * Host for the feed ad; it gets no click listener and is only handed to Ad_Feed_Utils in
     * onResume.
     */
    @BindView(R.id.feed_container)
    FrameLayout mFeedContainer;

    @BindView(R.id.iv_id_and_bank)
    ImageView ivIdAndBank;
    @BindView(R.id.iv_translate)
    ImageView ivTranslate;
    @BindView(R.id.iv_photo2pdf)
    ImageView ivPhoto2pdf;
    @BindView(R.id.iv_pdf2photo)
    ImageView ivPdf2photo;
    @BindView(R.id.iv_pdf2text)
    ImageView ivPdf2text;
    @BindView(R.id.iv_photo2excel)
    ImageView ivPhoto2excel;
    @BindView(R.id.iv_photo2text)
    ImageView ivPhoto2text;
    @BindView(R.id.iv_photo2pdf2)
    ImageView ivPhoto2pdf2;
    @BindView(R.id.iv_photo_id)
    ImageView ivPhotoId;
    @BindView(R.id.iv_joint)
    ImageView ivJoint;
    @BindView(R.id.iv_add_watermark)
    ImageView ivAddWatermark;
    public static int REQUEST_CODE = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the ad is requested again each time the
        // fragment comes back; the tag home must equal the one cancelled in onPause.
        new Ad_Feed_Utils().show_ad(getActivity(), mFeedContainer, Constant.CSJ_AD_Feed_01, 28, "home");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same home tag as onResume so the show and cancel calls pair up.
        Ad_Feed_Utils.cancelTag("home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; binding must come after it because ButterKnife looks
        // the ids up inside this view, and a missing required id makes binding throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners and clears the view fields after super has run; any view
        // field read after this point is null.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_pdf2photo, R.id.iv_photo2pdf, R.id.iv_photo2excel, R.id.iv_add_watermark, R.id.iv_photo2pdf2,
            R.id.iv_photo2text, R.id.iv_joint, R.id.iv_photo_id, R.id.iv_id_and_bank, R.id.iv_translate, R.id.iv_pdf2text, R.id.iv_start, R.id.iv_scanner_file, R.id.iv_recognition_text})
    public void onClick(View view) {
        // Each case requests only the permissions its tool uses, and the rationale text shown with
        // the request differs by case.
        switch (view.getId()) {
            case R.id.iv_pdf2photo:
                // PDF to image needs storage only and opens Activity_Scanner_PDF in mode
                // PDF2PHOTO; because the start happens inside success(), nothing opens if that
                // callback is never invoked.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toScannerPDF("PDF2PHOTO");
                    }
                });
                break;
            //将图片转化为PDF
            case R.id.iv_photo2pdf:
            // Both photo-to-PDF buttons fall through to one handler and open Activity_PhotoScan in
            // mode PHOTO2PDF.
            case R.id.iv_photo2pdf2:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toScannerPhoto("PHOTO2PDF");
                    }
                });
                break;
            case R.id.iv_photo2text:
                // This case and the recognition-text case both end in toExTractText; they differ
                // only in the order of the permission list and in the rationale text.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}, "为了读取您的相机预览画面和获取本地文件进行OCR识别，我们需要获取您的文件存储权限和相机权限和读取设备信息权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toExTractText();
                    }
                });
                break;
            //添加水印
            case R.id.iv_add_watermark:
                // Needs the camera as well as storage; opens Activity_TakePhoto in mode
                // add_watermark.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, "为了读取您的相机预览画面和扫描本地文件，我们需要获取您的文件存储权限和相机权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toAddWatermarkOrText("add_watermark");
                    }
                });
                break;
            case R.id.iv_photo_id:
            // The photo-ID and ID/bank-card buttons share this case, and both pass id_and_card.
            case R.id.iv_id_and_bank:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, "为了读取您的相机预览画面和扫描本地文件，我们需要获取您的文件存储权限和相机权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toIdAndBank("id_and_card");
                    }
                });
                break;
            case R.id.iv_translate:
                // Translation asks for no permission and starts its activity directly.
                toTranslate();
                break;
            case R.id.iv_joint:
                //拼图
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toScannerPhoto("photo_joint");
                    }
                });
                break;
            case R.id.iv_pdf2text:
                // PDF to text reuses Activity_Scanner_PDF in mode PDF2TEXT and requests phone
                // state instead of the camera.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, "为了读取您的本地文件进行OCR识别，我们需要获取您的文件存储权限和读取设备信息权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toScannerPDF("PDF2TEXT");
                    }
                });
                break;
            case R.id.iv_recognition_text:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE}, "为了读取您的相机预览画面和获取本地相册文件进行OCR识别，我们需要获取您的文件存储权限、相机权限和获取设备信息权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toExTractText();
                    }
                });
                break;
            case R.id.iv_scanner_file:
                // File scanning passes no type extra to Activity_File_Scanner.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, "为了读取您的相机预览画面和扫描本地文件，我们需要获取您的文件存储权限和相机权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toFileScanner();
                    }
                });
                break;
            case R.id.iv_start:
                //扫描切图拼图
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", new ResultCallBack() {
                    @Override
                    public void success() {
                        toScannerPhoto("photo_puzzle");
                    }
                });
        }
    }


    //加文字和加水印
    private void toAddWatermarkOrText(String type) {
        // The type value is copied unchanged into the extra named type, which lets one activity
        // class serve several tools; here onClick passes add_watermark.
        Intent intent = new Intent(getActivity(), Activity_TakePhoto.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //扫描PDF
    private void toScannerPDF(String type) {
        // onClick calls this with PDF2PHOTO or PDF2TEXT.
        Intent intent = new Intent(getActivity(), Activity_Scanner_PDF.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //图片处理（转PDF、拼图）
    private void toScannerPhoto(String type) {
        // onClick calls this with PHOTO2PDF, photo_joint or photo_puzzle.
        Intent intent = new Intent(getActivity(), Activity_PhotoScan.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //文字翻译
    private void toTranslate() {
        Intent intent = new Intent(getActivity(), Activity_Translate.class);
        startActivity(intent);
    }

    //证件识别
    private void toIdAndBank(String type) {
        // onClick only ever passes id_and_card.
        Intent intent = new Intent(getActivity(), Activity_Scanner_Id.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //文件识别
    private void toFileScanner() {
        Intent intent = new Intent(getActivity(), Activity_File_Scanner.class);
        startActivity(intent);
    }

    private void toCamera() {
        FileUtil.copyFile(getActivity(), "chi_sim.traineddata", getActivity().getFilesDir().getPath());
        FileUtil.copyFile(getActivity(), "eng.traineddata", getActivity().getFilesDir().getPath());
        Intent intent = new Intent(getActivity(), Activity_Tecognition_Text.class);
        startActivity(intent);
    }

    private void toExTractText() {
        // The mode is fixed to 2text, so both text-recognition buttons open the same screen in the
        // same mode.
        Intent intent = new Intent(getActivity(), Activity_ExTractText.class);
        intent.putExtra("type", "2text");
        startActivity(intent);
    }

}
