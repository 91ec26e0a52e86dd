/*
 * Starts MainActivity through AppRun with the config server running and wifi connected before each
 * test, and stops the server after. The policy dialog comes first: declining finishes the screen,
 * and accepting stores "AcceptPolicy" in the PreferencesHolder prefs and loads the banner.
 * launchAccepted gets later tests past that dialog. Clicks are checked through the intents the
 * application's shadow records, which next pops one at a time, and through dialog, toast and
 * drawer state. clickRow and describe let the drawer rows be driven by title and compared as one
 * string each.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tortarix.radiology.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import prefs.PreferencesHolder;
import servers.ConfigServer;

/** The main screen from the launcher: policy dialog, menu controls, drawer and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Its shadow records every started activity and can be told to refuse them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        ConfigServer.start();
        AppRun.connectWifi();
    }

    @After
    public void stop() {
        ConfigServer.stop();
    }

    private Intent next() {
        // Removes and returns the oldest recorded intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private MainActivity launchAccepted() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        // Relies on the latest dialog being the policy dialog, which a fresh launch shows because
        // nothing is stored yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_accept).performClick();
        return main;
    }

    @Test
    public void policyIsAskedUntilAccepted() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.action_decline).performClick();
        assertTrue(main.isFinishing());
        // Declining stores nothing, so the next start asks again.
        assertFalse(new PreferencesHolder(app, 1).prefs.contains("AcceptPolicy"));

        main = (MainActivity) AppRun.start(new Intent(app, MainActivity.class));
        policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        View banner = main.findViewById(R.id.bannerLayout);
        // The banner stays empty while the policy is pending and only shows "Ad" after acceptance.
        assertEquals(Arrays.asList(), AppRun.visibleTexts(banner));
        policy.findViewById(R.id.action_accept).performClick();
        assertFalse(policy.isShowing());
        assertFalse(main.isFinishing());
        assertTrue(new PreferencesHolder(app, 1).prefs.getBoolean("AcceptPolicy", false));
        assertEquals(Arrays.asList("Ad"), AppRun.visibleTexts(banner));

        // A third start after acceptance opens no new dialog, so the count of shown dialogs is
        // unchanged.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.start(new Intent(app, MainActivity.class));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachMenuControlOpensItsScreen() throws Exception {
        MainActivity main = launchAccepted();
        // Each entry holds the view id, the activity class name after
        // "com.tortarix.radiology.Activities.", and the expected "stringExtraType" extra, or null
        // when the intent carries none. ActivityCategory and ActivityTechnics are reused, and the
        // extra tells their subjects apart.
        Object[][] controls = {
                {R.id.menu_troa_ms, "Modules.ActivityCategory", "TROA-MS"},
                {R.id.menu_notions, "ActivityNotions", null},
                {R.id.menu_articles, "ActivityArticles", null},
                {R.id.menu_about, "ActivityAbout", null},
                {R.id.menu_search, "ActivitySearch", null},
                {R.id.menu_references, "ActivityReferences", null},
                {R.id.menu_chat, "ChatAI.ActivityChat", null},
                {R.id.menu_troa_mi, "Modules.ActivityCategory", "TROA-MI"},
                {R.id.menu_trv, "Modules.ActivityCategory", "TRV"},
                {R.id.menu_rachis, "Modules.ActivityCategory", "Rachis"},
                {R.id.menu_crane, "Modules.ActivityTechnics", "Crane"},
                {R.id.menu_mammography, "Modules.ActivityTechnics", "Mammography"},
                {R.id.menu_quiz, "Quiz.ActivityQuizLevel", null},
        };
        for (Object[] control : controls) {
            main.findViewById((Integer) control[0]).performClick();
            Intent intent = next();
            assertEquals("com.tortarix.radiology.Activities." + control[1], intent.getComponent().getClassName());
            assertEquals(control[2], intent.getStringExtra("stringExtraType"));
        }
        main.findViewById(R.id.menu_website).performClick();
        Intent link = next();
        // Action and data are joined into one string so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " https://website.example", link.getAction() + " " + link.getDataString());

        View drawer = main.findViewById(R.id.navigationView);
        assertEquals(View.GONE, drawer.getVisibility());
        // menu_drawer toggles the drawer: GONE, then VISIBLE, then GONE.
        main.findViewById(R.id.menu_drawer).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        main.findViewById(R.id.menu_drawer).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        // Toggling the drawer starts nothing, and this also shows that every intent from the loop
        // was consumed.
        assertNull(next());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = launchAccepted();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.action_stay).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.action_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    /** Opens the drawer if needed and clicks the row showing this title. */
    private static void clickRow(MainActivity main, int title) {
        // The drawer is opened first because its rows are searched as children of its first child.
        ViewGroup drawer = main.findViewById(R.id.navigationView);
        if (drawer.getVisibility() != View.VISIBLE) {
            main.findViewById(R.id.menu_drawer).performClick();
        }
        ViewGroup list = (ViewGroup) drawer.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only when its visible texts are exactly the one title string.
            // Otherwise an AssertionError names the missing title.
            if (AppRun.visibleTexts(list.getChildAt(i)).equals(Arrays.asList(main.getString(title)))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row " + main.getString(title));
    }

    /** Action, data and text (or subject) of a started intent, or of the intent a chooser offers. */
    private static String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // The share action goes through a chooser, so the intent it offers is the one
            // compared.
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // substring(22) removes "android.intent.action.", so "android.intent.action.VIEW" becomes
        // "VIEW". Missing data prints "null", and the subject stands in when there is no text.
        return intent.getAction().substring(22) + " " + intent.getDataString() + " "
                + (text != null ? text : intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void drawerRowsActAndCloseTheDrawer() throws Exception {
        MainActivity main = launchAccepted();
        View drawer = main.findViewById(R.id.navigationView);
        main.findViewById(R.id.menu_drawer).performClick();
        // Exactly nine visible texts, in drawer order.
        assertEquals(Arrays.asList("Noter l'application", "Partager l'application", "Nos autres applications",
                        "Politique de confidentialité", "Nous contacter", "Contact", "Signaler un problème",
                        "Version 1.0", "Développeur : Tortarix"),
                AppRun.visibleTexts(drawer));

        // Built from the installed version name, so the expected subjects track the package.
        String app = "Radiologie with package: com.tortarix.radiology with version: "
                + main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // Each entry pairs a title resource with the describe output its row must start. "null"
        // marks missing data or missing text.
        Object[][] rows = {
                {R.string.nav_rate_title, "VIEW market://details?id=com.tortarix.radiology null"},
                {R.string.nav_share_title, "SEND null " + main.getString(R.string.share_app_info)
                        + "\n\nDownload from: \n\n https://play.google.com/store/apps/details?id=com.tortarix.radiology"},
                {R.string.nav_more_app_title, "VIEW https://play.google.com/store/apps/developer?id=# null"},
                {R.string.nav_policy_title, "VIEW https://privacy.example/policy null"},
                {R.string.nav_contact_title, "SENDTO mailto: Contact us about: " + app},
                {R.string.nav_bugs_title, "SENDTO mailto: App report about: " + app},
        };
        for (Object[] row : rows) {
            clickRow(main, (Integer) row[0]);
            assertEquals(row[1], describe(next()));
            // Each of these rows closes the drawer, so clickRow reopens it on the next pass.
            assertEquals(View.GONE, drawer.getVisibility());
        }

        // With no app to take them, every action says so and still closes the drawer.
        shadowOf(this.app).checkActivities(true);
        for (Object[] row : rows) {
            // Reset so the toast read belongs to this row.
            ShadowToast.reset();
            clickRow(main, (Integer) row[0]);
            assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, drawer.getVisibility());
        }
        // Turned off again so later starts are recorded instead of refused.
        shadowOf(this.app).checkActivities(false);

        clickRow(main, R.string.nav_app_version_title);
        // The version row leaves the drawer open and the developer row closes it. Neither starts
        // anything, as the final null shows.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        clickRow(main, R.string.nav_app_developer_title);
        assertEquals(View.GONE, drawer.getVisibility());
        assertNull(next());
    }
}
