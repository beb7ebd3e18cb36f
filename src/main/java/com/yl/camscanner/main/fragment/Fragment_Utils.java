/*
 * Offers a panel of document-conversion tools where tapping an icon first asks for Android
 * permissions and then opens the matching scanner or editing screen. ButterKnife binds the icons
 * and the ad container once onCreateView has the view, and releases them in onDestroyView. onClick
 * maps each handled view id to a permission set, an explanatory message and a mode string.
 * requestPermission from BaseFragment receives a ResultCallBack whose success() calls one of five
 * private helpers, and each helper starts its own activity with the mode under the "type" extra. A
 * feed ad is requested into mFeedContainer on every resume and cancelled by its "utils" tag on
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
import com.yl.camscanner.recognition.activity.Activity_Scanner_Id;
import com.yl.camscanner.recognition.activity.Activity_TakePhoto;
import com.yl.camscanner.recognition.pdf.Activity_PhotoScan;
import com.yl.camscanner.recognition.pdf.Activity_Scanner_PDF;

public class Fragment_Utils extends BaseFragment {

    @BindView(R.id.iv_extract_text)
    ImageView ivExtractText;
    @BindView(R.id.iv_photo2pdf)
    ImageView ivPhoto2pdf;
    @BindView(R.id.iv_photo2pdf2)
    ImageView ivPhoto2pdf2;
    @BindView(R.id.iv_joint)
    ImageView ivJoint;
    @BindView(R.id.iv_pdf2word)
    ImageView ivPdf2word;
    @BindView(R.id.iv_pdf2excel)
    ImageView ivPdf2excel;
    @BindView(R.id.iv_pdf2ppt)
    ImageView ivPdf2ppt;
    @BindView(R.id.iv_pdf2text)
    ImageView ivPdf2text;
    @BindView(R.id.iv_pdf2photo)
    ImageView ivPdf2photo;
    @BindView(R.id.iv_photo2text)
    ImageView ivPhoto2text;
    @BindView(R.id.iv_photo_id)
    ImageView ivPhotoId;
    @BindView(R.id.iv_photo2word)
    ImageView ivPhoto2word;
    @BindView(R.id.iv_photo2excel)
    ImageView ivPhoto2excel;
    @BindView(R.id.iv_word2pdf)
    ImageView ivWord2pdf;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * Container the feed ad is placed into in onResume; the other bound fields are image buttons
     * whose clicks arrive through onClick.
     */
    @BindView(R.id.m_feed_container)
    FrameLayout mFeedContainer;
    @BindView(R.id.iv_translate_photo)
    ImageView ivTranslatePhoto;
    @BindView(R.id.iv_translate_word)
    ImageView ivTranslateWord;
    @BindView(R.id.iv_add_watermark)
    ImageView ivAddWatermark;
    @BindView(R.id.iv_add_text)
    ImageView ivAddText;

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView, so it is
     * null until the view has been created.
     */
    Unbinder unbinder;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_utils;
    }

    /**
     * Nothing is loaded up front; all work starts from a click.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested on every resume, so returning to this screen asks for a fresh one;
        // the "utils" tag passed last must match the one onPause cancels.
        new Ad_Feed_Utils().show_ad(getActivity(), mFeedContainer, Constant.CSJ_AD_Feed_01, 28, "utils");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels by the same "utils" tag used in onResume; changing one tag without the other
        // leaves requests uncancelled.
        Ad_Feed_Utils.cancelTag("utils");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen after the superclass has built the view and before it is returned,
        // so that the @BindView fields and @OnClick listeners are ready once the view is shown.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife clears the bound view fields, so nothing may touch
        // ivExtractText or mFeedContainer until onCreateView runs again.
        unbinder.unbind();
    }

    public static int REQUEST_CODE = 1;


    @OnClick({R.id.iv_extract_text, R.id.iv_photo2pdf, R.id.iv_photo2pdf2, R.id.iv_photo_id,
            R.id.iv_joint, R.id.iv_pdf2excel, R.id.iv_pdf2photo, R.id.iv_pdf2text, R.id.iv_pdf2word,
            R.id.iv_photo2excel, R.id.iv_photo2text, R.id.iv_photo2word, R.id.iv_word2pdf,
            R.id.iv_add_text, R.id.iv_add_watermark, R.id.iv_pdf2ppt, R.id.iv_translate_photo,
            R.id.iv_translate_word})
    public void onClick(View view) {
        // A screen opens only inside success(), so a tool starts only if requestPermission calls
        // the callback. The text-extraction and photo-to-text icons both end in
        // toExTractText("2text") with identical permissions.
        switch (view.getId()) {
            case R.id.iv_extract_text:
                // Text extraction asks for storage, phone state and camera, then opens the
                // extraction screen in its "2text" mode.
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                        "为了读取您的相机内容OCR识别并保存文件至手机，" +
                                "我们需要获取您的相机权限文件存储权限和读取设备信息权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toExTractText("2text");
                            }
                        });
                break;
            // Both photo-to-PDF icons share this branch by falling through, requesting storage
            // only and opening the photo scanner in PHOTO2PDF mode.
            case R.id.iv_photo2pdf:
            case R.id.iv_photo2pdf2:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                        "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPhoto("PHOTO2PDF");
                            }
                        });
                break;
            // Identity card scanning asks for storage and camera, then opens the ID scanner in
            // id_and_card mode.
            case R.id.iv_photo_id:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, "为了读取您的本地文件进行OCR识别，" +
                                "我们需要获取您的文件存储权限和读取设备信息权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toId("id_and_card");
                            }
                        });

                break;
            // Image joining reuses the photo scanner screen and differs from PHOTO2PDF only by the
            // photo_joint mode string.
            case R.id.iv_joint:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                        "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPhoto("photo_joint");
                            }
                        });
                break;
            case R.id.iv_pdf2excel:
                break;
            // PDF-to-image, PDF-to-text, PDF-to-Word and Word-to-PDF all go to one PDF scanner
            // screen and differ by mode string; only the text and Word extractions also ask for
            // phone state.
            case R.id.iv_pdf2photo:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                        "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPDF("PDF2PHOTO");
                            }
                        });

                break;
            case R.id.iv_pdf2text:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE},
                        "为了读取您的本地文件进行OCR识别，我们需要获取您的文件存储权限和读取设备信息权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPDF("PDF2TEXT");
                            }
                        });
                break;
            case R.id.iv_pdf2word:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE},
                        "为了读取您的本地文件进行OCR识别，我们需要获取您的文件存储权限和读取设备信息权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPDF("PDF2WORD");
                            }
                        });
                break;
            case R.id.iv_photo2text:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                        "为了读取您的相机内容OCR识别并保存文件至手机，" +
                                "我们需要获取您的相机权限文件存储权限和读取设备信息权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toExTractText("2text");
                            }
                        });
                break;
            // Same permissions and target as text extraction; only the "2word" mode string
            // differs.
            case R.id.iv_photo2word:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                        "为了读取您的相机内容OCR识别并保存文件至手机，" +
                                "我们需要获取您的相机权限文件存储权限和读取设备信息权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toExTractText("2word");
                            }
                        });
                break;
            case R.id.iv_photo2excel:
                break;
            case R.id.iv_word2pdf:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                        "为了保存转换后的文件至手机本地，我们需要获取您的文件存储权限",
                        new ResultCallBack() {
                            @Override
                            public void success() {
                                toScannerPDF("WORD2PDF");
                            }
                        });
                break;
            // The watermark and added-text tools both open the photo capture screen after storage
            // and camera are granted, and the mode string tells them apart.
            case R.id.iv_add_watermark:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        "为了读取您的相机预览画面和保存文件至本地，" +
                                "我们需要获取您的文件存储权限和相机权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toAddWatermarkOrText("add_watermark");
                            }
                        });
                break;
            case R.id.iv_add_text:
                requestPermission(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        "为了读取您的相机预览画面和保存文件至本地，" +
                                "我们需要获取您的文件存储权限和相机权限", new ResultCallBack() {
                            @Override
                            public void success() {
                                toAddWatermarkOrText("add_text");
                            }
                        });
                break;
        }

    }

    /**
     * Each helper here builds an explicit Intent from getActivity() to one activity and puts the
     * mode under the "type" key, the only data passed. Because they run from the permission
     * callback, they rely on the fragment still being attached at that time.
     */
    private void toAddWatermarkOrText(String type) {
        Intent intent = new Intent(getActivity(), Activity_TakePhoto.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Opens the ID scanner; its only caller passes id_and_card.
     */
    private void toId(String type) {
        Intent intent = new Intent(getActivity(), Activity_Scanner_Id.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Opens the photo scanner, shared by the PHOTO2PDF and photo_joint modes.
     */
    private void toScannerPhoto(String type) {
        Intent intent = new Intent(getActivity(), Activity_PhotoScan.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Opens the PDF scanner for the PDF2PHOTO, PDF2TEXT, PDF2WORD and WORD2PDF modes.
     */
    private void toScannerPDF(String type) {
        Intent intent = new Intent(getActivity(), Activity_Scanner_PDF.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Opens the text extraction screen with either the "2text" or the "2word" mode.
     */
    private void toExTractText(String type) {
        Intent intent = new Intent(getActivity(), Activity_ExTractText.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
