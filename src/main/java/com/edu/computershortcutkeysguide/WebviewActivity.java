package com.edu.computershortcutkeysguide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the asset page named by the extra "path", with the extra "title" in the action bar.
 */
public class WebviewActivity extends AppCompatActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        setContentView(webview);
        Bundle b = getIntent().getExtras();
        getSupportActionBar().setTitle(b.getString("title"));
        webview.loadUrl("file:///android_asset/" + b.getString("path"));
    }
}
