/*
 * Drives the notions, articles, references and about screens from the main menu while ConfigServer
 * serves the content. Helpers click a view, advance the main looper and take the next started
 * Intent from the Robolectric application shadow, then bring that activity up through AppRun. Copy
 * is checked through the system clipboard and share through the text inside an ACTION_CHOOSER
 * intent. Two tests start detail screens directly with hand-made Item or Article extras, which
 * exercises empty text and link paragraphs without the server's data.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortarix.radiology.Activities.ActivityArticlesDetails;
import com.tortarix.radiology.Activities.ActivityNotionsDetails;

import model.Article;
import model.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servers.ConfigServer;

/** Notions, articles, references and about, reached from the main menu with the served content. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    private static final Context APP = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        ConfigServer.start();
        AppRun.connectWifi();
    }

    @After
    public void stopServer() {
        ConfigServer.stop();
    }

    /** Clicks the view, lets its press animation end and brings up the screen it starts. */
    private static Activity open(View view) throws Exception {
        // The click only queues the start; started() then idles the looper so the press animation
        // ends and the Intent is recorded.
        view.performClick();
        Intent next = started();
        assertNotNull("nothing started", next);
        return AppRun.start(next);
    }

    private static Intent started() {
        // One second of idling lets delayed click handling run before the started activity is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns null when nothing was started, which the empty-text test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ViewGroup rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) APP.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String clip() {
        // Reads the first item of the primary clip; this throws if nothing was ever copied, so
        // callers check the expected copy case only.
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text that a share chooser carries. */
    private static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A share goes through a chooser, so the text is taken from the wrapped EXTRA_INTENT
        // rather than from the chooser itself.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void notionsListOpensDetailsThatCopyAndShare() throws Exception {
        Activity notions = open(AppRun.launch().findViewById(R.id.menu_notions));
        // Two notion rows in served order; the second row, index 1, is the one opened next.
        assertEquals(Arrays.asList("Les rayons X", "Les incidences"), AppRun.visibleTexts(rows(notions)));

        Activity details = open(rows(notions).getChildAt(1));
        assertTrue(details instanceof ActivityNotionsDetails);
        String text = "Une incidence décrit le trajet du rayon à travers le patient.\n\n"
                + "Face et profil sont les incidences de base.";
        List<String> shown = AppRun.visibleTexts(details.getWindow().getDecorView());
        // The details screen shows each paragraph separately, so the text is split on the blank
        // line and each part is checked as shown.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Les incidences", text.split("\n\n")[0], text.split("\n\n")[1])));

        details.findViewById(R.id.action_copy).performClick();
        // Copy puts the whole text on the clipboard, paragraphs joined by a blank line, not just
        // one shown view.
        assertEquals(text, clip());
        details.findViewById(R.id.action_share).performClick();
        assertEquals(text, shared(started()));
    }

    @Test
    public void copyAndShareOfEmptyTextFail() throws Exception {
        // Notions use the "StringArrayListExtra" key with an Item, while articles use
        // "SerializableExtra" with an Article; each is given an empty paragraph list.
        Intent notion = new Intent(APP, ActivityNotionsDetails.class)
                .putExtra("StringArrayListExtra", new Item("Vide", new ArrayList<>()));
        Intent article = new Intent(APP, ActivityArticlesDetails.class)
                .putExtra("SerializableExtra", new Article("Vide", "", new ArrayList<>()));
        for (Intent intent : Arrays.asList(notion, article)) {
            Activity details = AppRun.start(intent);
            details.findViewById(R.id.action_copy).performClick();
            assertEquals("Failed to copy", ShadowToast.getTextOfLatestToast());
            details.findViewById(R.id.action_share).performClick();
            assertEquals("Failed to share", ShadowToast.getTextOfLatestToast());
            // A failed share must not start a chooser or any other activity.
            assertNull(started());
            // A failed copy must leave the clipboard empty, which also holds on the loop's second
            // pass because nothing was copied in the first.
            assertFalse(clipboard().hasPrimaryClip());
        }
    }

    @Test
    public void articlesListOpensDetailsWithImageThatCopyAndShare() throws Exception {
        Activity articles = open(AppRun.launch().findViewById(R.id.menu_articles));
        List<String> rows = AppRun.visibleTexts(rows(articles));
        // Each article row shows two texts, the title and then the first paragraph, so four texts
        // come from two rows.
        assertEquals(Arrays.asList("La radioprotection au quotidien",
                "Le principe ALARA vise une dose aussi basse que raisonnablement possible.",
                "Bien positionner le patient", "Un bon positionnement évite de refaire un cliché."), rows);

        // Child 1 is the second article row, "Bien positionner le patient", not a text inside the
        // first row.
        Activity details = open(rows(articles).getChildAt(1));
        assertTrue(details instanceof ActivityArticlesDetails);
        String text = "Un bon positionnement évite de refaire un cliché.\n\n"
                + "Expliquez l'examen au patient avant de commencer.";
        assertEquals("Bien positionner le patient", AppRun.visibleTexts(details.findViewById(R.id.title)).get(0));
        // In article details each paragraph is its own row of the details list.
        assertEquals(Arrays.asList(text.split("\n\n")), AppRun.visibleTexts(rows(details)));
        ImageView image = details.findViewById(R.id.item_preview);
        // The image loads off the main thread, so the loop sleeps to let it finish and idles the
        // looper to deliver the result. It gives up after 100 tries of 50 ms, about five seconds.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the served image is not shown", image.getDrawable() instanceof BitmapDrawable);

        details.findViewById(R.id.action_copy).performClick();
        assertEquals(text, clip());
        details.findViewById(R.id.action_share).performClick();
        assertEquals(text, shared(started()));
    }

    @Test
    public void articleLinkParagraphOpensItAndATextParagraphIsCopied() throws Exception {
        ArrayList<String> paragraphs = new ArrayList<>(Arrays.asList("https://radiologie.example/article", "Texte"));
        Activity details = AppRun.start(new Intent(APP, ActivityArticlesDetails.class)
                .putExtra("SerializableExtra", new Article("Lien", "", paragraphs)));

        // A paragraph that is a URL opens it with ACTION_VIEW instead of being copied.
        rows(details).getChildAt(0).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URL paragraph is passed unchanged as the Intent's data.
        assertEquals("https://radiologie.example/article", view.getDataString());
        rows(details).getChildAt(1).performClick();
        // Clicking a plain text paragraph copies just that paragraph.
        assertEquals("Texte", clip());
    }

    @Test
    public void referencesRowsOpenTheirUrl() throws Exception {
        Activity references = open(AppRun.launch().findViewById(R.id.menu_references));
        // Each reference row shows its title followed by its URL, so child 1 is the second
        // reference.
        assertEquals(Arrays.asList("Guide des procédures radiologiques", "https://radiologie.example/guide",
                        "Radioprotection des patients", "https://radiologie.example/radioprotection"),
                AppRun.visibleTexts(rows(references)));

        rows(references).getChildAt(1).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://radiologie.example/radioprotection", view.getDataString());
    }

    @Test
    public void aboutShowsNameAndVersionAndBackCloses() throws Exception {
        Activity about = open(AppRun.launch().findViewById(R.id.menu_about));
        List<String> shown = AppRun.visibleTexts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Radiologie", "Version 1.0")));

        about.findViewById(R.id.back).performClick();
        // The back control finishes the about screen rather than starting another one.
        assertTrue(about.isFinishing());
    }
}
