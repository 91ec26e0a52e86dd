package com.tortarix.radiology;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.AiServer;
import servers.ConfigServer;

/**
 * The start command (see README): starts the stand-in servers, launches the app from its
 * launcher intent and prints the screen that is up with its visible texts. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer.start();
        AiServer.start();
        AppRun.connectWifi();
        Activity screen = AppRun.launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppRun.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        ConfigServer.stop();
        AiServer.stop();
    }
}
