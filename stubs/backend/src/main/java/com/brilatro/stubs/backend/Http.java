// Part of the stand-in backend for local runs and tests (not the real server).
// The request wrapper, the error type and a small router (method + path pattern with {params}).
package com.brilatro.stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    /**
     * Who may call a route: GUEST ignores any token (sign-in), PUBLIC takes anyone but a token that
     * is sent must be valid, USER needs a signed-in user.
     */
    enum Access { GUEST, PUBLIC, USER }

    @FunctionalInterface
    interface Handler {
        /** Returns a JSON body for 200, or a {@link Reply} for another status. */
        Object handle(Req r);
    }

    record Reply(int status, Object body) {
    }

    /** An error reply; the body follows what the app's BaseApiResponse/Utils parse. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(Json.str(body, "message"));
            this.status = status;
            this.body = body;
        }
    }

    static ApiError error(int status, String message) {
        return new ApiError(status, Json.obj("success", false, "message", message));
    }

    /** A 422 validation error: errors is an object of field -> message (the LoginErrors shape). */
    static ApiError invalid(String field, String message) {
        return new ApiError(422, Json.obj("success", false, "message", message, "errors", Json.obj(field, message)));
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query;
        final Headers headers;
        final JsonObject body;
        final byte[] raw;
        State.User user;
        String token;

        Req(String method, String path, String rawQuery, Headers headers, JsonObject body, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body == null ? new JsonObject() : body;
            this.raw = raw;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        boolean arabic() {
            return "1".equals(header("x-lang-id"));
        }

        State.User user() {
            if (user == null) throw error(401, "Unauthenticated.");
            return user;
        }

        int path(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw error(404, "Not found.");
            }
        }

        String q(String key) {
            List<String> v = query.get(key);
            if (v == null || v.isEmpty()) return null;
            String s = v.get(0);
            return s == null || s.isBlank() || s.equals("null") ? null : s.trim();
        }

        private static Double num(String s, String key) {
            try {
                return s == null ? null : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw invalid(key, "The " + key + " must be a number.");
            }
        }

        Double qDbl(String key) {
            return num(q(key), key);
        }

        Integer qInt(String key) {
            Double d = qDbl(key);
            return d == null ? null : d.intValue();
        }

        int qInt(String key, int dflt) {
            Integer v = qInt(key);
            return v == null ? dflt : v;
        }

        boolean qFlag(String key) {
            Integer v = qInt(key);
            return v != null && v == 1;
        }

        /** Repeated (a[]=1&a[]=2) or comma separated values; parts that are not numbers are skipped. */
        List<Integer> qInts(String key) {
            List<Integer> out = new ArrayList<>();
            for (String v : query.getOrDefault(key, List.of())) {
                for (String part : v.split(",")) {
                    if (part.trim().matches("-?[0-9]+(\\.[0-9]+)?")) out.add((int) Double.parseDouble(part.trim()));
                }
            }
            return out;
        }

        String b(String key) {
            String s = Json.str(body, key);
            return s == null || s.isBlank() || s.equals("null") ? null : s.trim();
        }

        Double bDbl(String key) {
            return num(b(key), key);
        }

        Integer bInt(String key) {
            Double d = bDbl(key);
            return d == null ? null : d.intValue();
        }

        boolean bBool(String key) {
            String s = b(key);
            return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
        }

        private static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return m;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    static final class Router {
        record Route(String method, String[] parts, Access access, Handler handler) {
        }

        record Match(Route route, Map<String, String> params) {
        }

        private final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Access access, Handler handler) {
            routes.add(new Route(method, pattern.split("/"), access, handler));
        }

        void get(String pattern, Access access, Handler h) {
            add("GET", pattern, access, h);
        }

        void post(String pattern, Access access, Handler h) {
            add("POST", pattern, access, h);
        }

        void put(String pattern, Access access, Handler h) {
            add("PUT", pattern, access, h);
        }

        void delete(String pattern, Access access, Handler h) {
            add("DELETE", pattern, access, h);
        }

        int size() {
            return routes.size();
        }

        List<String> describe() {
            List<String> out = new ArrayList<>();
            for (Route r : routes) out.add(r.method + " " + String.join("/", r.parts));
            return out;
        }

        /** Finds the route; a literal segment wins over a {param} at the same place. */
        Match find(String method, String path, boolean[] pathExists) {
            String[] segs = path.split("/");
            Match best = null;
            int bestLiterals = -1;
            for (Route r : routes) {
                if (r.parts.length != segs.length) continue;
                Map<String, String> params = new HashMap<>();
                int literals = 0;
                boolean ok = true;
                for (int i = 0; i < segs.length && ok; i++) {
                    String p = r.parts[i];
                    if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), segs[i]);
                    else if (p.equals(segs[i])) literals++;
                    else ok = false;
                }
                if (!ok) continue;
                pathExists[0] = true;
                if (r.method.equals(method) && literals > bestLiterals) {
                    best = new Match(r, params);
                    bestLiterals = literals;
                }
            }
            return best;
        }
    }
}
