package com.edu.computershortcutkeysguide;

import android.os.Bundle;

/**
 * The MS Access shortcut page, shown by WebviewActivity.
 */
public class MSAccess extends WebviewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "MS Access").putExtra("path", "msoffice/access.html");
        super.onCreate(savedInstanceState);
    }
}
