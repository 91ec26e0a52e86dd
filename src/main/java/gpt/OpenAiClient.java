package gpt;

import android.os.Handler;
import android.os.Looper;

import ai.AiClient;

import app.callback.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

import result.CallbackResult;

/**
 * Client for OpenAI's chat completions call. The base URL is the system property
 * "radiology.openai.url"; the listener gets the reply or the failure on the main thread.
 */
public class OpenAiClient {
    public static final String DEFAULT_URL = "https://api.openai.com/v1";

    public final String model;
    public final String key;

    public OpenAiClient(String model, String key) {
        this.model = model;
        this.key = key;
    }

    public void sendMessage(String prompt, ResultListener listener) {
        new Thread(() -> {
            CallbackResult result;
            try {
                JSONObject body = new JSONObject().put("model", model).put("messages", new JSONArray()
                        .put(new JSONObject().put("role", "user").put("content", prompt)));
                JSONObject reply = AiClient.post(System.getProperty("radiology.openai.url", DEFAULT_URL)
                        + "/chat/completions", "Bearer " + key, body);
                result = new CallbackResult(reply.getJSONArray("choices").getJSONObject(0)
                        .getJSONObject("message").getString("content"), null);
            } catch (Exception e) {
                result = new CallbackResult(null, e);
            }
            CallbackResult done = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(done));
        }).start();
    }
}
