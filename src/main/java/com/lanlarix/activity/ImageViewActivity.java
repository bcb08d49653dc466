package com.lanlarix.activity;

/**
 * Image screen (extra img_url).
 */
public class ImageViewActivity extends PlainActivity {

    public ImageViewActivity() {
        super("Image");
    }
}
