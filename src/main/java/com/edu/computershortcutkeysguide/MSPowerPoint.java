package com.edu.computershortcutkeysguide;

import android.os.Bundle;

/**
 * The MS PowerPoint shortcut page, shown by WebviewActivity.
 */
public class MSPowerPoint extends WebviewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "MS PowerPoint").putExtra("path", "msoffice/powerpoint.html");
        super.onCreate(savedInstanceState);
    }
}
