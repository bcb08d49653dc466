package com.lanlarix.activity;

/**
 * Safety measures (extras safety_model_list, safety_model_images_list).
 */
public class SafetyMeasuresActivity extends PlainActivity {

    public SafetyMeasuresActivity() {
        super("Safety Measures");
    }
}
