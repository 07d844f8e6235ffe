package com.edu.computershortcutkeysguide;

import android.os.Bundle;

/**
 * The MS Outlook shortcut page, shown by WebviewActivity.
 */
public class MSOutlook extends WebviewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "MS Outlook").putExtra("path", "msoffice/outlook.html");
        super.onCreate(savedInstanceState);
    }
}
