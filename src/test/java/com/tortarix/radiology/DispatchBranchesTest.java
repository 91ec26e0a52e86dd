/*
 * Runs selected integer kinds of DispatchRunnable and PayloadDispatchRunnable against small
 * targets and checks what each kind does to its target. The kinds covered are DispatchRunnable 2,
 * 4, 5, 17 and 99 and PayloadDispatchRunnable 10, 14 and 17. The helpers loadFont and lifecycle
 * set a target's fields, dispatch once and return what the callbacks or fields recorded. Font
 * loading reads a hand-built font file from the cache directory, and thread priority and
 * StrictMode policy are observed from inside the dispatched runnable.
 */
package com.tortarix.radiology;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.Process;
import android.os.StrictMode;
import android.widget.AutoCompleteTextView;

import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.lifecycle.ProcessLifecycleOwner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.util.*;

import app.dispatch.DispatchRunnable;
import app.dispatch.PayloadDispatchRunnable;
import fonts.FontResult;
import holders.MetadataHolder;
import n2.ObserverEntry;

/** DispatchRunnable 2, 4, 5, 17, default and PayloadDispatchRunnable 10, 14, 17 on stand-in targets. */
@RunWith(RobolectricTestRunner.class)
public class DispatchBranchesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void heldRunnableRunsOnceAndSelectionGoesToASetListener() {
        androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl holder = new androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl();
        int[] runs = {0};
        // Kind 2 runs the held runnable and clears it, so a second dispatch finds nothing to run
        // and the count stays at 1.
        holder.currentRunnable = () -> runs[0]++;
        new DispatchRunnable(holder, 2).run();
        new DispatchRunnable(holder, 2).run();
        assertTrue(runs[0] == 1 && holder.currentRunnable == null);

        coordination.Coordinator selection = new coordination.Coordinator(new HashMap<>(), null);
        // Kind 99 does nothing while no listener is set.
        new DispatchRunnable(selection, 99).run(); // no listener: nothing called
        List<Object> selected = new ArrayList<>();
        selection.item = new navigation.NavigationItem();
        selection.view = new com.google.android.material.navigation.NavigationView(ctx, null);
        // The listener receives the set item and view with true.
        selection.listener = (navigation.NavigationListener) (item, view, on) -> selected.addAll(List.of(item, view, on));
        new DispatchRunnable(selection, 99).run();
        assertEquals(List.of(selection.item, selection.view, true), selected);
    }

    /** Kind 4 on a loader fetching a font file with this result code, or throwing fail; checks cleanUp() ran. */
    private Object loadFont(File file, int code, RuntimeException fail) {
        // A non-null fail makes retrieveFontInfo throw instead of fetching; the loader's callback
        // is null afterwards, and exactly one of onLoaded or onFailed was called.
        List<Object> reports = new ArrayList<>();
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader() {
            @Override public FontResult retrieveFontInfo() { if (fail != null) throw fail; return super.retrieveFontInfo(); }
        };
        loader.context = ctx;
        loader.font = new FontResult();
        loader.font.uri = Uri.fromFile(file);
        loader.font.resultCode = code;
        loader.callback = new FontRequestMetadataLoader.Callback() {
            @Override public void onLoaded(MetadataHolder metadata) { reports.add(metadata); }
            @Override public void onFailed(Throwable throwable) { reports.add(throwable); }
        };
        new DispatchRunnable(loader, 4).run();
        assertNull(loader.callback);
        assertEquals(1, reports.size());
        return reports.get(0);
    }

    @Test
    public void fontFetchReportsLoadedOrFailed() throws IOException {
        int[] fetches = {0};
        // With no callback set, kind 4 returns before fetching, so retrieveFontInfo is never
        // reached.
        new DispatchRunnable(new FontRequestMetadataLoader() {
            @Override public FontResult retrieveFontInfo() { fetches[0]++; return null; }
        }, 4).run();
        assertEquals(0, fetches[0]); // no callback: no fetch

        File file = new File(ctx.getCacheDir(), "emoji.ttf"); // one table: a 4-byte "meta" at 28
        // The 32 bytes hold a 12-byte header with one table, a 16-byte table record pointing at
        // offset 28 with length 4, and the 4 data bytes read back below.
        Files.write(file.toPath(), ByteBuffer.allocate(32).putLong(0x0001_0000_0001_0000L).putInt(0)
                .putInt(0x6d657461).putInt(0).putInt(28).putInt(4).putInt(0xCAFEBABE).array());
        MetadataHolder loaded = (MetadataHolder) loadFont(file, 0, null);
        assertNotNull(loaded.typeface);
        assertEquals(0xCAFEBABE, loaded.metadata.getInt(0));
        // A non-zero result code fails with a message that includes the code, here 1.
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) loadFont(file, 1, null)).getMessage());
        IllegalStateException offline = new IllegalStateException();
        // An exception thrown while fetching is passed to onFailed as the same object.
        assertSame(offline, loadFont(file, 0, offline));
    }

    /** Kind 5 with these started and resumed counts: the events sent, then the pause and stop flags. */
    private static String lifecycle(int started, int resumed) {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.startedCounter = started;
        owner.resumedCounter = resumed;
        new DispatchRunnable(owner, 5).run();
        return owner.registry.sent + " " + owner.pauseSent + "/" + owner.stopSent;
    }

    @Test
    public void pauseAndStopOnlyAtZeroCountsAndDropdownFollowsPopup() {
        // With resumedCounter 1 no pause is sent, and without a pause there is no stop, even
        // though startedCounter is 0.
        assertEquals("[] false/false", lifecycle(0, 1)); // no stop before a pause
        assertEquals("[ON_PAUSE] true/false", lifecycle(1, 0));
        assertEquals("[ON_PAUSE, ON_STOP] true/true", lifecycle(0, 0));

        boolean[] popup = {true};
        List<String> updates = new ArrayList<>();
        fields.DropdownDelegate dropdown = new fields.DropdownDelegate() {
            // Each update records the activation and the popupShown value at that moment, showing
            // the flag is still the previous one.
            @Override public void updateState(boolean activated) { updates.add(activated + "/" + popupShown); }
        };
        dropdown.autoCompleteView = new AutoCompleteTextView(ctx) {
            @Override public boolean isPopupShowing() { return popup[0]; }
        };
        new DispatchRunnable(dropdown, 17).run();
        popup[0] = false;
        new DispatchRunnable(dropdown, 17).run();
        popup[0] = true;
        new DispatchRunnable(dropdown, 17).run();
        assertEquals(List.of("true/false", "false/true", "true/false"), updates); // state first, then the flag
    }

    @Test
    public void payloadDispatchObserversThreadSettingsAndPreparedTasks() {
        o2.SessionController session = new o2.SessionController();
        session.currentState = "resumed";
        List<Object> seen = new ArrayList<>();
        ObserverEntry first = new ObserverEntry(state -> { seen.add(state); session.currentState = "stopped"; });
        ObserverEntry second = new ObserverEntry(seen::add);
        new PayloadDispatchRunnable(List.of(first, second), 10, session).run();
        assertEquals(List.of("resumed", "stopped"), seen); // read again for each observer
        assertEquals(seen, List.of(first.currentValue, second.currentValue));

        StrictMode.ThreadPolicy before = StrictMode.getThreadPolicy();
        q6.ThreadConfig config = new q6.ThreadConfig();
        config.threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
        config.threadPolicy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        List<Object> during = new ArrayList<>();
        // The runnable records the thread priority and policy while it runs, so the values config
        // applies during the run are what get compared.
        new PayloadDispatchRunnable(config, 14, (Runnable) () -> during.addAll(List.of(Process.getThreadPriority(Process.myTid()), StrictMode.getThreadPolicy().toString()))).run();
        // The earlier policy is put back here whatever the dispatch left, so the disk-read
        // detection set above does not reach later tests.
        StrictMode.setThreadPolicy(before);
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND, config.threadPolicy.toString()), during);

        com.google.android.gms.internal.consent_sdk.v_2 dispatcher = new com.google.android.gms.internal.consent_sdk.v_2();
        boolean[] queuedWhenPrepared = {true};
        sb.Task task = new sb.Task() {
            // prepare records whether the dispatcher already holds the task when it runs.
            @Override public void prepare() { queuedWhenPrepared[0] = dispatcher.b.contains(this); }
        };
        new PayloadDispatchRunnable(dispatcher, 17, task).run();
        // prepare ran before the task was queued, and afterwards the task is the only entry.
        assertFalse(queuedWhenPrepared[0]);
        assertEquals(List.of(task), new ArrayList<>(dispatcher.b));
    }
}
