package com.lanlarix.activity;

/**
 * Web page screen (extras url, title).
 */
public class CustomWebViewActivity extends PlainActivity {

    public CustomWebViewActivity() {
        super("Web View");
    }
}
