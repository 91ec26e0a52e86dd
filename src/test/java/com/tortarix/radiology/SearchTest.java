/*
 * Tests the search screen under Robolectric, opened from the main menu while ConfigServer runs.
 * openSearch starts the server, connects wifi, launches the app, clicks the search button and
 * builds the search activity from the intent that records; stopServer ends the server after each
 * test. type empties the field and appends the query one character at a time, then rows reads back
 * each laid-out result as its visible texts joined by " | ". The tests check what a query lists,
 * the screens its rows open, and how the clear button and an emptied field reset the list.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tortarix.radiology.Activities.ActivitySearch;
import com.tortarix.radiology.Activities.Modules.ActivityDetails;
import com.tortarix.radiology.Activities.Modules.ActivityTechnics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servers.ConfigServer;

/** The search screen, opened from the main menu over the served content. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ActivitySearch search;

    @Before
    public void openSearch() throws Exception {
        ConfigServer.start();
        AppRun.connectWifi();
        AppRun.launch().findViewById(R.id.menu_search).performClick();
        // The activity is built from the intent the menu click records, found by
        // AppRun.waitForStart within the given time.
        search = (ActivitySearch) AppRun.start(AppRun.waitForStart(2000));
    }

    @After
    public void stopServer() {
        ConfigServer.stop();
    }

    /** Types the query one letter at a time into an emptied field; returns the rows, "title | label". */
    private List<String> type(String query) {
        // Emptying the field first keeps the previous query from prefixing the new one.
        search.searchInput.setText("");
        for (char c : query.toCharArray()) {
            // Appending per character changes the text once for each letter, as typing would,
            // rather than setting it in one step.
            search.searchInput.append(String.valueOf(c));
        }
        return rows();
    }

    private List<String> rows() {
        ViewGroup list = search.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes its visible texts joined by " | ", for example "Genou de face |
            // TROA-MI > Genou".
            rows.add(String.join(" | ", AppRun.visibleTexts(list.getChildAt(i))));
        }
        return rows;
    }

    private View row(int i) {
        return ((ViewGroup) search.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    @Test
    public void typedQueryListsResultsThatOpenTheirScreensAndClearEmpties() throws Exception {
        // The clear button stays hidden while the field is empty.
        assertEquals(View.GONE, search.clearButton.getVisibility());
        assertEquals(Arrays.asList(
                "Genou | Radiologie ostéo-articulaire du membre inférieur (TROA-MI)",
                "Genou de face | TROA-MI > Genou",
                "Genou de profil | TROA-MI > Genou"), type("genou"));
        assertEquals(View.VISIBLE, search.clearButton.getVisibility());

        // Row 2 is a technic and opens the details screen; row 0, further down, is a category and
        // opens the technics screen instead.
        row(2).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), details.getComponent().getClassName());
        assertTrue(AppRun.visibleTexts(AppRun.start(details).getWindow().getDecorView()).contains("Genou de profil"));

        row(0).performClick();
        Intent technics = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityTechnics.class.getName(), technics.getComponent().getClassName());
        // A category result passes its module key as the type, the same extra the category and
        // technics screens read.
        assertEquals("TROA-MI", technics.getStringExtra("stringExtraType"));
        List<String> shown = AppRun.visibleTexts(AppRun.start(technics).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Genou de face", "Genou de profil")));

        // Clearing empties the field, the results list and the rows, and hides the button again.
        search.clearButton.performClick();
        assertEquals("", search.searchInput.getText().toString());
        assertEquals(0, search.results.size());
        assertEquals(Arrays.asList(), rows());
        assertEquals(View.GONE, search.clearButton.getVisibility());

        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void matchingIsCaseInsensitiveOnCategoryAndItemTitles() {
        // Case and accents: the category and its matching item are both listed.
        assertEquals(Arrays.asList(
                "Épaule | Radiologie ostéo-articulaire du membre supérieur (TROA-MS)",
                "Épaule de face | TROA-MS > Épaule"), type("ÉPAULE"));
        // A substring inside titles, across the four category modules, in their order.
        assertEquals(Arrays.asList("Profil de Lamy | TROA-MS > Épaule", "Coude de profil | TROA-MS > Coude",
                "Genou de profil | TROA-MI > Genou", "Cheville de profil | TROA-MI > Cheville",
                "Thorax de profil | TRV > Thorax", "Cervical de profil | Rachis > Rachis cervical",
                "Lombaire de profil | Rachis > Rachis lombaire"), type("PROfil"));
        // Crane and Mammography items, labelled with their module.
        assertEquals(Arrays.asList("Incidence de Blondeau | Radiologie du crâne",
                "Incidence cranio-caudale | Mammographie",
                "Incidence oblique externe | Mammographie"), type("incidence"));
        assertEquals(Arrays.asList("Crâne de face | Radiologie du crâne"), type("crâne"));

        // A query that matches nothing lists no rows.
        assertEquals(Arrays.asList(), type("scanner"));
        type("thorax");
        // Emptying the field directly, without the clear button, must also empty the list and hide
        // the button.
        search.searchInput.setText("");
        assertEquals(Arrays.asList(), rows());
        assertEquals(View.GONE, search.clearButton.getVisibility());
    }
}
