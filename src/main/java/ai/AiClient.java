/*
 * Sends a prompt to a generative-text REST endpoint and delivers the reply text asynchronously.
 * generateReply builds the URL and JSON body and hands a Callable to inBackground, which runs it
 * on a new thread and posts a CallbackResult back to the main looper. The Callable calls post,
 * which does a blocking HTTP POST. Any exception, whether from the network or from a reply missing
 * the expected fields, ends up in the CallbackResult instead of escaping.
 */
package ai;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import result.CallbackResult;

/**
 * Client for Google's Gemini generateContent REST call. The base URL is the system property
 * "radiology.gemini.url"; the listener gets the reply or the failure on the main thread.
 */
public class AiClient {
    public static final String DEFAULT_URL = "https://generativelanguage.googleapis.com/v1beta";

    public final String model;
    public final String key;

    public AiClient(String model, String key) {
        this.model = model;
        this.key = key;
    }

    public void generateReply(String prompt, ResultListener listener) {
        inBackground(() -> {
            // Only the key is URL-encoded, so the model name must already be URL-safe. For model
            // "m" and key "k" the URL is the base followed by "/models/m:generateContent?key=k".
            String url = System.getProperty("radiology.gemini.url", DEFAULT_URL) + "/models/"
                    + model + ":generateContent?key=" + URLEncoder.encode(key, "UTF-8");
            // The body has the shape {"contents":[{"parts":[{"text":prompt}]}]}: one content entry
            // with a single text part.
            JSONObject body = new JSONObject().put("contents", new JSONArray()
                    .put(new JSONObject().put("parts", new JSONArray()
                            .put(new JSONObject().put("text", prompt)))));
            // Only the first part of the first candidate is read. If any of these keys or indexes
            // is missing, a JSONException is thrown and reaches the listener as a failure.
            return post(url, null, body).getJSONArray("candidates").getJSONObject(0)
                    .getJSONObject("content").getJSONArray("parts").getJSONObject(0).getString("text");
        }, listener);
    }

    /** Runs the call off the main thread; the listener gets its text, or its failure, on the main thread. */
    public static void inBackground(Callable<String> call, ResultListener listener) {
        // Each call starts its own thread, with no pool and no cap on how many can run at once.
        new Thread(() -> {
            CallbackResult result;
            try {
                result = new CallbackResult(call.call(), null);
            } catch (Exception e) {
                result = new CallbackResult(null, e);
            }
            // The lambda below needs a variable that is assigned once, so the result is copied
            // into done.
            CallbackResult done = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(done));
        }).start();
    }

    /**
     * Posts a JSON body and reads the JSON answer. An HTTP error status throws from
     * getInputStream.
     */
    public static JSONObject post(String url, String authorization, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // generateReply passes null here because its key travels in the query string.
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            // Closing the output stream finishes the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The loop ends when read returns -1 at end of stream, or 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }
}
