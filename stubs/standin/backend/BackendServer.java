// Stand-in for the logistics back end (not available here), written from the app's calls
// (net.ellazo.ComplaintApi). This class is the HTTP plumbing: binding, routing by
// "METHOD /path", form and query parsing, and the {"code","msg","data"} envelope.
// The endpoints and their state are in BackendState. Plain JVM only: no Android classes.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: returns the envelope's data, a Raw answer, or throws a Failure. */
    interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A business error, answered as {"code": code, "msg": message, "data": null}. */
    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as is, outside the envelope. */
    static class Raw {
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Query parameters and form fields of one request (a form field wins over the query). */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        String host; // the Host header

        String param(String name) {
            return params.get(name);
        }

        String required(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw BackendState.fail(name + " is required");
            }
            return value.trim();
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final BackendState state = new BackendState();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        state.addRoutes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port; a port in use throws UncheckedIOException (a BindException). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            // Started on a pool thread: the dispatcher thread inherits its daemon status.
            server.executor.submit(server.http::start).get();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the stand-in back end on " + port, e);
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("cannot start the stand-in back end", e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code texted to that mobile (any purpose), or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** Back office: the driver's audit passes (auditStatus 2). */
    public void approveDriver(String mobile) {
        state.approveDriver(mobile);
    }

    public void setNewestVersion(int code, String name, String describe, boolean coerce) {
        state.setNewestVersion(code, name, describe, coerce);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in logistics back end: http://localhost:" + server.port());
        Thread.currentThread().join(); // the server's threads are daemons
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            Handler handler = routes.get(route);
            if (handler == null) {
                send(ex, 404, "text/plain; charset=utf-8", bytes("not found"));
                return;
            }
            Object answer;
            try {
                Request req = request(ex);
                synchronized (state) {
                    answer = handler.handle(req);
                }
                if (!(answer instanceof Raw)) {
                    answer = BackendState.map(
                            "code", BackendState.OK, "msg", "success", "data", answer);
                }
            } catch (Failure f) {
                answer = BackendState.map("code", f.code, "msg", f.getMessage(), "data", null);
            }
            if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).contentType, ((Raw) answer).body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(answer)));
            }
        } catch (Exception e) { // a bug: answer 500 (if the answer is not already under way)
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes("internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private Request request(HttpExchange ex) throws IOException {
        Request req = new Request();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.host = host == null || host.isEmpty() ? "localhost:" + port() : host;
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = "application/x-www-form-urlencoded";
        if (type == null || type.toLowerCase(Locale.ROOT).startsWith(form)) {
            try (Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
                parseForm(body.hasNext() ? body.next() : "", req.params);
            }
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        try {
            for (String pair : text == null ? new String[0] : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!name.isEmpty()) {
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    into.put(name, URLDecoder.decode(value, "UTF-8"));
                }
            }
        } catch (IllegalArgumentException e) {
            throw BackendState.fail("malformed form data");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
