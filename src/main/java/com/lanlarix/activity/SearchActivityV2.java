package com.lanlarix.activity;

/**
 * Menu search, second version (extras template_list, isSearch; request 130).
 */
public class SearchActivityV2 extends PlainActivity {

    public SearchActivityV2() {
        super("Search");
    }
}
