package com.yl.camscanner.edge.a;

import android.net.Uri;
import android.widget.EditText;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;
import com.yl.camscanner.utils.DocxUtil;

import java.util.Arrays;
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
        String text = ocr(bitmap(uris.get(0)));
        if (text.isEmpty()) {
            toast("没有识别到文字");
            return;
        }
        ((EditText) show(R.id.et_text)).setText(text);
        if (type.equals("2word")) {
            save(".docx", out -> DocxUtil.write(Arrays.asList(text.split("\n")), out));
        } else {
            save(".txt", out -> out.write(text.getBytes("UTF-8")));
        }
    }
}
