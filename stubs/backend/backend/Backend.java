// Backend stand-in for this app's server: a small HTTP server (JDK com.sun.net.httpserver + Gson) written from the
// calls in api/Api.java and the models the app reads; it is not the real service. Accounts, verification codes,
// tokens and API keys are kept in memory. No e-mail is sent: a code is printed on System.out. Exchange data come
// from data.json through Exchange. Tests and the start command run it in their JVM (Backend.start(0)); alone:
// java -cp <classes>:gson.jar backend.Backend [port]   (default 18080; data.json from the class path or stubs/backend).
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    static final long TOKEN_LIFE = 24 * 3600000L;

    static class Key {
        String id, name, exchange, apiKey;
        long created;
        int polls; // refresh/state answers "syncing" until the key has been polled twice
    }

    static class User {
        String password;
        final Map<String, Long> tokens = new HashMap<>(); // access token -> expiry (ms)
        final Map<String, Key> keys = new LinkedHashMap<>();
    }

    final HttpServer server;
    final Exchange exchange = new Exchange();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>(); // unused code / last code sent, by e-mail
    final SecureRandom random = new SecureRandom();
    int nextKeyId = 1001;

    Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to this e-mail, or null. */
    public synchronized String code(String email) {
        return sent.get(email);
    }

    /** Creates (or replaces) an account and returns a fresh access token for it. */
    public synchronized String seedUser(String email, String password) {
        User u = new User();
        u.password = password;
        users.put(email, u);
        return token(u);
    }

    /** Binds a key (already synced) to the account and returns its id. */
    public synchronized String seedKey(String email, String name, String exchange, String apiKey) {
        Key k = addKey(users.get(email), name, exchange, apiKey);
        k.polls = 2;
        return k.id;
    }

    /** Moves an asset's USD price (prices move between two refreshes of a screen). */
    public synchronized void setPrice(String asset, double usd) {
        exchange.prices.getAsJsonArray(asset).set(0, new JsonPrimitive(usd));
    }

    /** Expires every issued token: the next request that needs a user answers code "40000". */
    public synchronized void expireTokens() {
        for (User u : users.values()) u.tokens.replaceAll((t, exp) -> 0L);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        form(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        Map<String, Object> answer;
        try {
            answer = route(ex.getRequestURI().getPath().substring(1), p, ex.getRequestHeaders().getFirst("token"));
        } catch (IllegalArgumentException e) {
            answer = fail("500", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("500", "Server error");
        }
        byte[] out = new GsonBuilder().serializeNulls().create().toJson(answer == null ? fail("404", "Not found") : answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        return Exchange.m("code", "200", "msg", msg, "success", true, "data", data);
    }

    static Map<String, Object> fail(String code, String msg) {
        return Exchange.m("code", code, "msg", msg, "success", false, "data", null);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    String token(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.tokens.put(t, System.currentTimeMillis() + TOKEN_LIFE);
        return t;
    }

    Key addKey(User u, String name, String exchange, String apiKey) {
        Key k = new Key();
        k.id = String.valueOf(nextKeyId++);
        k.name = name;
        k.exchange = exchange;
        k.apiKey = apiKey;
        k.created = System.currentTimeMillis();
        u.keys.put(k.id, k);
        return k;
    }

    void checkCode(String email, String code) {
        if (empty(code) || !code.equals(codes.get(email))) throw new IllegalArgumentException("Incorrect verification code");
        codes.remove(email);
    }

    Map<String, Object> route(String path, Map<String, String> p, String token) {
        String email = p.get("email"), password = p.get("password");
        User u = email == null ? null : users.get(email);
        switch (path) {
            case "api/user/getCode":
                if (empty(email) || !email.contains("@")) return fail("500", "Please enter a valid email");
                if ("1".equals(p.get("type")) == (u != null))
                    return fail("500", u != null ? "This email is already registered" : "This email is not registered");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(email, code);
                sent.put(email, code);
                System.out.println("code for " + email + ": " + code);
                return ok("Verification code sent", null);
            case "api/user/register_app":
                if (u != null) return fail("500", "This email is already registered");
                if (empty(password)) return fail("500", "Please enter a password");
                checkCode(email, p.get("code"));
                seedUser(email, password);
                return ok("Registration successful", null);
            case "api/user/reset/password_app":
                if (u == null) return fail("500", "This email is not registered");
                if (empty(password)) return fail("500", "Please enter a password");
                checkCode(email, p.get("code"));
                u.password = password;
                return ok("Password reset successful", null);
            case "api/user/login":
                if (u == null || !u.password.equals(password)) return fail("500", "Incorrect email or password");
                return ok("Login successful", Exchange.m("email", email, "accessToken", token(u),
                        "refreshToken", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong())));
            case "api/ex/api/exchanges":
                List<Object> list = new ArrayList<>();
                for (String[] e : Exchange.EXCHANGES)
                    list.add(Exchange.m("id", Integer.valueOf(e[0]), "exchangeName", e[1], "exchangeLogo", "", "passphrase", !e[2].isEmpty(), "status", "1"));
                return ok("OK", list);
            case "api/user/removeUser":
                token = p.get("token");
        }
        u = null;
        for (Map.Entry<String, User> e : users.entrySet()) {
            Long exp = e.getValue().tokens.get(token);
            if (exp != null && exp > System.currentTimeMillis()) {
                u = e.getValue();
                email = e.getKey();
            }
        }
        if (u == null) return fail("40000", "Login expired, please log in again");
        String id = p.containsKey("id") ? p.get("id") : p.get("apiId");
        Key k = id == null ? null : u.keys.get(id);
        switch (path) {
            case "api/user/removeUser":
                users.remove(email);
                return ok("Account deleted", null);
            case "api/user/info":
                return ok("OK", Exchange.m("email", email));
            case "api/ex/api/ex_list":
                List<Object> groups = new ArrayList<>();
                for (String[] e : Exchange.EXCHANGES) {
                    List<Object> apis = new ArrayList<>();
                    for (Key key : u.keys.values())
                        if (key.exchange.equals(e[1]))
                            apis.add(Exchange.m("id", key.id, "name", key.name, "exchangeId", Integer.valueOf(e[0]), "exchangeName", e[1],
                                    "exchangeNameLogo", "", "createTime", String.valueOf(key.created), "synchronization", key.polls < 2));
                    if (!apis.isEmpty())
                        groups.add(Exchange.m("exchangeId", Integer.valueOf(e[0]), "exchangeName", e[1], "exchangeLogo", "", "exSize", apis.size(), "apis", apis));
                }
                return ok("OK", groups);
            case "api/ex/api/bind":
                String[] ex = null;
                for (String[] e : Exchange.EXCHANGES) if (e[1].equals(p.get("exchangeName"))) ex = e;
                if (ex == null) return fail("500", "Unsupported exchange");
                if (empty(p.get("name"))) return fail("500", "Please enter an API name");
                if (empty(p.get("apiKey")) || empty(p.get("secretKey"))) return fail("500", "API key and secret key are required");
                if (!ex[2].isEmpty() && empty(p.get("passphrase"))) return fail("500", "Passphrase is required");
                for (Key key : u.keys.values())
                    if (key.apiKey.equals(p.get("apiKey"))) return fail("500", "This API key is already bound");
                k = addKey(u, p.get("name").trim(), ex[1], p.get("apiKey").trim());
                return ok("API bound successfully", Exchange.m("id", k.id, "name", k.name, "exchangeId", Integer.valueOf(ex[0]), "createTime", k.created));
            case "api/ex/api/find":
            case "api/ex/api/update":
            case "api/ex/api/delete":
            case "api/ex/api/refresh/state":
                if (k == null) return fail("500", "API key not found");
        }
        switch (path) {
            case "api/ex/api/find":
                return ok("OK", Exchange.m("id", k.id, "name", k.name, "apiKey", k.apiKey, "exchangeName", k.exchange, "createTime", k.created));
            case "api/ex/api/update":
                if (empty(p.get("name"))) return fail("500", "Please enter an API name");
                k.name = p.get("name").trim();
                return ok("Updated successfully", null);
            case "api/ex/api/delete":
                u.keys.remove(k.id);
                return ok("Deleted successfully", null);
            case "api/ex/api/refresh/state":
                int state = ++k.polls > 1 ? 1 : 0;
                return ok("OK", Exchange.m("apiId", k.id, "state", state, "ratio", state == 1 ? 100 : 50));
        }
        List<Key> keys = new ArrayList<>();
        for (Key key : u.keys.values()) if (empty(id) || id.equals(key.id)) keys.add(key);
        Object data = exchange.serve(path, keys, p);
        return data == null ? null : ok("OK", data);
    }
}
