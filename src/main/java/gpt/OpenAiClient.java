package gpt;

import ai.AiClient;

import app.callback.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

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
        AiClient.inBackground(() -> {
            JSONObject body = new JSONObject().put("model", model).put("messages", new JSONArray()
                    .put(new JSONObject().put("role", "user").put("content", prompt)));
            return AiClient.post(System.getProperty("radiology.openai.url", DEFAULT_URL) + "/chat/completions",
                    "Bearer " + key, body).getJSONArray("choices").getJSONObject(0)
                    .getJSONObject("message").getString("content");
        }, listener);
    }
}
