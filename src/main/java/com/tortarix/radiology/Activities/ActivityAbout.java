package com.tortarix.radiology.Activities;

import android.os.Bundle;

import com.google.android.material.datepicker.SharedClickListener;
import com.tortarix.radiology.R;

import base.TextHost;

/**
 * The app's name and version.
 */
public class ActivityAbout extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 11));
    }
}
