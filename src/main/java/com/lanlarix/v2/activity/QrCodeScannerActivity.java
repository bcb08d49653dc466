package com.lanlarix.v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlarix.activity.PlainActivity;

/**
 * Stands in for the camera scanner: the store code is typed in and returned with RESULT_OK as
 * the String extra scanner_result.
 */
public class QrCodeScannerActivity extends PlainActivity {

    public QrCodeScannerActivity() {
        super("Scan QR Code");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showInput("Store code", "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("scanner_result",
                        plainEdit.getText().toString().trim()));
                finish();
            }
        });
    }
}
