/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, against a target object that
 * each branch casts to the type that job needs. A kind paired with the wrong kind of target fails
 * at run time with a ClassCastException, so callers must build each instance with a matching pair.
 * Most branches act directly on the target: counting down a latch, loading emoji font metadata,
 * sending process pause and stop events, stepping spring animations for one frame, recreating an
 * activity, settling a side sheet, starting a constraint-checked worker, or fetching and caching a
 * config. The worker and config branches pass their results on through PayloadDispatchRunnable
 * with kinds 18 and 19.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer

import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import animation.AnimationLoop
import animation.FrameRunnableCallback
import animation.PhysicsAnimation
import animation.ScaleChangeListener

import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.onesignal.common.threading.Waiter
import com.onesignal.core.internal.application.impl.ApplicationService
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase
import com.onesignal.core.internal.startup.StartupService
import com.onesignal.notifications.activities.NotificationOpenedActivityBase
import com.tortarix.radiology.Activities.ChatAI.ActivityChat
import com.tortarix.radiology.Activities.MainActivity
import com.tortarix.radiology.Activities.Quiz.ActivityQuiz
import com.tortarix.radiology.Activities.SplashActivity

import data.ContentRepository as RemoteConfigLoader

import coordination.Coordinator

import core.MetadataReader

import fields.DropdownDelegate
import fields.EndIconDelegate

import files.FileUtils

import fonts.FontResult

import futures.Cancellation

import holders.IntentTask
import holders.MetadataHolder

import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.nio.MappedByteBuffer
import java.util.ArrayDeque

import jobs.FailureResult
import jobs.RetryResult
import jobs.WorkLogger

import navigation.NavigationItem
import navigation.NavigationListener

import picker.PickerTask
import picker.PickerView

import queue.TaskQueue

import recreate.RecreateSupport
import recreate.RecreateWatcher

import settle.SettleTracker

import support.PersistedQueue

import typeface.TypefaceFactory

import workimpl.WorkManagerCore

import support.SupportTask

/**
 * Both fields are fixed at construction, so one instance performs the same job every time it runs.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds 0 through 26 each have a branch, and any other value falls to the else branch,
        // which treats target as a Coordinator.
        when (kind) {
            0 -> (target as java.util.concurrent.CountDownLatch).countDown()
            1 -> (target as FragmentActivity).invalidateOptionsMenu()
            2 -> {
                val holder = target as androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl
                // The stored runnable runs at most once per dispatch and is then cleared, so
                // running this again before a new runnable is stored does nothing.
                val runnable = holder.currentRunnable
                if (runnable != null) {
                    runnable.run()
                    holder.currentRunnable = null
                }
            }
            3 -> androidx.activity.FullyDrawnReporter.report(target as androidx.activity.FullyDrawnReporter)
            4 -> {
                val loader = target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                synchronized(loader.lock) {
                    // With no callback left there is nothing to report to, so the fetch is skipped
                    // entirely.
                    if (loader.callback == null) return
                }
                // These three locals carry the fetch outcome forward: throwable set means the
                // failure path at the end, and a status code of 0 with no throwable means the
                // typeface is built.
                var throwable: Throwable? = null
                var result: FontResult? = null
                var fetchResultStatusCode = 0
                try {
                    result = loader.retrieveFontInfo()
                    fetchResultStatusCode = result.resultCode
                    if (fetchResultStatusCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                } catch (e: Throwable) {
                    throwable = e
                }
                // Only a fetch with no exception and status 0 builds the font; a nonzero code with
                // no exception becomes an error carrying the code, so code 1 gives the message
                // "fetchFonts result is not OK. (1)".
                if (throwable == null && fetchResultStatusCode == 0) {
                    try {
                        val fontFamilyResult: FontResult = result!!
                        val emojiFontInfo = try {
                            // The outer trace section covers typeface creation and the memory
                            // mapping, and the inner one covers the metadata read; each finally
                            // ends its own section, so begin and end calls stay balanced even when
                            // an exception escapes.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val fetchedTypeface: Typeface? = TypefaceFactory.impl.createFromFonts(
                                loader.context,
                                arrayOf(fontFamilyResult),
                                0
                            )
                            val buffer: MappedByteBuffer? = FileUtils.mmap(
                                loader.context,
                                fontFamilyResult.uri
                            )
                            // Both the typeface and the mapped buffer are needed, and a null from
                            // either becomes an exception that the catch below routes to the
                            // failure callback.
                            if (buffer == null || fetchedTypeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                // The holder is the value of the try expression, so it becomes
                                // emojiFontInfo once both trace sections have ended.
                                MetadataHolder(fetchedTypeface, MetadataReader.read(buffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                        // Callbacks are made while holding the lock also used for the null
                        // check above.
                        synchronized(loader.lock) {
                            loader.callback?.onLoaded(emojiFontInfo)
                        }
                        // cleanUp() runs after success and, below, after failure, so it runs on
                        // every path past the early return.
                        loader.cleanUp()
                    } catch (t: Throwable) {
                        // This catch also covers exceptions thrown by onLoaded or by cleanUp, so
                        // in that case the failure path below still calls onFailed and cleanUp.
                        throwable = t
                    }
                } else if (throwable == null) {
                    throwable = RuntimeException("fetchFonts result is not OK. ($fetchResultStatusCode)")
                }
                if (throwable != null) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(throwable)
                    }
                    loader.cleanUp()
                }
            }
            5 -> {
                val lifecycleOwner = target as ProcessLifecycleOwner
                // The counters are read on every run, so the result depends on the current counts.
                // With both counters at 0, one run sends ON_PAUSE and then ON_STOP. With
                // resumedCount at 1, startedCounter at 0 and pauseSent already true from an
                // earlier run, only ON_STOP is sent.
                val resumedCount = lifecycleOwner.resumedCounter
                val registry = lifecycleOwner.registry
                // ON_PAUSE is dispatched only when resumedCount is 0, and pauseSent records that it
                // happened.
                if (resumedCount == 0) {
                    lifecycleOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires pauseSent, so a stop is never sent before the matching pause.
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    lifecycleOwner.stopSent = true
                }
            }
            6 -> {
                val dispatcher = (target as AnimationLoop).dispatcher
                // Two clock readings are taken: the first becomes each animation's frame time and
                // feeds deltaT, and the second is compared with the delayed start times.
                val uptimeMillis = SystemClock.uptimeMillis()
                val loop = dispatcher.owner as AnimationLoop
                val uptimeMillis2 = SystemClock.uptimeMillis()
                var i = 0
                // Finished animations are set to null here instead of being removed, so indices
                // stay valid during the loop; the nulls are compacted after the loop when
                // listDirty is set.
                while (i < loop.animations.size) {
                    val animation = loop.animations[i] as PhysicsAnimation?
                    if (animation != null) {
                        val map = loop.delayedStarts
                        // delayedStarts maps an animation to the time it may begin. While that
                        // time has not yet passed, the animation is skipped for this frame; once
                        // it has passed, the entry is removed so later frames do not check it
                        // again.
                        val lastTimes = map[animation] as Long?
                        if (lastTimes != null) {
                            // Still waiting for its start delay to pass
                            if (lastTimes >= uptimeMillis2) {
                                i++
                                continue
                            }
                            map.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        var finished = false
                        // A lastFrameTime of 0 marks the first frame, which only records the time
                        // and applies the current value, so no deltaT is ever measured from a zero
                        // start time.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = uptimeMillis
                            animation.applyValue(animation.value)
                        } else {
                            animation.lastFrameTime = uptimeMillis
                            val durationScale = PhysicsAnimation.loop().durationScale
                            // Elapsed time is divided by the duration scale, so a 16 ms frame at
                            // scale 0.5 steps the spring by 32 ms; a scale of 0 uses Int.MAX_VALUE
                            // instead of dividing by zero.
                            val deltaT = if (durationScale == 0.0f) Int.MAX_VALUE.toLong()
                                else ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                            // An end request skips the spring step: it applies any pending target,
                            // snaps to the final position with zero velocity and marks the
                            // animation finished.
                            if (animation.endRequested) {
                                val pendingPosition = animation.pendingPosition
                                // Float.MAX_VALUE marks that no pending target exists, and the
                                // field is reset to that marker once the target has been applied.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    val spring = animation.spring
                                    spring.finalPosition = pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    val spring = animation.spring
                                    val value = animation.value.toDouble()
                                    val velocity = animation.velocity.toDouble()
                                    // With a pending target, the step is split in half. The first
                                    // half runs toward the old final position, then the new final
                                    // position is installed and the second half continues from
                                    // that midpoint state. For example, a deltaT of 33 gives two
                                    // 16 ms halves, because integer division drops the remaining 1
                                    // ms.
                                    val halfDeltaT = deltaT / 2
                                    val midState = spring.updateValues(value, velocity, halfDeltaT)
                                    val spring2 = animation.spring
                                    spring2.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val endState = spring2.updateValues(
                                        midState.value.toDouble(),
                                        midState.velocity.toDouble(),
                                        halfDeltaT
                                    )
                                    animation.value = endState.value
                                    animation.velocity = endState.velocity
                                } else {
                                    val state = animation.spring.updateValues(
                                        animation.value.toDouble(),
                                        animation.velocity.toDouble(),
                                        deltaT
                                    )
                                    animation.value = state.value
                                    animation.velocity = state.velocity
                                }
                                // The value is clamped to the finite float range before the rest
                                // check compares it with the final position.
                                animation.value = Math.min(Math.max(animation.value, -Float.MAX_VALUE), Float.MAX_VALUE)
                                val clampedValue = animation.value
                                val velocity = animation.velocity
                                val spring = animation.spring
                                // The animation settles only when both its speed and its distance
                                // to the final position are below the spring's thresholds, and it
                                // then snaps exactly to the final position.
                                if (Math.abs(velocity) < spring.velocityThreshold) {
                                    val distance = Math.abs(clampedValue - spring.finalPosition.toFloat())
                                    val valueThreshold = spring.valueThreshold
                                    if (distance < valueThreshold) {
                                        animation.value = animation.spring.finalPosition.toFloat()
                                        animation.velocity = 0.0f
                                        finished = true
                                    }
                                }
                            }
                            // This second clamp also covers the end-request path, which skipped
                            // the earlier clamp, so applyValue always receives a finite-range
                            // value.
                            val clamped =
                                Math.max(Math.min(animation.value, Float.MAX_VALUE), -Float.MAX_VALUE).also {
                                    animation.value = it
                                }
                            animation.applyValue(clamped)
                            // Finishing clears running, drops any delayed start and nulls the
                            // animation's slot in the list of PhysicsAnimation.loop(), marking
                            // that list dirty. It also resets lastFrameTime to 0 and
                            // startValueSet, so a restart begins with a first-frame step.
                            if (finished) {
                                animation.running = false
                                val animationLoop = PhysicsAnimation.loop()
                                animationLoop.delayedStarts.remove(animation)
                                val indexOf = animationLoop.animations.indexOf(animation)
                                if (indexOf >= 0) {
                                    animationLoop.animations[indexOf] = null
                                    animationLoop.listDirty = true
                                }
                                animation.lastFrameTime = 0L
                                animation.startValueSet = false
                                val arrayList = animation.endListeners
                                for (i2 in arrayList.indices) {
                                    if (arrayList[i2] != null) {
                                        throw ClassCastException()
                                    }
                                }
                                // Null listeners are removed from back to front, so each removal
                                // leaves the indices still to be checked unchanged.
                                val size = arrayList.size - 1
                                for (i3 in size downTo 0) {
                                    if (arrayList[i3] == null) {
                                        arrayList.removeAt(i3)
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                if (loop.listDirty) {
                    // Compaction also runs from back to front for the same reason. When the list
                    // becomes empty on API 33 or later, the duration-scale listener is
                    // unregistered and its holder is cleared.
                    var size2 = loop.animations.size - 1
                    while (size2 >= 0) {
                        if (loop.animations[size2] == null) {
                            loop.animations.removeAt(size2)
                        }
                        size2--
                    }
                    if (loop.animations.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val frameScheduler = loop.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(frameScheduler.listener as ScaleChangeListener)
                        frameScheduler.listener = null
                    }
                    loop.listDirty = false
                }
                // A new frame callback is posted only while animations remain, so the loop stops
                // scheduling itself after the last one finishes.
                if (loop.animations.size > 0) {
                    val frameScheduler2 = loop.scheduler
                    val frameCallback = FrameRunnableCallback(loop.frameRunnable)
                    (frameScheduler2.choreographer as Choreographer).postFrameCallback(frameCallback)
                }
            }
            7 -> ApplicationService.d(target as Waiter)
            8 -> TrackGooglePurchase.a(target as TrackGooglePurchase)
            9 -> NotificationOpenedActivityBase.b(target as NotificationOpenedActivityBase)
            10 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // A finishing activity is left alone; on API 28 and later a plain recreate()
                    // is used.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch is invoked reflectively, which needs
                        // relaunchMethod. Every level below 28 also needs at least one of the two
                        // stop methods; without them it falls through to the plain recreate() at
                        // the end.
                        val forceRecreate = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                        val relaunchMethod: Method? =
                            RecreateSupport.relaunchMethod
                        if ((!forceRecreate || relaunchMethod != null) &&
                            (RecreateSupport.primaryStopMethod != null || RecreateSupport.fallbackStopMethod != null)) {
                            try {
                                // The token and main thread are read reflectively from the
                                // activity, and a null for either falls through to the plain
                                // recreate() at the end.
                                val token = RecreateSupport.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = RecreateSupport.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val app = activity.application
                                        // A RecreateWatcher is registered before the relaunch, and
                                        // a SupportTask carrying the token is posted first. A
                                        // second SupportTask carrying the application and the
                                        // watcher is posted in the finally block, so it is queued
                                        // whether or not the relaunch throws.
                                        val lifecycleCallbacks = RecreateWatcher(activity)
                                        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                        RecreateSupport.mainHandler.post(
                                            SupportTask(
                                                lifecycleCallbacks,
                                                3,
                                                token
                                            )
                                        )
                                        try {
                                            if (forceRecreate) {
                                                // The arguments must match the reflected method's
                                                // parameter count and types, or invoke throws and
                                                // the catch falls back to plain recreate().
                                                relaunchMethod!!.invoke(
                                                    mainThread, token, null,
                                                    null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            RecreateSupport.mainHandler.post(
                                                SupportTask(
                                                    app,
                                                    4,
                                                    lifecycleCallbacks
                                                )
                                            )
                                        }
                                        // Returning here keeps the fallback recreate() below from
                                        // running a second time after a successful relaunch.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // The reflective relaunch failed; fall back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            11 -> {
                val pickerView = target as PickerView
                // The picker work is not done here; it is queued as a PickerTask of kind 3 on the
                // view's task queue.
                val task = PickerTask(pickerView, 3)
                (pickerView.taskQueue as TaskQueue).enqueue(task)
            }
            12 -> {
                val tracker = target as SettleTracker
                tracker.posted = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior
                val viewDragHelper = sideSheetBehavior.viewDragHelper
                // While the drag helper is still settling, settleTo is called again with the same
                // target state. Once settling stops, a behavior still in state 2 is moved to the
                // target state directly.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(tracker.targetState)
                }
            }
            13 -> CoroutineWorker.a(target as CoroutineWorker)
            // The string is built and written under a lock on the queue's deque.
            14 -> saveJoinedStrings()
            15 -> {
                val pending = target as IntentTask
                pending.intent.action
                // The pending result is completed with null whatever the intent holds.
                pending.result.complete(null)
            }
            16 -> (target as EndIconDelegate).updateState(true)
            17 -> {
                val dropdownDelegate = target as DropdownDelegate
                val isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing
                // The popup's current visibility is both passed to updateState and stored in
                // popupShown for later runs.
                dropdownDelegate.updateState(isPopupShowing)
                dropdownDelegate.popupShown = isPopupShowing
            }
            18 -> (target as TextInputLayout).editText.requestLayout()
            19 -> {
                val splashActivity = target as SplashActivity
                // The main screen is started from the application context, and finish() removes
                // the splash activity from the back stack.
                splashActivity.startActivity(Intent(splashActivity.applicationContext, MainActivity::class.java))
                splashActivity.finish()
            }
            20 -> {
                val activityChat = target as ActivityChat
                // The list is scrolled to the last message, at index size minus 1.
                activityChat.recyclerView.scrollToPosition(activityChat.messages.size - 1)
            }
            21 -> (target as ActivityQuiz).nextButton.isEnabled = true
            22 -> MaterialButton.a(target as MaterialButton)
            23 -> (target as CarouselLayoutManager).m0()
            24 -> StartupService.a(target as StartupService)
            25 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val future = constraintTrackingWorker.future
                // A future that already holds a Cancellation means nothing is started and no
                // result is set.
                if (future.value is Cancellation) return
                val string = constraintTrackingWorker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                WorkLogger.get()
                // A missing or empty delegate class name ends in failure before any delegate is
                // created.
                if (string == null || string.isEmpty()) {
                    future.set(FailureResult())
                    return
                }
                val delegate = constraintTrackingWorker.workerFactory.createWorkerWithDefaultFallback(constraintTrackingWorker.applicationContext, string, constraintTrackingWorker.workerParameters)
                // The delegate is set before the null check, so it is overwritten even on failure.
                constraintTrackingWorker.delegate = delegate
                if (delegate == null) {
                    future.set(FailureResult())
                    return
                }
                val workManager = WorkManagerCore.getInstance(constraintTrackingWorker.applicationContext)
                val workSpecDao = workManager.workDatabase.workSpecDao()
                val uuid = constraintTrackingWorker.id.toString()
                // The work spec is looked up by this worker's own id, and a missing spec ends in
                // failure.
                val workSpecById = workSpecDao.getWorkSpec(uuid)
                if (workSpecById == null) {
                    future.set(FailureResult())
                    return
                }
                val trackers = workManager.trackers
                // Constraints are checked once for this single spec, and unmet constraints give a
                // retry result instead of a failure.
                val coordinator = Coordinator(trackers, constraintTrackingWorker)
                coordinator.replaceWorkSpecs(listOf(workSpecById))
                val constraintsMet = coordinator.areConstraintsMet(uuid)

                if (!constraintsMet) {
                    future.set(RetryResult())
                    return
                }
                try {
                    // The non-null assertion holds because a null delegate returned above. The
                    // delegate's future is then observed on the background executor by a
                    // PayloadDispatchRunnable of kind 18.
                    val delegateFuture = constraintTrackingWorker.delegate!!.startWork()
                    delegateFuture.addListener(PayloadDispatchRunnable(constraintTrackingWorker, 18, delegateFuture), constraintTrackingWorker.backgroundExecutor)
                } catch (startError: Throwable) {
                    // Under the lock, areConstraintsUnmet decides between retry and failure when
                    // startWork throws.
                    synchronized(constraintTrackingWorker.lock) {
                        if (constraintTrackingWorker.areConstraintsUnmet) {
                            future.set(RetryResult())
                        } else {
                            future.set(FailureResult())
                        }
                    }
                }
            }
            26 -> {
                val configLoader = target as RemoteConfigLoader
                val context = configLoader.activity
                // The last fetched config is cached in the app's files directory under a fixed
                // name and is read back whenever no network result is available.
                val file = File(context.getFilesDir(), "AppExecutor.json")
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val json = run fetch@{
                    if (connectivityManager != null) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        // Cellular and Wi-Fi fetch the config; other transports use the cached
                        // file.
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
                            return@fetch try {
                                // A system property can override the config address. The
                                // connection times out after 10 seconds while connecting and 15
                                // seconds while reading.
                                val connection = URL(System.getProperty("radiology.config.url", "https://raw.githubusercontent.com/example-owner/example-repo/refs/heads/main/config")).openConnection() as HttpURLConnection
                                connection.readTimeout = 15000
                                connection.connectTimeout = 10000
                                connection.requestMethod = "GET"
                                // A non-200 response or a failed request uses the cached file;
                                // the second parse argument is true only for network data.
                                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                                    if (file.exists()) configLoader.parse(FileReader(file), false) else ""
                                } else {
                                    // use closes the response stream after parsing, whether
                                    // parsing succeeds or throws.
                                    connection.inputStream.use { inputStream ->
                                        configLoader.parse(InputStreamReader(inputStream), true)
                                    }
                                }
                            } catch (e: IOException) {
                                // Only IOException is caught here, so a failed request or read
                                // falls back to the cached file, or to an empty string when there
                                // is no cached file.
                                if (file.exists()) configLoader.parse(FileReader(file), false) else ""
                            }
                        }
                    }
                    // Without a usable network, fall back to the cached file
                    if (file.exists()) {
                        try {
                            configLoader.parse(FileReader(file), false)
                        } catch (fileNotFoundException: FileNotFoundException) {
                            ""
                        }
                    } else {
                        ""
                    }
                }
                // The network and file work runs on whatever thread runs this runnable; only
                // delivery of the parsed result, or of an empty string, is posted to the UI thread
                // as kind 19.
                context.runOnUiThread(PayloadDispatchRunnable(configLoader, 19, json))
            }
            else -> {
                // A null listener means nothing happens; otherwise the stored item and view are
                // reported as selected, with true passed as the last argument.
                val coordinator = target as Coordinator
                val listener = coordinator.listener as NavigationListener?
                if (listener != null) {
                    listener.onItemSelected(coordinator.item as NavigationItem, coordinator.view as NavigationView, true)
                }
            }
        }
    }

    // Stores the queued entries in the preferences as one separator-joined string.
    private fun saveJoinedStrings() {
        val queue = target as PersistedQueue
        // The lock is taken on the deque itself, so other code that locks the same deque cannot
        // change it while the string is built. With entries "a" and "b" and separator ",", the
        // saved string is "a,b,", with a separator after every entry. commit() writes
        // synchronously before returning.
        synchronized(queue.items as ArrayDeque<*>) {
            val editor = (queue.prefs as SharedPreferences).edit()
            val key = queue.key as String
            val builder = StringBuilder()
            for (entry in queue.items as ArrayDeque<String>) {
                builder.append(entry)
                builder.append(queue.separator as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }
}
