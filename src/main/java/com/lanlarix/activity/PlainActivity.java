package com.lanlarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlarix.R;

/**
 * The plainest screen that opens (layout activity_plain): its title with a back arrow, and a text
 * listing what the launch extras carry. Simple screens extend it with just their title; showInput
 * adds a text field with a button.
 */
public abstract class PlainActivity extends BaseActivity {

    private final String title;
    protected TextView plainText;
    protected EditText plainEdit;

    protected PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setToolbarTitle(title);
        setBackButtonEnabled(true);
        plainText = findViewById(R.id.plain_txt);
        plainEdit = findViewById(R.id.plain_edit);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(new Gson().toJson(extras.get(key))).append('\n');
            }
        }
        plainText.setText(text);
    }

    protected void showInput(String hint, String action, View.OnClickListener listener) {
        plainEdit.setHint(hint);
        plainEdit.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.plain_btn);
        button.setText(action);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
