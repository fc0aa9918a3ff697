/*
 * Android screen that only shows the client main layout when created.
 */
package com.mellevia.tcpclient.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mellevia.tcpclient.R;

public class TestMainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires every onCreate override to call through to the superclass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_main);
    }
}
