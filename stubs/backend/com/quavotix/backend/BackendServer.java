package com.quavotix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (the host in utils/MyUrl): an HTTP server on the loopback
 * address that answers the app's endpoints from the in-memory State (endpoints.md). start() runs it
 * once per class loader (each Robolectric sandbox loads its own MyUrl, so each gets its own server)
 * and points "quavotix.baseUrl" at it; call it before MyUrl loads. Also serves the seed images
 * (img/...) and uploaded files (uploads/...).
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Api.Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static State state;

    private BackendServer() {
    }

    /** Starts the server unless it runs, sets System property "quavotix.baseUrl" and returns it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                InetAddress host = InetAddress.getLoopbackAddress();
                HttpServer s = HttpServer.create(new InetSocketAddress(host, 0), 0);
                state = new State("http://" + host.getHostAddress() + ":" + s.getAddress().getPort() + "/");
                registerAreas();
                s.createContext("/", BackendServer::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread, so that its dispatcher thread is one too
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("quavotix.baseUrl", state.base);
        return state.base;
    }

    /** The running server's data, e.g. state().lastSmsCode(mobile); starts the server if needed. */
    public static State state() {
        start();
        return state;
    }

    static synchronized void route(String path, Api.Handler h) {
        if (ROUTES.put(norm(path), h) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /** Lower case, repeated "/" collapsed, no "/" at the ends; the entry script xn_api.php counts as userapi. */
    static String norm(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return p.startsWith("xn_api.php/") ? "userapi/" + p.substring("xn_api.php/".length()) : p;
    }

    /** Calls register() of every class named *Api in this package. */
    private static void registerAreas() throws IOException {
        URL here = BackendServer.class.getResource("BackendServer.class");
        String[] names;
        try {
            names = new File(here.toURI()).getParentFile().list((dir, n) -> n.matches("\\w+Api\\.class"));
        } catch (Exception e) {
            throw new IOException("endpoint classes not found beside " + here, e);
        }
        Arrays.sort(names);
        for (String n : names) {
            try {
                Class<?> c = Class.forName(BackendServer.class.getPackage().getName() + "." + n.replace(".class", ""),
                        true, BackendServer.class.getClassLoader());
                Method register = c.getDeclaredMethod("register");
                register.invoke(null);
            } catch (NoSuchMethodException e) {
                // not an endpoint class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + n, e);
            }
        }
    }

    private static void serve(HttpExchange ex) {
        try {
            // the path is taken as it was sent, so a doubled slash cannot parse as an authority
            String raw = ex.getRequestURI().toString().replaceFirst("[?#].*", "");
            String path = norm(URLDecoder.decode(raw, StandardCharsets.UTF_8));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("img/") || path.startsWith("uploads/")) {
                file(ex, path);
                return;
            }
            Api.Handler h = ROUTES.get(path);
            if (h == null) {
                System.err.println("backend: no endpoint " + raw);
                send(ex, 404, envelope(new Api.Reply(0, "接口不存在", null)), "application/json;charset=utf-8");
                return;
            }
            String out;
            synchronized (state) {
                Req r = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body, state);
                Api.Reply reply;
                try {
                    reply = h.handle(r);
                } catch (Api.Fail f) {
                    reply = new Api.Reply(f.code, f.getMessage(), null);
                }
                out = envelope(reply);
            }
            send(ex, 200, out, "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, envelope(new Api.Reply(0, String.valueOf(e), null)), "application/json;charset=utf-8");
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static String envelope(Api.Reply r) {
        Map<String, Object> env = Api.m("code", r.code, "msg", r.msg,
                "time", String.valueOf(Instant.now().getEpochSecond()), "data", r.data);
        return GSON.toJson(env);
    }

    private static void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] bytes = null;
        String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        if (path.startsWith("img/")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("img/" + name)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        } else {
            synchronized (state) {
                Req.Upload u = state.uploads.get(name);
                if (u != null) {
                    bytes = u.bytes;
                    type = u.type;
                }
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
