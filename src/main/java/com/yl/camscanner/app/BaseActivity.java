package com.yl.camscanner.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.gyf.immersionbar.ImmersionBar;
import com.yl.camscanner.R;
import com.yl.camscanner.utils.ActivityCollector;
import com.yl.camscanner.utils.DocxUtil;
import com.yl.camscanner.utils.LogK;
import com.yl.camscanner.utils.SpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for the app's activities. onCreate sets the layout from intiLayout(), binds the views with
 * ButterKnife, then calls initView() and initData(). Unless a subclass turns it off with
 * setImmersionBar(false) before super.onCreate, the status bar is drawn white with dark icons.
 * The tool screens share the rest: picking input, OCR and saving results.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final int PICK = 1, CAMERA = 2;
    private boolean immersionBar = true;
    protected Unbinder unbinder;
    /** The tool's mode, from the "type" extra; it names the saved files. */
    protected String type;
    private long stamp;
    private File photo;

    protected void setImmersionBar(boolean immersionBar) {
        this.immersionBar = immersionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(intiLayout());
        if (immersionBar) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this, getClass());
        initView();
        initData();
    }

    protected abstract int intiLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /** Shows the mode and a button that picks files of type mime, and one for the camera. */
    protected void initTool(String mime, boolean multiple, boolean camera) {
        ((TextView) findViewById(R.id.tv_type)).setText(type);
        show(R.id.btn_pick).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mime).addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple), PICK));
        if (camera) {
            show(R.id.btn_camera).setOnClickListener(v -> {
                photo = new File(getExternalCacheDir(), "photo.jpg");
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA);
            });
        }
    }

    protected View show(int id) {
        View view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK && requestCode != CAMERA) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == CAMERA) {
            uris.add(Uri.fromFile(photo));
        } else if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ((TextView) findViewById(R.id.tv_result)).setText("");
        stamp = System.currentTimeMillis();
        try {
            if (uris.isEmpty()) toast("没有选择文件");
            else onPicked(uris);
        } catch (Exception e) {
            LogK.e("read " + uris + ": " + e);
            toast("无法读取文件");
        }
    }

    /** What the user picked or photographed; an exception means it could not be read. */
    protected void onPicked(List<Uri> uris) throws Exception {
    }

    protected InputStream open(Uri uri) throws Exception {
        return getContentResolver().openInputStream(uri);
    }

    protected Bitmap bitmap(Uri uri) throws Exception {
        try (InputStream in = open(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new Exception("not an image: " + uri);
            return bitmap;
        }
    }

    /** The text tesseract reads in the image, in Chinese or English. */
    protected String ocr(Bitmap bitmap) {
        TessBaseAPI tess = new TessBaseAPI();
        tess.init(getFilesDir().getPath(), "chi_sim+eng");
        tess.setImage(bitmap);
        String text = tess.getUTF8Text();
        tess.end();
        return text.trim();
    }

    protected interface Output {
        void write(OutputStream out) throws Exception;
    }

    /**
     * Saves one result as Constant.SD_SCAN_PATH/type_time+suffix, stores its path under
     * last_scanner_file and lists it on the screen. Returns null when it could not be written.
     */
    protected File save(String suffix, Output output) {
        File dir = new File(Constant.SD_SCAN_PATH);
        dir.mkdirs();
        File file = new File(dir, type + "_" + stamp + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            output.write(out);
        } catch (Exception e) {
            LogK.e("save " + file + ": " + e);
            file.delete();
            toast("保存失败");
            return null;
        }
        SpManager.startWrite(this, Constant.SP_NAME).putString("last_scanner_file", file.getPath()).commit();
        ((TextView) findViewById(R.id.tv_result)).append("已保存：" + file.getPath() + "\n");
        return file;
    }

    /** Shows text in the editable box and saves it as .docx when word is true, else as .txt. */
    protected void saveText(String text, boolean word) {
        if (text.isEmpty()) {
            toast("没有识别到文字");
            return;
        }
        ((EditText) show(R.id.et_text)).setText(text);
        if (word) {
            save(".docx", out -> DocxUtil.write(Arrays.asList(text.split("\n")), out));
        } else {
            save(".txt", out -> out.write(text.getBytes(StandardCharsets.UTF_8)));
        }
    }

    protected File saveJpg(String suffix, Bitmap bitmap) {
        return save(suffix + ".jpg", out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
