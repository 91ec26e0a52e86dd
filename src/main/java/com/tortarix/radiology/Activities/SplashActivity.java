package com.tortarix.radiology.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tortarix.radiology.R;

import app.dispatch.DispatchRunnable;

import base.TextHost;

import data.ContentRepository;

/**
 * The launcher screen: loads the content on the repository's executor, then opens MainActivity.
 */
public class SplashActivity extends TextHost {
    public ContentRepository repository;

    /** Opens the main screen once the content is loaded (or failed to load). */
    public static void proceed(SplashActivity activity) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, 19));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        repository = new ContentRepository(this);
        repository.executor.execute(new DispatchRunnable(repository, 26));
    }
}
