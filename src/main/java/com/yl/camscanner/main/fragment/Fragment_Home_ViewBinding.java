/*
 * Connects Fragment_Home's view fields and click handler to the views of an inflated layout, in
 * the form ButterKnife generates for a bound class. The constructor looks up each id in the source
 * view, stores the result in the fragment's field, and keeps its own reference for later cleanup.
 * It then attaches a debouncing listener that forwards the click to onClick. unbind reverses this
 * by clearing the fragment's fields and removing every listener it attached, and it may run only
 * once per instance.
 */
package com.yl.camscanner.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.camscanner.R;

public class Fragment_Home_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as spent.
     */
    private Fragment_Home target;

    /**
     * Own references to each clickable view, kept so unbind can remove the listeners even though
     * it also clears the fragment's fields; feed_container has no entry here because it gets no
     * listener.
     */
    private View scannerFileView;
    private View recognitionTextView;
    private View idAndBankView;
    private View translateView;
    private View photo2pdfView;
    private View pdf2photoView;
    private View pdf2textView;
    private View photo2excelView;
    private View photo2textView;
    private View photo2pdf2View;
    private View photoIdView;
    private View jointView;
    private View addWatermarkView;
    private View startView;

    /**
     * Any id absent from source makes findRequiredView throw an error naming the field and method
     * from its description string, so the layout must contain all fourteen clickable ids plus
     * feed_container.
     */
    public Fragment_Home_ViewBinding(final Fragment_Home target, View source) {
        this.target = target;

        View view;
        // castView checks that the found view is an ImageView before assigning it, so a different
        // view type makes binding fail instead of leaving a wrongly typed field.
        view = Utils.findRequiredView(source, R.id.iv_scanner_file, "field 'ivScannerFile' and method 'onClick'");
        target.ivScannerFile = Utils.castView(view, R.id.iv_scanner_file, "field 'ivScannerFile'", ImageView.class);
        scannerFileView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's posted
        // re-enable has run, and that flag is shared by all such listeners. A fast double tap
        // therefore starts only one activity. Every listener here calls the same target.onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recognition_text, "field 'ivRecognitionText' and method 'onClick'");
        target.ivRecognitionText = Utils.castView(view, R.id.iv_recognition_text, "field 'ivRecognitionText'", ImageView.class);
        recognitionTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ad container gets a typed lookup and no click listener.
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_id_and_bank, "field 'ivIdAndBank' and method 'onClick'");
        target.ivIdAndBank = Utils.castView(view, R.id.iv_id_and_bank, "field 'ivIdAndBank'", ImageView.class);
        idAndBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_translate, "field 'ivTranslate' and method 'onClick'");
        target.ivTranslate = Utils.castView(view, R.id.iv_translate, "field 'ivTranslate'", ImageView.class);
        translateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo2pdf, "field 'ivPhoto2pdf' and method 'onClick'");
        target.ivPhoto2pdf = Utils.castView(view, R.id.iv_photo2pdf, "field 'ivPhoto2pdf'", ImageView.class);
        photo2pdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pdf2photo, "field 'ivPdf2photo' and method 'onClick'");
        target.ivPdf2photo = Utils.castView(view, R.id.iv_pdf2photo, "field 'ivPdf2photo'", ImageView.class);
        pdf2photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pdf2text, "field 'ivPdf2text' and method 'onClick'");
        target.ivPdf2text = Utils.castView(view, R.id.iv_pdf2text, "field 'ivPdf2text'", ImageView.class);
        pdf2textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo2excel, "field 'ivPhoto2excel' and method 'onClick'");
        target.ivPhoto2excel = Utils.castView(view, R.id.iv_photo2excel, "field 'ivPhoto2excel'", ImageView.class);
        photo2excelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo2text, "field 'ivPhoto2text' and method 'onClick'");
        target.ivPhoto2text = Utils.castView(view, R.id.iv_photo2text, "field 'ivPhoto2text'", ImageView.class);
        photo2textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo2pdf2, "field 'ivPhoto2pdf2' and method 'onClick'");
        target.ivPhoto2pdf2 = Utils.castView(view, R.id.iv_photo2pdf2, "field 'ivPhoto2pdf2'", ImageView.class);
        photo2pdf2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_id, "field 'ivPhotoId' and method 'onClick'");
        target.ivPhotoId = Utils.castView(view, R.id.iv_photo_id, "field 'ivPhotoId'", ImageView.class);
        photoIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_joint, "field 'ivJoint' and method 'onClick'");
        target.ivJoint = Utils.castView(view, R.id.iv_joint, "field 'ivJoint'", ImageView.class);
        jointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_watermark, "field 'ivAddWatermark' and method 'onClick'");
        target.ivAddWatermark = Utils.castView(view, R.id.iv_add_watermark, "field 'ivAddWatermark'", ImageView.class);
        addWatermarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_start is bound only for its click; the fragment has no field for it, so the
        // description string names just the method.
        view = Utils.findRequiredView(source, R.id.iv_start, "method 'onClick'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a second call finds
        // null and throws instead of repeating the work.
        Fragment_Home target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the destroyed view hierarchy be released while the
        // fragment itself lives on.
        target.ivScannerFile = null;
        target.ivRecognitionText = null;
        target.mFeedContainer = null;
        target.ivIdAndBank = null;
        target.ivTranslate = null;
        target.ivPhoto2pdf = null;
        target.ivPdf2photo = null;
        target.ivPdf2text = null;
        target.ivPhoto2excel = null;
        target.ivPhoto2text = null;
        target.ivPhoto2pdf2 = null;
        target.ivPhotoId = null;
        target.ivJoint = null;
        target.ivAddWatermark = null;

        // Removing each listener breaks the link from the view back to the fragment captured by
        // the anonymous listener; the binding's own reference is dropped right after.
        scannerFileView.setOnClickListener(null);
        scannerFileView = null;
        recognitionTextView.setOnClickListener(null);
        recognitionTextView = null;
        idAndBankView.setOnClickListener(null);
        idAndBankView = null;
        translateView.setOnClickListener(null);
        translateView = null;
        photo2pdfView.setOnClickListener(null);
        photo2pdfView = null;
        pdf2photoView.setOnClickListener(null);
        pdf2photoView = null;
        pdf2textView.setOnClickListener(null);
        pdf2textView = null;
        photo2excelView.setOnClickListener(null);
        photo2excelView = null;
        photo2textView.setOnClickListener(null);
        photo2textView = null;
        photo2pdf2View.setOnClickListener(null);
        photo2pdf2View = null;
        photoIdView.setOnClickListener(null);
        photoIdView = null;
        jointView.setOnClickListener(null);
        jointView = null;
        addWatermarkView.setOnClickListener(null);
        addWatermarkView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
