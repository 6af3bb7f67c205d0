// Part of the stand-in backend for local runs and tests (not the real server).
// Starts the HTTP server on 127.0.0.1, reads the token the app's AuthHeaderInterceptor sends
// ("Authorization: Bearer <token>") and hands each request to its route under /api/.
//
// Tests:      StubBackend b = StubBackend.start(0); ... b.baseUrl(); b.lastOtp("500000001"); b.state(); b.stop();
// Standalone: mvn -f stubs/backend/pom.xml -q compile exec:java [-Dport=8080]
package com.brilatro.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Http.Router router = new Http.Router();
    private volatile boolean logRequests;

    private StubBackend(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        Views views = new Views(state, baseUrl());
        new AccountRoutes(state, views).register(router);
        new CatalogRoutes(state, views).register(router);
        new BookingRoutes(state, views).register(router);
        new PlanRoutes(state, views).register(router);
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 with a fresh state from seed.json; port 0 picks a free port. */
    public static StubBackend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubBackend b = new StubBackend(server, new State(Seed.loadDefault()));
            server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/api/", the value for the app's BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last one-time code issued for a phone number (any format: "+966500000001", "0500000001", ...). */
    public String lastOtp(String phone) {
        return state.lastOtp(phone);
    }

    /** The in-memory state, for tests to read or change (e.g. state().payments.get(id).status = "confirmed"). */
    public State state() {
        return state;
    }

    /** "METHOD path" of every route served. */
    public List<String> routes() {
        return router.describe();
    }

    public void logRequests(boolean on) {
        this.logRequests = on;
    }

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        int status;
        Object body;
        try {
            if (!path.startsWith("/api/")) throw Http.error(404, "Not found.");
            String rel = path.substring(5).replaceAll("/+$", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Http.Req r = new Http.Req(method, rel, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), parseJson(raw), raw);
            boolean[] pathExists = {false};
            Http.Router.Match m = router.find(method, rel, pathExists);
            if (m == null) throw pathExists[0] ? Http.error(405, "Method not allowed.") : Http.error(404, "Not found.");
            r.params.putAll(m.params());
            Object result;
            synchronized (state) {
                state.settle();
                authenticate(r, m.route().access());
                result = m.route().handler().handle(r);
            }
            if (result instanceof Http.Reply reply) {
                status = reply.status();
                body = reply.body();
            } else {
                status = 200;
                body = result;
            }
        } catch (Http.ApiError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            body = Json.obj("success", false, "message", "Server error: " + e);
        }
        byte[] out = Json.GSON.toJson(Json.tree(body)).getBytes(StandardCharsets.UTF_8);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (IOException e) {
            // the client went away; nothing to do
        }
        if (logRequests) System.out.println("[stub-backend] " + method + " " + ex.getRequestURI() + " -> " + status);
    }

    private static JsonObject parseJson(byte[] raw) {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        if (!s.startsWith("{")) return null; // empty, multipart or another type: routes read raw bytes themselves
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            throw Http.error(400, "The request body is not valid JSON.");
        }
    }

    /**
     * The app sends "Authorization: Bearer <token>" once signed in. A token that is sent must be
     * known and unexpired (else 401, which the app turns into an UnauthorizedEvent); USER routes
     * also need one. The sign-in routes (GUEST) ignore any token.
     */
    private void authenticate(Http.Req r, Http.Access access) {
        if (access == Http.Access.GUEST) return;
        String h = r.header("Authorization");
        if (h != null && !h.isBlank()) {
            String token = h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h.trim();
            State.User u = state.userForToken(token);
            if (u == null) throw Http.error(401, "Unauthenticated.");
            r.user = u;
            r.token = token;
        }
        if (access == Http.Access.USER && r.user == null) throw Http.error(401, "Unauthenticated.");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : Integer.getInteger("port", 8080);
        StubBackend b = start(port);
        b.logRequests(true);
        System.out.println("[stub-backend] Stand-in backend for local runs and tests (not the real server)");
        System.out.println("[stub-backend] " + b.router.size() + " routes, listening on " + b.baseUrl());
        System.out.println("[stub-backend] One-time codes are printed here when issued. Stop with Ctrl+C.");
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        new CountDownLatch(1).await();
    }
}
