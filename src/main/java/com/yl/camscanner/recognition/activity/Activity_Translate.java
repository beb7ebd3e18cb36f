/*
 * A screen with a text box, a direction switch and a go button. Only the button's click does any
 * work: it passes the trimmed text and two language codes to TranslateService and shows the
 * returned string in the result view. Nothing is picked or saved here.
 */
package com.yl.camscanner.recognition.activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;
import com.yl.camscanner.translate.TranslateService;

/**
 * Translates the typed text from Chinese to English, or back when the direction switch is on.
 */
public class Activity_Translate extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_type)).setText("翻译");
        EditText input = (EditText) show(R.id.et_text);
        ToggleButton direction = (ToggleButton) show(R.id.tb_direction);
        show(R.id.btn_go).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Empty or whitespace-only input shows a toast and never reaches the service.
            if (text.isEmpty()) {
                toast("请输入要翻译的文字");
                return;
            }
            ((TextView) findViewById(R.id.tv_result)).setText(direction.isChecked()
                    ? TranslateService.translate(text, "en", "zh") : TranslateService.translate(text, "zh", "en"));
        });
    }

    @Override
    protected void initData() {
    }
}
