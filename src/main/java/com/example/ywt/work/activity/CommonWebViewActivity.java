/*
 * Fills the screen with a WebView and loads the url extra; when isOpenFile is true, that extra is
 * first turned from a file path into a file: URI, with file access enabled.
 */
package com.example.ywt.work.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.File;

/** 显示网址 (url), 或 isOpenFile 时显示本地文件 */
public class CommonWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("isOpenFile", false)) {
            // File access is enabled only for the local-file case, before loadUrl runs.
            webView.getSettings().setAllowFileAccess(true);
            url = Uri.fromFile(new File(url)).toString();
        }
        webView.loadUrl(url);
    }
}
