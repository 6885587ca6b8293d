// Local stand-in for the app's backend servers: one HTTP server on 127.0.0.1 that answers the main
// REST API (at the root, and also under /api/), Recotap (/reco/), the Brightcove tracker
// (/metrics/v2/), JW media, the corona widget, text pages and images, all computed from the JSON
// files in the directory named by the system property stub.backend.data (default stubs/data/backend).
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;

/**
 * Runs one HTTP server per port on the loopback address. Each request becomes a Req, is sent by
 * path to the Taboola page or service handlers, ServiceApi or MainApi, and gets the Reply they
 * return written back. start keeps one instance per port for this class loader in RUNNING and
 * records the base URL JVM-wide in a system property. A second class loader therefore gets an
 * instance with no HttpServer, which reaches the live one through HTTP and the keeper thread.
 * Failures become JSON error replies: an ApiError keeps its code, and any other runtime exception
 * gives 500.
 */
public final class BackendServer {
    /** This class loader's servers. The JVM-wide record is the system property stub.backend.port.<port> (= baseUrl). */
    private static final Map<Integer, BackendServer> RUNNING = new ConcurrentHashMap<>();
    /**
     * With HTML escaping off, characters such as < and = in URLs and text go out as they are
     * rather than as unicode escapes.
     */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The port asked for (the key for start/stop) and the one actually bound (differs only for 0). */
    public final int port, boundPort;
    public final String baseUrl;
    final ServiceApi services;
    private final MainApi api;
    /** Null when this object stands for a server another class loader of this JVM started (e.g. a Robolectric sandbox). */
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        this.port = port;
        // Backlog 0 leaves the queue length to the system default. Port 0 binds a free port, which
        // is read back into boundPort.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        boundPort = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + boundPort;
        // The data is loaded only after binding, because every URL it builds needs the bound port.
        BackendData data = new BackendData(Paths.get(System.getProperty("stub.backend.data", "stubs/data/backend")), baseUrl);
        api = new MainApi(data);
        services = new ServiceApi(data);
        // Daemon threads do not keep the JVM alive, and the cached pool serves requests
        // concurrently.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in-" + boundPort);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        Thread keeper = new Thread(() -> { // lets another class loader's stop() reach this server
            try {
                // Sleeps until interrupted; that interrupt, from stop in either class loader, is
                // what shuts the server down.
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                // Calls this loader's stop, which returns at once if the port's property no longer
                // names this server.
                stop();
            }
        }, keeperName(port));
        keeper.setDaemon(true);
        keeper.start();
        // Written last, so another loader that sees the property finds a server already running.
        System.setProperty(key(port), baseUrl);
    }

    /**
     * Stands for a server another class loader runs: only the URL and ports are known, so stop and
     * trackerEvents go through the keeper thread and HTTP instead.
     */
    private BackendServer(int port, String runningUrl) {
        this.port = port;
        baseUrl = runningUrl;
        // Read from the recorded URL, so for a server started on port 0 this is the real port.
        boundPort = URI.create(runningUrl).getPort();
        services = null;
        api = null;
        http = null;
        pool = null;
    }

    private static String key(int port) {
        return "stub.backend.port." + port;
    }

    private static String keeperName(int port) {
        return "backend-stand-in-keeper-" + port;
    }

    /** Starts the server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static BackendServer start(int port) {
        // String.intern returns one object for equal strings across the JVM, so every class loader
        // locks on the same monitor for a port.
        synchronized (key(port).intern()) {
            String running = System.getProperty(key(port));
            BackendServer server = RUNNING.get(port);
            // An entry is reused only while the property still names its URL. Once the server is
            // stopped elsewhere, the property is gone or different, and a fresh instance replaces
            // the entry.
            if (server != null && server.baseUrl.equals(running)) return server;
            try {
                // A recorded URL means a server already runs on this port, so this loader only
                // gets the proxy; otherwise it binds a new server.
                server = running != null ? new BackendServer(port, running) : new BackendServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
            }
            RUNNING.put(port, server);
            return server;
        }
    }

    public void stop() {
        if (http == null) { // the server belongs to another class loader: its keeper thread stops it
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getName().equals(keeperName(port))) {
                    t.interrupt();
                    try {
                        // Waits up to five seconds for each keeper thread to finish shutting its
                        // server down.
                        t.join(5000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            return;
        }
        synchronized (key(port).intern()) {
            // An instance whose URL no longer matches the property has already been stopped, so
            // this returns without touching a newer server.
            if (!baseUrl.equals(System.getProperty(key(port)))) return;
            // Removes the entry only while it still maps to this instance.
            RUNNING.remove(port, this);
            System.clearProperty(key(port));
            http.stop(0);
            pool.shutdownNow();
            // The interrupted keeper then calls stop, waits for this lock, and returns at the
            // property check, which now fails.
            for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals(keeperName(port))) t.interrupt();
        }
    }

    /** The Brightcove tracker hits received so far (query parameters plus "received_at"), oldest first. */
    public List<Map<String, String>> trackerEvents() {
        // A server of this loader returns its own list directly; otherwise the list is read from
        // the server's /metrics/v2/events JSON.
        if (services != null) return services.trackerEvents;
        try (Reader in = new InputStreamReader(new URL(baseUrl + "/metrics/v2/events").openStream(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // The port comes from the first argument, or 8089 without one. Joining the current thread
        // never returns, so the process keeps serving.
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on " + server.baseUrl);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        boolean mainApi = false;
        try {
            Req r = new Req(ex);
            // Decided before dispatch so that an error from either API is shaped for that API; if
            // Req itself fails, it stays false.
            mainApi = !ServiceApi.handles(r.path);
            // Taboola pages are tried first, then Taboola services, then ServiceApi paths;
            // everything else goes to MainApi.
            reply = TaboolaPages.handles(r.path) ? TaboolaPages.handle(r, baseUrl) : TaboolaServices.handles(r.path) ? TaboolaServices.handle(r) : mainApi ? api.handle(r) : services.handle(r);
        } catch (ApiError e) {
            reply = error(mainApi, e.code, e.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a malformed % escape in the query, becomes 500
            // with the exception text.
            reply = error(mainApi, 500, e.toString());
        }
        try {
            // Reply headers are set first, so Content-Type from reply.type wins over a header of
            // the same name.
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean empty = reply.body.length == 0 || ex.getRequestMethod().equals("HEAD");
            // A length of -1 tells HttpExchange that no body follows; it is used for an empty body
            // and for every HEAD request.
            ex.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
            if (!empty) try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    private static Reply error(boolean mainApi, int code, String message) {
        // Other services get a bare {"error": message} object; both forms keep the HTTP code.
        JsonObject body = mainApi ? MainApi.wrap(false, null, message) : BackendData.obj("error", message);
        return Reply.json(code, body);
    }

    /** An answer the caller sees as an error: the main API wraps it as {status:false, error}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        final String method, path, body;
        final Map<String, String> query = new LinkedHashMap<>();
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            // /api/stories becomes /stories, so both prefixes reach the same handler; only a path
            // starting with /api/ is stripped.
            path = p.startsWith("/api/") ? p.substring(4) : p;
            String raw = ex.getRequestURI().getRawQuery();
            // The raw query is split on & before decoding, so an encoded %26 inside a value stays
            // part of that value.
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                // The first value of a repeated key wins, a key without = gets "", and an empty
                // key is dropped. URLDecoder also turns + into a space.
                if (!k.isEmpty()) query.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String q(String key) {
            return query.get(key);
        }

        String need(String key) {
            String v = query.get(key);
            // A missing and an empty value both count as absent and give 400.
            if (v == null || v.isEmpty()) throw new ApiError(400, "Missing parameter " + key);
            return v;
        }

        long num(String key) {
            String v = need(key);
            try {
                // Surrounding spaces are trimmed, so " 12 " gives 12, while "abc" gives 400.
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Parameter " + key + " must be a number, not " + v);
            }
        }

        long num(String key, long fallback) {
            // Only an absent or empty value falls back; a value that is present but not a number
            // still gives 400.
            return q(key) == null || q(key).isEmpty() ? fallback : num(key);
        }

        String bearer() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The scheme is matched ignoring case, so "bearer abc" gives abc; any other scheme, or
            // no header, gives null.
            return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        }

        JsonObject json() {
            JsonElement e = null;
            try {
                e = JsonParser.parseString(body);
            } catch (JsonParseException ignored) { // answered below
            }
            // An empty or malformed body, or one that is not an object such as [1], gives 400.
            if (e == null || !e.isJsonObject()) throw new ApiError(400, "The request body must be a JSON object");
            return e.getAsJsonObject();
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, JsonElement body) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            // Returns this so that headers can be chained onto Reply.json.
            headers.put(name, value);
            return this;
        }
    }
}
