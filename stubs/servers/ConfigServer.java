/*
 * Stand-in for the config host (DispatchRunnable 26's download): an HTTP server on 127.0.0.1 that
 * serves stubs/servers/config/config.json at /config, with {{HOST}} replaced by its own address,
 * and the images of stubs/servers/config/images at /images/<name>.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigServer {
    /** Relative to the project folder, the working folder of runs and tests. */
    private static final File DIR = new File("stubs/servers/config");
    private static HttpServer server;
    private static String base;

    /** Starts on a free port, points the config URL setting at it and returns that URL. */
    public static String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ConfigServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("radiology.config.url", base + "/config");
        return base + "/config";
    }

    public static void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals("/config")) {
            String json = new String(Files.readAllBytes(new File(DIR, "config.json").toPath()), StandardCharsets.UTF_8);
            body = json.replace("{{HOST}}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.startsWith("/images/")) {
            // Only the name is kept, so a path cannot leave the images folder.
            File image = new File(DIR, "images/" + new File(path).getName());
            if (image.isFile()) {
                body = Files.readAllBytes(image.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
