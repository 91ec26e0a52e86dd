package com.tortarix.radiology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a user starts it: the launcher intent, the splash screen's load, then the screen
 * it opens. Test helper shared by the tests and the start command.
 */
public final class AppRun {
    static {
        // Runs reach no outside server: until a stand-in server is started, the settings point
        // at a closed port of this machine.
        for (String setting : new String[]{"radiology.config.url", "radiology.gemini.url", "radiology.openai.url"}) {
            if (System.getProperty(setting) == null) {
                System.setProperty(setting, "http://127.0.0.1:1");
            }
        }
    }

    private AppRun() {
    }

    /** Gives the device a Wi-Fi network, so the splash screen downloads the config. */
    public static void connectWifi() {
        setNetwork(true);
    }

    /** Leaves the device's network with no transport, so the splash screen reads its cache. */
    public static void disconnect() {
        setNetwork(false);
    }

    private static void setNetwork(boolean wifi) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (wifi) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Launches the manifest's launcher activity and returns the activity it starts next. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        Intent next = waitForStart(10000);
        if (next == null) {
            throw new AssertionError("the splash screen started nothing");
        }
        Activity started = start(next);
        if (!splash.isFinishing()) {
            throw new AssertionError("the splash screen stays open");
        }
        return started;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until an activity is started, or the time runs out. */
    public static Intent waitForStart(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The texts of the shown text views under a view, in screen order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
