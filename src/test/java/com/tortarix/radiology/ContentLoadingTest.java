/*
 * Checks how the splash screen sources its content when it opens the main screen. The sources are
 * a local config server, a cached JSON file in the app's files directory, or nothing at all. Each
 * test arranges the server, the network state (through AppRun) and the cache file, then launches
 * the app and checks ContentRepository, the stored preferences and the latest toast. Only the
 * first test starts ConfigServer, so the teardown stops it only when the serving flag says it is
 * running.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tortarix.radiology.Activities.MainActivity;

import data.ContentRepository;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import servers.ConfigServer;

/** The splash screen loads the content from the config server, the cache or nothing, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentLoadingTest {
    /**
     * Config JSON that the test expects the app to receive from ConfigServer; the tests also read
     * it as the baseline for counts and for the cache contents.
     */
    private static final File CONFIG = new File("stubs/servers/config/config.json");
    /**
     * Set only after ConfigServer.start(), so the teardown never stops a server that this test
     * class did not start.
     */
    private boolean serving;

    @After
    public void stopServer() {
        // Stopping without a prior start is avoided because only one test runs the server.
        if (serving) {
            ConfigServer.stop();
        }
    }

    /**
     * Cache file that the app writes after a successful fetch and reads back when the server
     * cannot be reached.
     */
    private static File cache() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "AppExecutor.json");
    }

    @Test
    public void servedContentFillsEverySectionAndIsCached() throws Exception {
        ConfigServer.start();
        serving = true;
        AppRun.connectWifi();
        Activity main = AppRun.launch();
        assertTrue(main instanceof MainActivity);

        // Each section's array length in the served JSON must equal the size of the matching
        // repository list, so every entry was parsed and none were dropped or duplicated.
        JSONObject served = new JSONObject(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        JSONObject modules = served.getJSONObject("Modules");
        assertEquals(modules.getJSONArray("TROA-MS").length(), ContentRepository.troaMsCategories.size());
        assertEquals(modules.getJSONArray("TROA-MI").length(), ContentRepository.troaMiCategories.size());
        assertEquals(modules.getJSONArray("TRV").length(), ContentRepository.trvCategories.size());
        assertEquals(modules.getJSONArray("Rachis").length(), ContentRepository.rachisCategories.size());
        assertEquals(modules.getJSONArray("Crane").length(), ContentRepository.craneItems.size());
        assertEquals(modules.getJSONArray("Mammography").length(), ContentRepository.mammographyItems.size());
        assertEquals(served.getJSONArray("QuizGame").length(), ContentRepository.quizLevels.size());
        assertEquals(served.getJSONArray("Articles").length(), ContentRepository.articles.size());
        assertEquals(served.getJSONArray("Notions").length(), ContentRepository.notions.size());
        assertEquals(served.getJSONArray("References").length(), ContentRepository.references.size());

        // Holders 1 and 2 are read separately: the chat settings come from the first and the ad
        // banner id from the second.
        SharedPreferences prefs = new prefs.PreferencesHolder(main, 1).prefs;
        JSONObject chat = served.getJSONObject("ChatAI");
        assertEquals(chat.getString("ChatModule"), prefs.getString("AIModule", null));
        // JSONArray.join quotes each string, so the quotes are stripped before comparing. For
        // example, ["a","b"] becomes "\"a\",\"b\"" and then "a,b", the comma-separated form the
        // app stores.
        assertEquals(chat.getJSONArray("ChatKey").join(",").replace("\"", ""), prefs.getString("AIkeys", null));
        assertEquals(served.getJSONObject("AdController").getString("bannerId"),
                new prefs.PreferencesHolder(main, 2).prefs.getString("ad-banner", null));
        // A successful fetch must leave the cache file behind for offline launches.
        assertTrue(cache().exists());
    }

    @Test
    public void cachedContentIsUsedWithoutNetworkOrServer() throws Exception {
        JSONObject cached = new JSONObject(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        // Changing the first notion's title makes cached content distinguishable from served
        // content.
        cached.getJSONArray("Notions").getJSONObject(0).put("title", "Notion du cache");
        Files.write(cache().toPath(), cached.toString().getBytes(StandardCharsets.UTF_8));
        AppRun.disconnect();

        assertTrue(AppRun.launch() instanceof MainActivity);
        assertEquals("Notion du cache", ContentRepository.notions.get(0).title);
        // A null toast shows that no failure message was raised while the cache could be used.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // With Wi-Fi but no server answering, the cached content is used too.
        ContentRepository.notions.clear();
        // The notions list was emptied, so the title can only be back if this launch reloaded the
        // cache although Wi-Fi is up but no server answers.
        AppRun.connectWifi();
        assertTrue(AppRun.launch() instanceof MainActivity);
        assertEquals("Notion du cache", ContentRepository.notions.get(0).title);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutServerOrCacheTheMainScreenOpensWithAToast() throws Exception {
        // No cache and no started server leave nothing to load, yet the main screen still opens.
        cache().delete();
        assertTrue(AppRun.launch() instanceof MainActivity);
        assertEquals("connexion failed", ShadowToast.getTextOfLatestToast());
    }
}
