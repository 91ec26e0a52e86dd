/*
 * Runs one of nineteen small tasks, chosen by the integer kind, on a target and payload whose
 * types depend on that kind. Most branches forward a value to a callback, complete a future or
 * result holder with a computed value or an exception, or run a task under thread settings. Any
 * other kind parses a JSON document into ContentRepository's shared static lists and stores
 * optional settings and the raw document in preferences. It then shuts down an executor and moves
 * the splash screen on. Callers must pass exactly the types the chosen branch casts to, or run
 * throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.widget.Toast
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.consent_sdk.v_2
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.tortarix.radiology.Activities.SplashActivity
import com.tortarix.radiology.R
import b7.Delegate
import f0.FontLoadCallback
import g.ScopedRunner
import h5.ResultCallback
import h7.IntentHandler
import h7.RegistrationClient
import i2.ForegroundCallback
import i2.WorkerHolder
import o8.UiDispatcher
import o8.UiTask
import p6.Provider
import p6.ResultCollector
import bridge.AppBridge
import p8.DialogBuilder
import q2.WorkRequest
import q6.ThreadConfig
import q6.TaskHolder
import s2.CancelledMarker
import s2.WorkFuture
import sb.Task
import t.ResultSetter
import data.ContentRepository
import a7.Result
import model.Article
import model.Category
import model.Item
import model.Reference
import model.Question
import model.Level
import gc.EventConsumer
import h2.StopException
import j7.TaskWrapper
import n2.ObserverEntry
import o2.SessionController
import pc.EventRecord
import r2.WorkerRunner
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ExecutorService

/**
 * Runs one of several small tasks on [target] with [payload], selected by [kind].
 */
class PayloadDispatchRunnable(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
    /**
     * The casts to generic types cannot be checked at runtime, so the warning is suppressed for
     * the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 through 18 each have their own branch; every other value, including negatives,
        // falls to the else branch and its JSON parsing.
        when(kind){
            0 -> (target as RemovalListener<Any?, Any?>).onRemoval(payload as RemovalNotification<Any?, Any?>)
            1 -> (target as FontLoadCallback).onFontRetrieved(payload as Typeface)
            // jobFinished is the JobService call that ends the job; passing false asks the
            // scheduler not to reschedule it.
            2 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
            3 ->{
                val task: Runnable = payload as Runnable
                val runner: ScopedRunner = target as ScopedRunner
                // The finally block makes scheduleNext run even when the task throws, so the
                // runner still moves on to its next task; the exception then continues to
                // propagate out of run.
                try {
                    task.run()
                } finally {
                    runner.scheduleNext()
                }
            }
            4 -> {
                // The cast of target only checks its type; the intent is handled by the static
                // handleIntent, not by a method on target.
                val fcmIntent: Intent = payload as Intent
                target as IntentHandler
                IntentHandler.handleIntent(fcmIntent)
            }
            5 ->{
                // The token call runs on whichever thread runs this runnable. Its value or any
                // Exception completes the callback, so the callback is settled either way; a
                // Throwable that is not an Exception is not caught.
                val callback: ResultCallback<Any?> = payload as ResultCallback<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    callback.setResult(messaging.blockingGetToken())
                } catch (exception: java.lang.Exception) {
                    callback.setException(exception)
                }
            }
            6 -> {
                // Same pattern as kind 5: the fetched result or the Exception it throws is
                // delivered to the callback.
                val callback = payload as ResultCallback<Any?>
                val registrationClient = target as RegistrationClient
                try {
                    callback.setResult(registrationClient.fetchResult())
                } catch (exception: java.lang.Exception) {
                    callback.setException(exception)
                }
            }

            7 -> (target as ForegroundCallback).onExecuted(payload as WorkRequest, false)
            8 -> {
                (target as WorkerHolder).apply {
                    // If the holder's resultFuture already holds the cancellation marker, the
                    // payload future is cancelled with interruption allowed; otherwise nothing
                    // happens.
                    payload as WorkFuture<*>
                    if (resultFuture.value is CancelledMarker) payload.cancel(true)
                }
            }
            9 -> (target as EventConsumer<EventRecord>).accept(payload as EventRecord)
            10 -> {
                // currentState is read again for each observer, and it is stored in currentValue
                // before updateCallback is invoked with it. An empty list does nothing.
                val observers = target as List<ObserverEntry>
                payload as SessionController
                for (observer in observers) {
                    val state = payload.currentState
                    observer.currentValue = state
                    observer.updateCallback(observer.callback, state)
                }
            }
            11 -> {
                // A UiTask built with mode 0 is posted to the activity's UI thread; runOnUiThread
                // runs it at once if the caller is already on that thread.
                val dispatcher = target as UiDispatcher
                val task = UiTask(dispatcher, 0)
                (payload as Activity).runOnUiThread(task)
            }
            12 -> {
                // A one-shot provider. The check throws IllegalStateException if a result was
                // already provided.
                target as Provider<Any?>
                val provided = payload as Result<Any?>
                check(target.delegate === Provider.NOT_PROVIDED) { "provide() can be called only once." }
                // The handler is taken and cleared, and the delegate is set, under the target's
                // lock so those steps happen together. The handler is called after the lock is
                // released, so its code never runs while holding the lock. A handler must have
                // been registered; null throws at the !! assertion.
                var handler: Delegate<Any?>?
                synchronized(target) {
                    handler = target.handler
                    target.handler = null
                    target.delegate = provided
                }
                handler!!.handle(provided)
            }
            13 -> {
                target as ResultCollector<Any?>
                val finalResult = payload as Result<Any?>
                // If values is still null, the whole Result waits in pending. Otherwise only its
                // unwrapped value is appended. Example: with values = [1] and a Result holding 2,
                // values becomes [1, 2].
                synchronized(target) {
                    val resultList = target.values
                    if (resultList == null) {
                        target.pending.add(finalResult)
                    } else {
                        resultList.add(finalResult.get())
                    }
                }
            }
            14 -> {
                // Priority and StrictMode policy are applied to the current thread before the task
                // runs and are not restored afterwards. A null policy leaves the thread's policy
                // unchanged.
                val config: ThreadConfig = target as ThreadConfig
                Process.setThreadPriority(config.threadPriority)
                config.threadPolicy?.let(StrictMode::setThreadPolicy)
                val task: Runnable = payload as Runnable
                task.run()
            }
            15 ->{
                // The callable's return value or its Exception is written into the wrapper's
                // holder, so the holder is always completed unless a non-Exception Throwable
                // escapes.
                val callable = target as Callable<*>
                val wrapper = payload as TaskWrapper<*>
                val resultSetter: ResultSetter<Any?> = wrapper.holder as TaskHolder<Any?>
                try {
                    resultSetter.set(callable.call())
                } catch (e: Exception) {
                    resultSetter.setException(e)
                }
            }
            16 -> {
                // If the runner's own future was cancelled, the payload future is cancelled too.
                // Otherwise the payload future follows the worker's foreground-info future and
                // completes when it does.
                val runner = target as WorkerRunner
                val future = payload as WorkFuture<Any?>
                if (runner.future.value is CancelledMarker) {
                    future.cancel(true)
                } else {
                    future.setFuture(runner.worker.getForegroundInfoAsync())
                }
            }
            17 -> {
                val dispatcher = target as v_2
                // prepare is called before the task is added to the dispatcher's queue, so
                // whatever consumes the queue only sees tasks that are already prepared.
                val task: Task = payload as Task
                task.prepare()
                (dispatcher.b as ConcurrentLinkedDeque<Task>).add(task)
            }
            18 -> {
                val worker = target as ConstraintTrackingWorker
                val future = payload as ListenableFuture<ListenableWorker.Result>
                // The constraint check and the future update happen as one step with respect to
                // any other code holding worker.lock. Unmet constraints set the future to a
                // StopException; otherwise it follows the payload future.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(StopException())
                    } else {
                        worker.future.setFuture(future)
                    }
                }
            }
            else -> {
                // Required sections sit under "Modules": TROA-MS, TROA-MI, TRV, Rachis, Crane and
                // Mammography. A missing key or wrong type in any of them throws JSONException,
                // which jumps to the catch at the bottom. Sections cleared and refilled before the
                // failure keep what was added so far.
                val repository = target as ContentRepository
                val json = payload as String
                val prefs = repository.preferences

                try {
                    val mainObject = JSONObject(json)
                    val appBody = mainObject.getJSONObject("Modules")

                    val troa = appBody.getJSONArray("TROA-MS")

                    // Each list is cleared before it is refilled, so running this again replaces
                    // entries rather than adding duplicates.
                    ContentRepository.troaMsCategories.clear()

                    val appContext = repository.context

                    // Each category element becomes a Category of Items. Example:
                    // {"category":"A","content":[{"title":"T","paragraph":["p1","p2"]}]} gives
                    // Category("A", [Item(labels, holder_troa_ms, "T", ["p1","p2"])]).
                    for (i in 0 until troa.length()){
                        val element = troa.getJSONObject(i)

                        val category = element.getString("category")

                        val content = element.getJSONArray("content")

                        val items = ArrayList<Item>()

                        for (j in 0 until content.length()){
                            val rawItem = content.getJSONObject(j)

                            val title = rawItem.getString("title")

                            val rawParagraphs = rawItem.getJSONArray("paragraph")

                            val paragraphTexts = ArrayList<String>()

                            for (k in 0 until rawParagraphs.length()) paragraphTexts.add(rawParagraphs.getString(k))

                            // The label array holds the short and long section names from
                            // resources, followed by the category name.
                            val item = Item(arrayOf(appContext.getString(R.string.radiology_osteoarticulaire_superieur_simple), appContext.getString(R.string.radiology_osteoarticulaire_superieur), category), R.drawable.holder_troa_ms, title, paragraphTexts)

                            items.add(item)
                        }

                        ContentRepository.troaMsCategories.add(Category(category, items))
                    }

                    // Same two-level category/content shape as TROA-MS, with its own label strings
                    // and drawable.
                    val troa_mi = appBody.getJSONArray("TROA-MI")

                    ContentRepository.troaMiCategories.clear()

                    for (i in 0 until troa_mi.length()){
                        val element = troa_mi.getJSONObject(i)

                        val category = element.getString("category")

                        val content = element.getJSONArray("content")

                        val items = ArrayList<Item>()

                        for (j in 0 until content.length()){
                            val rawItem = content.getJSONObject(j)

                            val title = rawItem.getString("title")

                            val rawParagraphs = rawItem.getJSONArray("paragraph")

                            val paragraphTexts = ArrayList<String>()

                            for (k in 0 until rawParagraphs.length()) paragraphTexts.add(rawParagraphs.getString(k))

                            val item = Item(arrayOf(appContext.getString(R.string.radiology_osteoarticulaires_simple), appContext.getString(R.string.radiology_osteoarticulaires), category), R.drawable.holder_troa_mi, title, paragraphTexts)

                            items.add(item)
                        }

                        ContentRepository.troaMiCategories.add(Category(category, items))
                    }

                    // Same category/content shape, with the TRV labels and drawable.
                    val trv = appBody.getJSONArray("TRV")

                    ContentRepository.trvCategories.clear()

                    for (i in 0 until trv.length()){
                        val rawCategory = trv.getJSONObject(i)

                        val category = rawCategory.getString("category")

                        val content = rawCategory.getJSONArray("content")

                        val items = ArrayList<Item>()

                        for (j in 0 until content.length()) {
                            val rawItem = content.getJSONObject(j)

                            val title = rawItem.getString("title")
                            val rawParagraphs = rawItem.getJSONArray("paragraph")

                            val paragraphTexts = ArrayList<String>()

                            for (k in 0 until rawParagraphs.length()) paragraphTexts.add(rawParagraphs.getString(k))

                            val it = Item(arrayOf(appContext.getString(R.string.radiology_viscerales_simple), appContext.getString(R.string.radiology_viscerales), category), R.drawable.holder_trv, title, paragraphTexts)
                            items.add(it)
                        }

                        ContentRepository.trvCategories.add(Category(category, items))
                    }

                    // Same category/content shape, with the Rachis labels and drawable.
                    val rachis = appBody.getJSONArray("Rachis")

                    ContentRepository.rachisCategories.clear()

                    for (i in 0 until rachis.length()){
                        val rawCategory = rachis.getJSONObject(i)

                        val category = rawCategory.getString("category")

                        val content = rawCategory.getJSONArray("content")

                        val items = ArrayList<Item>()

                        for (j in 0 until content.length()) {
                            val rawItem = content.getJSONObject(j)

                            val title = rawItem.getString("title")
                            val rawParagraphs = rawItem.getJSONArray("paragraph")

                            val paragraphTexts = ArrayList<String>()
                            for (k in 0 until rawParagraphs.length()) paragraphTexts.add(rawParagraphs.getString(k))

                            val it = Item(arrayOf(appContext.getString(R.string.radiology_rachis_simple), appContext.getString(R.string.radiology_rachis), category), R.drawable.holder_rachis, title, paragraphTexts)
                            items.add(it)
                        }

                        ContentRepository.rachisCategories.add(Category(category, items))
                    }

                    // Crane is a flat list of titled items with no category level, so its label
                    // array has only two entries.
                    val crane = appBody.getJSONArray("Crane")
                    ContentRepository.craneItems.clear()
                    for (i in 0 until crane.length()){
                        val element = crane.getJSONObject(i)
                        val title = element.getString("title")
                        val paragraphs = element.getJSONArray("paragraph")
                        val paragraphTexts = ArrayList<String>()
                        for (k in 0 until paragraphs.length()) paragraphTexts.add(paragraphs.getString(k))
                        ContentRepository.craneItems.add(Item(arrayOf(appContext.getString(R.string.radiology_neuron_simple), appContext.getString(R.string.radiology_neuron)), R.drawable.holder_neuron, title, paragraphTexts))
                    }

                    // Mammography is also flat. Its first label is an empty string rather than a
                    // resource string.
                    val mammography = appBody.getJSONArray("Mammography")
                    ContentRepository.mammographyItems.clear()
                    for (i in 0 until mammography.length()){
                        val element = mammography.getJSONObject(i)
                        val title = element.getString("title")
                        val paragraphs = element.getJSONArray("paragraph")
                        val paragraphTexts = ArrayList<String>()
                        for (k in 0 until paragraphs.length()) paragraphTexts.add(paragraphs.getString(k))
                        ContentRepository.mammographyItems.add(Item(arrayOf("", appContext.getString(R.string.radiology_mammography)), R.drawable.holder_mammo, title, paragraphTexts))
                    }

                    // The optional sections below are skipped when missing or malformed.
                    try {
                        // Each optional list is cleared before its key is looked up. A missing
                        // section therefore leaves the list empty rather than keeping old data. A
                        // failure partway keeps the levels already added.
                        ContentRepository.quizLevels.clear()
                        val quizGame = mainObject.getJSONArray("QuizGame")
                        for (i in 0 until quizGame.length()) {
                            val rawLevel = quizGame.getJSONObject(i)
                            val level = rawLevel.getString("level")
                            // getBoolean throws if isNew is absent or not boolean-like, and that
                            // failure aborts the rest of the quiz section.
                            val isNew = rawLevel.getBoolean("isNew")
                            val quizList = rawLevel.getJSONArray("quizList")
                            val quizzes = ArrayList<Question>()
                            for (j in 0 until quizList.length()) {
                                val rawQuiz = quizList.getJSONObject(j)
                                val question = rawQuiz.getString("question")
                                val image = rawQuiz.getString("image")
                                val rawAnswers = rawQuiz.getJSONArray("answer")
                                val answers = ArrayList<String>()
                                for (k in 0 until rawAnswers.length()) answers.add(rawAnswers.getString(k))
                                val rawFakeAnswers = rawQuiz.getJSONArray("fakeAnswer")
                                val fakeAnswers = ArrayList<String>()
                                for (k in 0 until rawFakeAnswers.length()) fakeAnswers.add(rawFakeAnswers.getString(k))
                                // The position j within the level's quizList is passed as the
                                // question's last argument, so numbering restarts at 0 in each
                                // level.
                                quizzes.add(Question(question, image, answers, fakeAnswers, j))
                            }
                            ContentRepository.quizLevels.add(Level(level, quizzes, isNew))
                        }
                    } catch (exception: Exception) {
                    }

                    try {
                        ContentRepository.articles.clear()
                        // A missing "Articles" array leaves the list empty; a bad entry stops the
                        // section, but the articles before it stay.
                        val articles = mainObject.getJSONArray("Articles")
                        for (i in 0 until articles.length()) {
                            val element = articles.getJSONObject(i)
                            val title = element.getString("title")
                            val image = element.getString("image")
                            val paragraphs = element.getJSONArray("paragraph")
                            val paragraphTexts = ArrayList<String>()
                            for (k in 0 until paragraphs.length()) paragraphTexts.add(paragraphs.getString(k))
                            ContentRepository.articles.add(Article(title, image, paragraphTexts))
                        }
                    } catch (exception: Exception) {
                    }

                    try {
                        ContentRepository.notions.clear()
                        // Notions use the two-argument Item form, with a title and paragraphs only
                        // and no labels or drawable.
                        val notions = mainObject.getJSONArray("Notions")
                        for (i in 0 until notions.length()) {
                            val element = notions.getJSONObject(i)
                            val title = element.getString("title")
                            val paragraphs = element.getJSONArray("paragraph")
                            val paragraphTexts = ArrayList<String>()
                            for (k in 0 until paragraphs.length()) paragraphTexts.add(paragraphs.getString(k))
                            ContentRepository.notions.add(Item(title, paragraphTexts))
                        }
                    } catch (exception: Exception) {
                    }

                    try {
                        // Each reference needs both "reference" and "url" strings; the first entry
                        // missing either stops the section.
                        ContentRepository.references.clear()
                        val references = mainObject.getJSONArray("References")
                        for (i in 0 until references.length()) {
                            val element = references.getJSONObject(i)
                            val reference = element.getString("reference")
                            val url = element.getString("url")
                            ContentRepository.references.add(Reference(reference, url))
                        }
                    } catch (exception: Exception) {
                    }

                    try {
                        val builder = StringBuilder()
                        // The ChatKey strings are joined with commas and no trailing comma.
                        // Example: ["k1","k2","k3"] gives "k1,k2,k3", one key gives it alone, and
                        // an empty array gives an empty string. Unlike the lists above, nothing is
                        // cleared here, so a missing ChatAI keeps the previously stored values.
                        val chatAi = mainObject.getJSONObject("ChatAI")
                        val chatModule = chatAi.getString("ChatModule")
                        val chatKeys = chatAi.getJSONArray("ChatKey")
                        for (i in 0 until chatKeys.length()) {
                            builder.append(chatKeys.getString(i))
                            if (i < chatKeys.length() - 1) {
                                builder.append(",")
                            }
                        }
                        val keys = builder.toString()
                        try {
                            // The module name and joined keys are written under "AIModule" and
                            // "AIkeys"; apply writes asynchronously.
                            val editor = prefs.editor
                            editor.putString("AIModule", chatModule)
                            editor.putString("AIkeys", keys)
                            editor.apply()
                        } catch (exception: Exception) {
                        }
                    } catch (exception: Exception) {
                    }

                    // hasAds becomes true only if all three ad fields were read, the writes ran
                    // without an exception, and at least one id is non-empty. A banner of "" with
                    // an interstitial of "x" still counts.
                    var hasAds = false
                    try {
                        val adController = mainObject.getJSONObject("AdController")
                        val bannerId = adController.getString("bannerId")
                        val interstitialId = adController.getString("interstitialId")
                        val interval = adController.getInt("intervalAd")
                        try {
                            val editor = repository.adPreferences.editor
                            editor.putString("ad-banner", bannerId)
                            editor.putString("ad-interstitial", interstitialId)
                            editor.putInt("ad-interval", interval)
                            editor.apply()
                            if (bannerId.isNotEmpty() || interstitialId.isNotEmpty()) {
                                hasAds = true
                            }
                        } catch (exception: Exception) {
                        }
                    } catch (exception: Exception) {
                    }

                    // The whole parsed document is stored under "appData". This runs only after
                    // every required section parsed successfully.
                    val appData = mainObject.toString()
                    val editor = prefs.editor
                    editor.putString("appData", appData)
                    editor.apply()
                    // Nothing below runs without a listener. The executor shut down belongs to the
                    // listener's source repository, and the shutdown happens before any screen
                    // change.
                    val listener = repository.listener
                    if (listener != null) {
                        val executor: ExecutorService = (listener.source as ContentRepository).executor
                        if (!executor.isShutdown) {
                            executor.shutdown()
                        }
                        val activity = listener.host as SplashActivity
                        // With ads configured, a dialog is shown with an AppBridge(activity, 12)
                        // listener. The return skips proceed here, leaving the next step to that
                        // listener.
                        if (hasAds) {
                            DialogBuilder(activity).listener = AppBridge(activity, 12)
                            return
                        }
                        // Without ads the splash activity proceeds at once.
                        SplashActivity.proceed(activity)
                    }
                }catch (exception: JSONException){
                    // On a JSON failure the splash screen still shuts down the executor and
                    // proceeds, then shows a short toast. Exceptions other than JSONException,
                    // such as a failed cast, are not caught here.
                    val listener = repository.listener
                    if (listener != null) {
                        exception.message
                        val executor: ExecutorService = (listener.source as ContentRepository).executor
                        if (!executor.isShutdown) {
                            executor.shutdown()
                        }
                        val activity = listener.host as SplashActivity
                        SplashActivity.proceed(activity)
                        Toast.makeText(activity.applicationContext, "connexion failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

}
