/*
 * Walks the module screens under Robolectric, from the main menu through a category list, its
 * technics and a technic's details, and checks each text against the Modules object read straight
 * from config.json. Before each test, launch parses that JSON, starts ConfigServer, connects wifi
 * and launches the main activity; stop shuts the server down afterwards. Most moves between
 * screens go through open, which clicks a view, runs the main looper for half a second and builds
 * the activity whose intent the click recorded. The last test starts the category and technics
 * screens directly with hand-made intents to cover a type with no content and a missing type.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortarix.radiology.Activities.Modules.ActivityCategory;
import com.tortarix.radiology.Activities.Modules.ActivityTechnics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servers.ConfigServer;

/** Categories, technics and details with the served content, reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {
    /**
     * The Robolectric application, used to read string resources, to get the clipboard service
     * and, through its shadow, to read the intents the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private JSONObject modules;
    private Activity main;

    @Before
    public void launch() throws Exception {
        // Only the "Modules" object is kept. The tests use its keys in two shapes: TROA-MS,
        // TROA-MI, TRV and Rachis hold categories, each with a "category" name and a "content"
        // array of technics; Crane and Mammography hold technics directly, each with a "title".
        modules = new JSONObject(Files.readString(new File("stubs/servers/config/config.json").toPath()))
                .getJSONObject("Modules");
        // The server is started before the app is launched, and stop() ends it after every test,
        // so each test runs against its own server.
        ConfigServer.start();
        AppRun.connectWifi();
        main = AppRun.launch();
    }

    @After
    public void stop() {
        ConfigServer.stop();
    }

    /** Clicks a view and brings up the screen it starts. */
    private Activity open(View view) throws Exception {
        // The click alone only records the intent; idling 500 ms of looper time lets work posted
        // by the click run before the next started intent is taken from the application's shadow
        // and turned into a live activity by AppRun.start.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppRun.start(shadowOf(app).getNextStartedActivity());
    }

    private static View row(Activity screen, int index) {
        // Only rows the RecyclerView has laid out are children, so an index past them gives null
        // rather than a row.
        return ((ViewGroup) screen.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTechnicAndDetailsShowTheServedText() throws Exception {
        // The first category of TROA-MS and its first technic drive the whole path down to the
        // details screen.
        JSONObject served = modules.getJSONArray("TROA-MS").getJSONObject(0);
        JSONObject technic = served.getJSONArray("content").getJSONObject(0);
        String module = app.getString(R.string.radiology_osteoarticulaire_superieur);
        // The step label is the size of the category's content array plus " techniques"; a
        // category with 3 technics shows "3 techniques".
        String steps = served.getJSONArray("content").length() + " techniques";

        Activity category = open(main.findViewById(R.id.menu_troa_ms));
        // A category row shows exactly three texts, in this order: the category name, the module's
        // full name, then the step count.
        assertEquals(Arrays.asList(served.getString("category"), module, steps), AppRun.visibleTexts(row(category, 0)));

        Activity technics = open(row(category, 0));
        assertEquals(served.getString("category"), text(technics, R.id.title));
        // The breadcrumb is the module key, " > ", then the module's full name from resources.
        assertEquals("TROA-MS > " + module, text(technics, R.id.category_title));
        assertEquals(steps, text(technics, R.id.category_steps));
        // Technic rows are numbered from "1", followed by the technic title and the module name.
        assertEquals(Arrays.asList("1", technic.getString("title"), module), AppRun.visibleTexts(row(technics, 0)));

        Activity details = open(row(technics, 0));
        // The expected texts are the title, the path (module key, full name and category joined by
        // " > "), then each paragraph in order; containsAll checks that all appear on screen, not
        // their order or that nothing else is shown.
        List<String> shown = new ArrayList<>(Arrays.asList(technic.getString("title"),
                "TROA-MS > " + module + " > " + served.getString("category")));
        JSONArray paragraphs = technic.getJSONArray("paragraph");
        for (int i = 0; i < paragraphs.length(); i++) {
            shown.add(paragraphs.getString(i));
        }
        assertTrue(AppRun.visibleTexts(details.getWindow().getDecorView()).containsAll(shown));

        // The copied and shared text puts the title, then the path on the next line, then a blank
        // line before the paragraphs, which are also separated by blank lines. With title "T",
        // path "P" and paragraphs "a" and "b" it is "T\nP\n\na\n\nb".
        String sent = shown.get(0) + "\n" + shown.get(1) + "\n\n" + String.join("\n\n", shown.subList(2, shown.size()));
        details.findViewById(R.id.action_copy).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(sent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.action_share).performClick();
        // The share button starts a chooser, so the send intent is read from the EXTRA_INTENT it
        // wraps rather than from the started intent itself.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(sent, share.getStringExtra(Intent.EXTRA_TEXT));

        // The back buttons are pressed from the innermost screen outwards, and each press must
        // finish only the screen it belongs to.
        for (Activity screen : Arrays.asList(details, technics, category)) {
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void eachCategoryNameListsItsModule() throws Exception {
        // Each row pairs a main menu button id with the key of its array in Modules.
        Object[][] menus = {{R.id.menu_troa_ms, "TROA-MS"}, {R.id.menu_troa_mi, "TROA-MI"},
                {R.id.menu_trv, "TRV"}, {R.id.menu_rachis, "Rachis"}};
        for (Object[] menu : menus) {
            Activity category = open(main.findViewById((Integer) menu[0]));
            JSONArray served = modules.getJSONArray((String) menu[1]);
            assertEquals(menu[1], text(category, R.id.title));
            // The child count equals the served array length only while every category row is laid
            // out at once.
            assertEquals(served.length(), ((ViewGroup) category.findViewById(R.id.recyclerView)).getChildCount());
            // Index 1 requires each of these modules to serve at least two categories; the first
            // visible text of a row is its category name.
            assertEquals(served.getJSONObject(1).getString("category"), AppRun.visibleTexts(row(category, 1)).get(0));
        }
    }

    @Test
    public void craneAndMammographyOpenTheirTechnicsWithoutACategory() throws Exception {
        // Crane's title is two resource strings joined by " > ", while Mammography's is a single
        // string.
        String crane = app.getString(R.string.radiology_neuron_simple) + " > " + app.getString(R.string.radiology_neuron);
        Object[][] menus = {{R.id.menu_crane, "Crane", crane},
                {R.id.menu_mammography, "Mammography", app.getString(R.string.radiology_mammography)}};
        for (Object[] menu : menus) {
            JSONArray served = modules.getJSONArray((String) menu[1]);
            Activity technics = open(main.findViewById((Integer) menu[0]));
            assertEquals(menu[2], text(technics, R.id.title));
            // These modules open their technics without a category, so the category title is
            // hidden and the screen title holds the module path instead.
            assertEquals(View.GONE, technics.findViewById(R.id.category_title).getVisibility());
            assertEquals(served.length() + " techniques", text(technics, R.id.category_steps));

            // The second technic row is opened, and the details screen's path repeats the title
            // the technics screen showed.
            Activity details = open(row(technics, 1));
            assertEquals(served.getJSONObject(1).getString("title"), text(details, R.id.title_details));
            assertEquals(menu[2], text(details, R.id.title_details_path));
        }
    }

    @Test
    public void emptyAndMissingContent() throws Exception {
        // "Autre" is a type the test expects to have no content: the empty view is shown and the
        // list hidden.
        Intent other = new Intent(app, ActivityCategory.class).putExtra("stringExtraType", "Autre");
        Activity category = AppRun.start(other);
        assertEquals(View.VISIBLE, category.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.recyclerView).getVisibility());
        // With no type extra at all, the category screen finishes at once.
        assertTrue(AppRun.start(new Intent(app, ActivityCategory.class)).isFinishing());

        // The same "Autre" extra is copied onto an intent for the technics screen, which must
        // behave the same way for both cases.
        Intent technicsIntent = new Intent(other).setClass(app, ActivityTechnics.class);
        Activity technics = AppRun.start(technicsIntent);
        assertEquals(View.VISIBLE, technics.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, technics.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(AppRun.start(new Intent(app, ActivityTechnics.class)).isFinishing());

    }
}
