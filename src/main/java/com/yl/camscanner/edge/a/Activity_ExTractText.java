package com.yl.camscanner.edge.a;

import android.net.Uri;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

import java.util.List;

/**
 * OCR: the text of a photo, taken or picked, is shown in an editable box and saved as .txt, or as
 * .docx when the "type" extra is 2word.
 */
public class Activity_ExTractText extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        if (type == null) type = "2text";
        initTool("image/*", false, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        saveText(ocr(bitmap(uris.get(0))), type.equals("2word"));
    }
}
