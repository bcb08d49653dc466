package com.lanlarix.activity;

/**
 * Order rating screen (extra rating_model).
 */
public class RatingActivity extends PlainActivity {

    public RatingActivity() {
        super("Rating");
    }
}
