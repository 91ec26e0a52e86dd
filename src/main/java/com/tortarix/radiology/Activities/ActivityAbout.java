/*
 * Shows the about layout with no banner; its back control gets SharedClickListener type 11, the
 * type the list screens also give their back control.
 */
package com.tortarix.radiology.Activities;

import android.os.Bundle;

import com.tortarix.radiology.R;

import base.TextHost;

import ui.listeners.SharedClickListener;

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
