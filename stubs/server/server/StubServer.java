package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's PHP backend, which can't be had here: a small HTTP server on this machine that
 * answers the app's endpoints from one in-memory store (see Store), loaded from data.json.
 * Form-encoded POSTs (and multipart uploads) in, JSON out as {status, msg, result}; status 10001 is success.
 * Start it alone with Main (see the README); tests start it in-process on a free port.
 */
public class StubServer {
    public static final int OK = 10001;
    public static final int FAIL = 10002;
    public static final int TOKEN_INVALID = 10003;

    /** One endpoint: computes its reply from the request and the store. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refusal the app handles: comes back as a non-10001 status with a message. */
    public static class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }

        public Refusal(String msg) {
            this(FAIL, msg);
        }
    }

    /** A reply whose msg is not the default "成功" (some beans check for "ok"). */
    public static class Reply {
        final String msg;
        final Object result;

        public Reply(String msg, Object result) {
            this.msg = msg;
            this.result = result;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Endpoints.registerAll(this);
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (its setting bluecar.server). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    /** Where an uploaded file is served back from. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/uploads/" + name;
    }

    /** The address a stored upload path (/uploads/…) is served from, for a player that opens it as it comes. */
    String served(String path) {
        return path.startsWith("/uploads/") ? fileUrl(path.substring("/uploads/".length())) : path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                Path file = store.uploadDir().resolve(path.substring("/uploads/".length())).normalize();
                if (!file.startsWith(store.uploadDir()) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                }
                return;
            }
            String route = path.replaceFirst("^/(index\\.php/)?", "");
            Endpoint endpoint = routes.get(route);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + route).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(this, readBody(exchange), exchange.getRequestHeaders().getFirst("Content-Type"));
            Object reply;
            try {
                Object result = endpoint.handle(request);
                reply = result instanceof Reply ? reply(OK, ((Reply) result).msg, ((Reply) result).result)
                        : reply(OK, "成功", result);
            } catch (Refusal refusal) {
                reply = reply(refusal.status, refusal.getMessage(), null);
            }
            String json = gson.toJson(reply);
            if (Boolean.getBoolean("bluecar.server.log")) {
                System.out.println("[server] " + route + " " + request.params + " -> " + json);
            }
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> reply(int status, String msg, Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("result", result);
        return reply;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    /** Starts the stand-in alone: java server.StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, Store.load()).start();
        System.out.println("Server stand-in on " + server.baseUrl());
    }
}
