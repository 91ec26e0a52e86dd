/*
 * Stand-in for the AI services (Google Gemini generateContent, OpenAI chat completions): an HTTP
 * server on 127.0.0.1 that answers each prompt with its word count and its words in reverse order
 * (a Gemini call with an empty key gets 403).
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One local server answers both AI endpoints: start binds a free port and sets both URL
 * properties, handle answers each request with reply's text, and any body it cannot parse gets
 * 400.
 */
public final class AiServer {
    private static HttpServer server;

    /** Starts on a free port and points the clients' URL settings at it. */
    public static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", AiServer::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("radiology.gemini.url", base + "/v1beta");
        System.setProperty("radiology.openai.url", base + "/v1");
    }

    public static void stop() {
        server.stop(0);
    }

    /** "a b c" gives "3 words: c b a". */
    static String reply(String prompt) {
        String[] words = prompt.trim().split("\\s+");
        StringBuilder text = new StringBuilder(words.length + " words:");
        for (int i = words.length - 1; i >= 0; i--) {
            text.append(' ').append(words[i]);
        }
        return text.toString();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            // Any other path is handled as a chat completion, where the real services would reject
            // a path they do not know.
            if (path.endsWith(":generateContent")) {
                if ("key=".equals(exchange.getRequestURI().getQuery())) {
                    status = 403;
                    answer = new JSONObject().put("error", "API key missing");
                } else {
                    JSONArray contents = request.getJSONArray("contents");
                    String prompt = contents.getJSONObject(contents.length() - 1).getJSONArray("parts").getJSONObject(0).getString("text");
                    answer = new JSONObject().put("candidates", new JSONArray().put(new JSONObject().put("content",
                            new JSONObject().put("role", "model").put("parts", new JSONArray().put(new JSONObject().put("text", reply(prompt)))))));
                }
            } else {
                JSONArray messages = request.getJSONArray("messages");
                String prompt = messages.getJSONObject(messages.length() - 1).getString("content");
                answer = new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message",
                        new JSONObject().put("role", "assistant").put("content", reply(prompt)))));
            }
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
