/*
 * Lists the folder the tool screens save into every time the tab resumes, so files written since
 * the last visit appear. The names fill the ListView, while the matching File list drives the tap
 * handler. That handler opens the file through the app's FileProvider and grants the viewer read
 * permission.
 */
package com.yl.camscanner.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseFragment;
import com.yl.camscanner.app.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Documents tab: the files the tools saved in Constant.SD_SCAN_PATH, newest first. A tap opens the
 * file in the system's viewer.
 */
public class Fragment_Documents extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_documents;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] found = new File(Constant.SD_SCAN_PATH).listFiles();
        // listFiles returns null when the folder does not exist yet or cannot be read, so an empty
        // array is used instead and the empty view shows.
        List<File> files = new ArrayList<>(Arrays.asList(found == null ? new File[0] : found));
        // Sorting by lastModified in descending order puts the newest first. Names and files share
        // this order, so a tapped row's position indexes straight into files.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = getView().findViewById(R.id.lv_files);
        list.setEmptyView(getView().findViewById(R.id.tv_empty));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
    }

    private void open(File file) {
        // The mime type comes from the name's extension, e.g. a name ending in .pdf gives
        // application/pdf. An unknown extension yields null.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws when no installed app handles the intent, and that case becomes a
        // toast instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
