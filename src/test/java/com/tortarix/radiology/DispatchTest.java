/*
 * Checks branches of DispatchRunnable, PayloadDispatchRunnable, DispatchFunction and DelegateHost
 * on their real targets, using Robolectric's paused choreographer and main looper to step time.
 * The tests cover spring animations stepped frame by frame, activity recreation, side-sheet
 * settling, a preferences-backed queue and ConstraintTrackingWorker outcomes. Other cases use
 * futures and callbacks completed by PayloadDispatchRunnable kinds, and layout edges and overlay
 * events handled by DelegateHost. Work runs on a direct executor (Runnable::run), so each result
 * is ready as soon as startWork or run returns and no waiting is needed.
 */
package com.tortarix.radiology;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.dispatch.DispatchFunction;
import app.dispatch.PayloadDispatchRunnable;

import com.google.android.gms.internal.ads.*;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import animation.*;
import app.dispatch.DispatchRunnable;
import jobs.*;
import s2.WorkFuture;
import settle.SettleTracker;
import support.PersistedQueue;
import ui.DelegateHost;
import workimpl.WorkManagerCore;

/** The dispatch classes' own branches (DispatchRunnable, PayloadDispatchRunnable, DispatchFunction, DelegateHost) on their targets. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Paused choreographer: one frame per 16 ms step of the clock. */
    private static void frames(long ms) {
        // Idling 16 ms at a time advances one frame per step; for example, 100 ms gives 7 steps
        // (0, 16, ..., 96).
        for (long t = 0; t < ms; t += 16) idle(16);
    }

    @Test
    public void springFramesStepSettleAndStop() {
        ShadowChoreographer.setPaused(true); // a frame each 16 ms of idling
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        View view = new View(ctx);
        PhysicsAnimation settle = new PhysicsAnimation(view, View.TRANSLATION_X, 100f);
        PhysicsAnimation delayed = new PhysicsAnimation(view, View.TRANSLATION_Y, 50f);
        AnimationLoop loop = PhysicsAnimation.loop();
        settle.start();
        delayed.start();
        // Giving the second animation a start time 1000 ms ahead keeps it waiting while the first
        // moves.
        loop.delayedStarts.put(delayed, SystemClock.uptimeMillis() + 1000);
        frames(100);
        float x = view.getTranslationX();
        // After about 100 ms the view has moved but not yet reached 100, so the spring is stepping
        // rather than jumping.
        assertTrue(x > 0 && x != 100f);
        assertEquals(0f, view.getTranslationY(), 0f); // waits for its start time
        frames(3000);
        assertEquals(100f, view.getTranslationX(), 0f); // snapped onto the final position
        assertEquals(50f, view.getTranslationY(), 0f);
        // Once settled, each animation is stopped, the loop holds none and its scale listener is
        // released.
        assertFalse(settle.running || delayed.running);
        assertTrue(loop.animations.isEmpty());
        assertNull(loop.scaleListenerHolder.listener);

        // A new final position while running is taken mid-step; an end request lands at once.
        PhysicsAnimation moved = new PhysicsAnimation(view, View.TRANSLATION_X, 200f);
        moved.start();
        frames(50);
        // Setting a pending position mid-run makes it the new target at the next step.
        moved.pendingPosition = -40f;
        frames(3000);
        assertEquals(-40f, view.getTranslationX(), 0f);
        // Float.MAX_VALUE marks "no pending position" once the pending value has been used.
        assertEquals(Float.MAX_VALUE, moved.pendingPosition, 0f);
        moved.spring.finalPosition = 300;
        moved.start();
        frames(50);
        moved.pendingPosition = 80f;
        // An end request with a pending position ends at that position within the next frames and
        // clears both flags.
        moved.endRequested = true;
        frames(40);
        assertEquals(80f, view.getTranslationX(), 0f);
        assertFalse(moved.running || moved.endRequested);
        // Duration scale 0 jumps to rest on the second frame.
        loop.durationScale = 0f;
        moved.spring.finalPosition = 7;
        moved.start();
        frames(60);
        loop.durationScale = 1f;
        assertEquals(7f, view.getTranslationX(), 0f);
        assertTrue(loop.animations.isEmpty());
    }

    @Test
    public void recreateSettleAndPersistedQueue() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // Kind 10 recreates the activity, so the controller then holds a new instance.
        new DispatchRunnable(first, 10).run();
        idle(10);
        assertNotSame(first, controller.get());
        Activity second = controller.get();
        second.finish();
        // A finishing activity is not recreated, so the same instance remains.
        new DispatchRunnable(second, 10).run();
        idle(10);
        assertSame(second, controller.get());

        // Settling reposts itself each frame while the drag helper continues, then sets the state.
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.state = 2;
        sheet.viewDragHelper = new SideSheetBehavior.DragHelper();
        // The drag helper continues for three frames; settleTo reposts itself until it stops, and
        // only then sets the state.
        sheet.viewDragHelper.framesLeft = 3;
        SettleTracker tracker = new SettleTracker(sheet);
        tracker.settleTo(5);
        // settleTo does not change the state at once; the change waits for the posted work.
        assertEquals(2, sheet.state);
        idle(10);
        assertEquals(5, sheet.state);
        assertFalse(tracker.posted);
        sheet.viewDragHelper = null;
        // State 1 is not the settling state, so a posted settle leaves it unchanged.
        sheet.state = 1; // not settling: left alone
        tracker.settleTo(3);
        idle(10);
        assertEquals(1, sheet.state);

        SharedPreferences prefs = ctx.getSharedPreferences("queue", 0);
        PersistedQueue queue = new PersistedQueue(prefs, "topics", ",");
        queue.items.add("a");
        queue.items.add("b");
        new DispatchRunnable(queue, 14).run();
        // Kind 14 writes each item followed by the separator, so the stored text ends with a
        // trailing comma.
        assertEquals("a,b,", prefs.getString("topics", null));
    }

    /** Delegate workers that ConstraintTrackingWorker creates by name: one answers OK, one cannot start. */
    public static class Done extends ListenableWorker {
        /**
         * An anonymous Result subclass gives a unique instance, so assertSame can prove the worker
         * returned exactly the delegate's result.
         */
        static final Result OK = new Result() { };
        public Done(Context c, WorkerParameters p) { super(c, p); }
        @Override public ListenableFuture<Result> startWork() {
            // The future is completed before it is returned, so the outer worker sees a finished
            // delegate.
            WorkFuture<Result> future = new WorkFuture<>();
            future.set(OK);
            return future;
        }
    }

    public static class Fails extends Done {
        public Fails(Context c, WorkerParameters p) { super(c, p); }
        /**
         * Throwing from startWork models a delegate that cannot start.
         */
        @Override public ListenableFuture<Result> startWork() { throw new IllegalStateException(); }
    }

    /** A worker for the delegate class name (null: none), with or without its stored spec needing "network". */
    private ConstraintTrackingWorker worker(String delegate, boolean spec, boolean met, boolean unmet) {
        // A fresh id per call keeps each worker's spec and parameters apart in the shared
        // WorkManagerCore.
        UUID id = UUID.randomUUID();
        Map<String, Object> input = new HashMap<>();
        input.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", delegate);
        WorkManagerCore wm = WorkManagerCore.getInstance(ctx);
        WorkManagerCore.WorkSpec workSpec = new WorkManagerCore.WorkSpec(id.toString());
        workSpec.constraints.add("network");
        // With spec false no work spec is stored, which the worker treats as a failure.
        if (spec) wm.workDatabase.workSpecDao().specs.put(id.toString(), workSpec);
        // Whether the "network" tracker is met decides between running the delegate and retrying.
        wm.trackers.put("network", met);
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(ctx, new WorkerParameters(id, new Data(input), Runnable::run, new WorkerFactory()));
        // areConstraintsUnmet set to true makes the constraints count as lost once the delegate
        // has started.
        worker.areConstraintsUnmet = unmet;
        return worker;
    }

    private Object run(ConstraintTrackingWorker worker) {
        worker.startWork();
        // The direct executor means the future is already settled when startWork returns.
        return worker.future.value;
    }

    @Test
    public void constraintTrackingWorkerRunsItsDelegateOnlyWhenAllowed() {
        String done = Done.class.getName(), fails = Fails.class.getName();
        // A null delegate class name fails without any delegate being created.
        assertTrue(run(worker(null, true, true, false)) instanceof FailureResult);
        ConstraintTrackingWorker unknown = worker("no.Such", true, true, false);
        assertTrue(run(unknown) instanceof FailureResult);
        // An unknown class name fails and leaves no delegate.
        assertNull(unknown.delegate);
        assertTrue(run(worker(done, false, true, false)) instanceof FailureResult); // no work spec
        assertTrue(run(worker(done, true, false, false)) instanceof RetryResult); // constraint unmet
        ConstraintTrackingWorker ok = worker(done, true, true, false);
        assertSame(Done.OK, run(ok)); // follows the delegate (PayloadDispatchRunnable 18)
        assertTrue(ok.delegate instanceof Done);
        // Constraints lost after a successful start give a StopException instead of the delegate's
        // result.
        assertTrue(run(worker(done, true, true, true)) instanceof h2.StopException);
        // Fails plus lost constraints gives a retry, while Fails with constraints met gives a
        // failure.
        assertTrue(run(worker(fails, true, true, true)) instanceof RetryResult);
        assertTrue(run(worker(fails, true, true, false)) instanceof FailureResult);
        ConstraintTrackingWorker cancelled = worker(done, true, true, false);
        cancelled.future.cancel(true);
        // A cancelled future stays cancelled, and no delegate is ever made.
        assertTrue(run(cancelled) instanceof futures.Cancellation);
        assertNull(cancelled.delegate);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void payloadDispatchResultAndFutureBranches() throws Exception {
        // 3: a failing task still lets the serial runner go on.
        g.ScopedRunner runner = new g.ScopedRunner(Runnable::run);
        // The task's exception reaches the caller, yet the runner still accepts and runs the next
        // task.
        assertThrows(IllegalStateException.class, () -> runner.execute(() -> { throw new IllegalStateException(); }));
        boolean[] ran = {false};
        runner.execute(() -> ran[0] = true);
        assertTrue(ran[0]);
        // 5: the token or the exception goes to the callback.
        h5.ResultCallback token = new h5.ResultCallback(), failed = new h5.ResultCallback();
        FirebaseMessaging messaging = new FirebaseMessaging();
        new PayloadDispatchRunnable(messaging, 5, token).run();
        // Kind 5 passes the token that blockingGetToken returns to the callback.
        assertEquals(messaging.blockingGetToken(), token.result);
        new PayloadDispatchRunnable(new FirebaseMessaging() {
            @Override public synchronized String blockingGetToken() { throw new IllegalStateException("offline"); }
        }, 5, failed).run();
        // If getting the token throws, the exception goes to the callback instead.
        assertEquals("offline", failed.exception.getMessage());
        // 8, 16: a cancelled outer future cancels the payload; otherwise 16 follows the foreground info.
        i2.WorkerHolder holder = new i2.WorkerHolder();
        WorkFuture<Object> payload = new WorkFuture<>();
        new PayloadDispatchRunnable(holder, 8, payload).run();
        // Kind 8 leaves the payload alone while the outer result future is not cancelled.
        assertFalse(payload.isDone());
        holder.resultFuture.cancel(true);
        new PayloadDispatchRunnable(holder, 8, payload).run();
        // Once the outer future is cancelled, the same dispatch cancels the payload.
        assertTrue(payload.isCancelled());
        r2.WorkerRunner workerRunner = new r2.WorkerRunner(worker(null, false, true, false));
        WorkFuture<Object> info = new WorkFuture<>();
        new PayloadDispatchRunnable(workerRunner, 16, info).run();
        // With no delegate class configured, kind 16 completes the info future with an
        // IllegalStateException.
        assertTrue(assertThrows(ExecutionException.class, info::get).getCause() instanceof IllegalStateException);
        // 12: provided once, the waiting handler is given the delegate and let go.
        List<Object> handed = new ArrayList<>();
        p6.Provider provider = new p6.Provider(handed::add);
        a7.Result<String> value = () -> "v";
        new PayloadDispatchRunnable(provider, 12, value).run();
        assertSame(value, provider.delegate);
        assertEquals(List.of(value), handed);
        // After handing the value over, the provider drops its handler, so providing twice throws.
        assertNull(provider.handler);
        assertThrows(IllegalStateException.class, () -> new PayloadDispatchRunnable(provider, 12, value).run());
        // 13: pending until values exist, then unwrapped.
        p6.ResultCollector collector = new p6.ResultCollector();
        new PayloadDispatchRunnable(collector, 13, value).run();
        // While values is null the value is kept as pending.
        assertEquals(List.of(value), collector.pending);
        collector.values = new ArrayList();
        new PayloadDispatchRunnable(collector, 13, value).run();
        // Once values exists the value is unwrapped, so "v" is stored, not the wrapper.
        assertEquals(List.of("v"), collector.values);
        // 15: the callable's value or exception completes the holder.
        q6.TaskHolder done = new q6.TaskHolder(), broken = new q6.TaskHolder();
        new PayloadDispatchRunnable((Callable) () -> 42, 15, new j7.TaskWrapper(done)).run();
        new PayloadDispatchRunnable((Callable) () -> { throw new java.io.IOException("io"); }, 15, new j7.TaskWrapper(broken)).run();
        // Kind 15 completes the holder with the callable's return value, or with the exception it
        // throws.
        assertEquals(42, done.result);
        assertEquals("io", broken.exception.getMessage());
    }

    @Test
    public void dispatchFunctionAndDelegateHostBranches() {
        buffers.BufferHolder buffers = new buffers.BufferHolder();
        streams.BufferStream one = (streams.BufferStream) new DispatchFunction(buffers, 9).invoke(), two = (streams.BufferStream) new DispatchFunction(buffers, 9).invoke();
        // Each kind 9 call makes a new stream, but both read the same buffer, created once on
        // first use.
        assertNotSame(one, two); // a new stream over one lazily made buffer
        assertSame(one.buffer, two.buffer);
        // Kind 18 returns its target unchanged, and kind 19 wraps the array as a list.
        assertSame(buffers, new DispatchFunction(buffers, 18).invoke());
        assertEquals(List.of("a", "b"), new DispatchFunction(new Object[] {"a", "b"}, 19).invoke());

        // Layout edges: child bounds widened by decoration insets and margins; parent end minus padding.
        RecyclerView list = new RecyclerView(ctx);
        list.setPadding(5, 0, 7, 0);
        list.layout(0, 0, 200, 100);
        View child = new View(ctx);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(40, 10);
        lp.setMargins(4, 0, 6, 0);
        lp.decorInsets.set(3, 0, 2, 0);
        list.addView(child);
        child.setLayoutParams(lp);
        child.layout(20, 0, 60, 10);
        DelegateHost edges = new DelegateHost(new RecyclerView.LayoutManager(list) { });
        // Child start is left 20 minus margin 4 minus inset 3, giving 13.
        assertEquals(13, edges.getChildStart(child));
        // Child end is right 60 plus margin 6 plus inset 2, giving 68.
        assertEquals(68, edges.getChildEnd(child));
        // Parent end is width 200 minus right padding 7, giving 193.
        assertEquals(193, edges.getParentEnd());
        child.startAnimation(new AlphaAnimation(0f, 1f));
        new DelegateHost(list).removeViewAtIndex(0);
        assertEquals(0, list.getChildCount());
        // Removing the view through DelegateHost also clears its running animation.
        assertNull(child.getAnimation());

        List<String> events = new ArrayList<>();
        w0_2 overlay = new w0_2() {
            @Override public void d(String event, Map<String, String> params) { events.add(event + params); }
        };
        DelegateHost host = new DelegateHost(overlay);
        // The four codes give the four events in the order asserted, with the error code in the
        // last one's params; code 1 adds no event.
        for (int code : new int[] {8152, 8153, 8155, 8160, 1}) host.onOverlayEvent(new r21(code, ""));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8160}"), events);
        host.onOverlayEvent(new r21(1, "annonce"));
        // Code 1 with non-empty text stores that text in the overlay.
        assertEquals("annonce", overlay.b);
        overlay.a = true;
        overlay.c = "state";
        host.onOverlayEvent(new r21(8157, ""));
        // Code 8157 resets all three overlay fields.
        assertTrue(overlay.b == null && overlay.c == null && !overlay.a);

        // buildComponent: needs a context; one shared provider goes to every part.
        assertEquals("android.content.Context must be set",
                assertThrows(IllegalStateException.class, () -> new DelegateHost((Object) null).buildComponent()).getMessage());
        // With a context, buildComponent succeeds and places the context itself among the parts.
        cb.d_2 component = new DelegateHost(ctx).buildComponent();
        assertSame(ctx, ((j7.c_2) component.f).parts[0]);
        p8.c_2 top = (p8.c_2) ((b3.a_2) component.o).part;
        assertEquals(16, top.kind);
        Object[] first = ((b4.m0_2) top.parts[0]).parts, second = ((l.g3_2) top.parts[1]).parts, third = ((q2.i) top.parts[2]).parts;
        // The same provider object is shared by all three parts of the top-level part rather than
        // each part getting its own copy.
        assertTrue(first[3] == component.j && second[2] == component.j && third[1] == component.j);
        assertTrue(first[0] == component.d && second[1] == component.g);
    }
}
