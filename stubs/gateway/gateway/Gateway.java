/*
 * Stand-in for the app's HTTP gateway (http://gateway.example:8001 and http://api.example:8001), which is
 * not to be had. It serves only the endpoints the app's jobs call, keeps its data in memory, seeded from the
 * JSON files in stubs/gateway/data, checks what the real server checks and changes state on the update calls.
 * Both host names resolve to this machine through stubs/hosts (-Djdk.net.hosts.file).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Gateway {
    public interface Route {
        void handle(Call call) throws IOException;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final int PORT = 8001;
    private static Gateway running;

    /** Seed data: every top-level key of every file in stubs/gateway/data. Routes read and change it. */
    public final Map<String, Object> data = new HashMap<>();
    /** access token -> user name, and refresh token -> user name. An access token lasts TOKEN_MILLIS from when it was issued. */
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    public final Map<String, Long> issued = new HashMap<>();
    public static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000;
    /** Access tokens that a newer login of their user replaced (logged in on another device). */
    public final java.util.Set<String> replaced = new java.util.HashSet<>();
    /** Paths served without a bearer token. */
    public final java.util.Set<String> open = new java.util.HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("gateway stand-in on " + InetAddress.getByName("gateway.example").getHostAddress() + ":" + PORT);
    }

    /** Starts the one gateway of this JVM, or returns it when it already runs. */
    public static synchronized Gateway start() throws IOException {
        if (running == null) {
            Gateway g = new Gateway();
            g.load(new File(System.getProperty("gateway.data", "stubs/gateway/data")));
            g.register();
            g.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("gateway.example"), PORT), 0);
            g.server.createContext("/", g::serve);
            g.server.start();
            running = g;
        }
        return running;
    }

    /** Reloads the seed data and forgets every token, so each test starts from the same state. */
    public static synchronized Gateway reset() throws IOException {
        Gateway g = start();
        synchronized (g) {
            g.data.clear();
            g.accessTokens.clear();
            g.refreshTokens.clear();
            g.issued.clear();
            g.replaced.clear();
            g.load(new File(System.getProperty("gateway.data", "stubs/gateway/data")));
        }
        return g;
    }

    private void register() {
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        DispatchRoutes.register(this);
        TripRoutes.register(this);
        CartRoutes.register(this);
        DriverRoutes.register(this);
    }

    public void route(String path, boolean needsToken, Route route) {
        routes.put(path, route);
        if (!needsToken) {
            open.add(path);
        }
    }

    private void load(File dir) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File f : files) {
            Map<String, Object> m = GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            data.putAll(m);
        }
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call(this, ex);
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                call.status(404, "not found: " + path);
            } else if (!open.contains(path) && call.user() == null) {
                // An unknown or expired bearer token answers data 9, one replaced by a newer login 99: the app's
                // AuthInterceptor refreshes on both.
                call.json(Call.result(401, "token expired", replaced.contains(call.token()) ? 99 : 9));
            } else {
                synchronized (this) {
                    route.handle(call);
                }
            }
        } catch (RuntimeException e) {
            call.json(Call.result(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    /** One request: its query, body and token, and the answer. */
    public static class Call {
        public final Gateway gateway;
        public final HttpExchange exchange;
        public final byte[] body;

        Call(Gateway gateway, HttpExchange exchange) throws IOException {
            this.gateway = gateway;
            this.exchange = exchange;
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            this.body = out.toByteArray();
        }

        public static Map<String, Object> result(int code, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            m.put("data", data);
            return m;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body as a map; an empty body is an empty map. */
        public Map<String, Object> jsonBody() {
            Map<String, Object> m = GSON.fromJson(bodyText(), new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            return m == null ? new LinkedHashMap<>() : m;
        }

        /** The query string, or a form-encoded body, as a map. */
        public Map<String, String> params() {
            Map<String, String> m = new LinkedHashMap<>();
            String q = exchange.getRequestURI().getRawQuery();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String all = (q == null ? "" : q) + (type != null && type.contains("form-urlencoded") ? "&" + bodyText() : "");
            for (String pair : all.split("&")) {
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
            return m;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String token() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            return auth == null || !auth.startsWith("Bearer ") ? null : auth.substring(7);
        }

        /** The user whose unexpired bearer token this call carries, or null. */
        public String user() {
            Long at = gateway.issued.get(token());
            return at == null || System.currentTimeMillis() - at > TOKEN_MILLIS ? null : gateway.accessTokens.get(token());
        }

        public void json(Object answer) throws IOException {
            send(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }

        public void status(int status, String text) throws IOException {
            send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
