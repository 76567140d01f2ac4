package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (/veb-user, /veb-server and /delivery): one small HTTP server on a
 * free loopback port, with in-memory state, answering in the app's envelope
 * {"code":"200","msg":"...","body":...}. Each part of the app registers its endpoints from its own
 * *Api class.
 */
public final class BackendServer {
    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with all endpoints registered. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        CoreApi.register(server);
        MallApi.register(server);
        BuyApi.register(server);
        OrdersApi.register(server);
        ForumApi.register(server);
        AccountApi.register(server);
        MusicApi.register(server);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint under its exact path, e.g. "/veb-server/s_2.service". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        byte[] raw = null;
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                envelope.addProperty("code", "404");
                envelope.addProperty("msg", "no such service");
            } else {
                Object body = handler.handle(new Call(exchange, store));
                if (body instanceof byte[]) {
                    raw = (byte[]) body;
                } else {
                    envelope.addProperty("code", "200");
                    envelope.addProperty("msg", "ok");
                    if (body != null) {
                        envelope.add("body", gson.toJsonTree(body));
                    }
                }
            }
        } catch (ApiException e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", "500");
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] out = raw != null ? raw : envelope.toString().getBytes(StandardCharsets.UTF_8);
        String rawType = exchange.getRequestURI().getPath().endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", raw != null ? rawType : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
