// Stand-in for the logistics back end (not available here), written from the app's calls
// (net.ellazo.ComplaintApi, VehicleApi, GoodsOrderApi, DriverApi, IdCardApi, OilOrderService). This
// class is the HTTP plumbing: binding, routing by "METHOD /path", form and query parsing, and the
// {"code","msg","data"} envelope.
// The endpoints and their state are in BackendState. Plain JVM only: no Android classes.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        final int status;
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this(200, contentType, body);
        }

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * Query parameters and form fields of one request (a form field wins over the query), and
     * the files of a multipart request by part name: (file name, bytes) in the order sent.
     */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Map.Entry<String, byte[]>>> files = new HashMap<>();
        String host; // the Host header
        String path; // the request path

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

    /** Back office: the driver's audit fails (auditStatus 3) for that reason. */
    public void rejectDriver(String mobile, String reason) {
        state.rejectDriver(mobile, reason);
    }

    /** Back office: the vehicle with that plate passes its audit (auditStatus 2). */
    public void approveVehicle(String truckNo) {
        state.approveVehicle(truckNo);
    }

    /** Back office: the vehicle with that plate fails its audit (auditStatus 3) for that reason. */
    public void rejectVehicle(String truckNo, String reason) {
        state.rejectVehicle(truckNo, reason);
    }

    /** The number of vehicles linked to the account of that mobile. */
    public int vehicleCount(String mobile) {
        return state.vehicleCount(mobile);
    }

    /** The number of waybills of the account of that mobile, any status (templates included). */
    public int waybillCount(String mobile) {
        return state.waybillCount(mobile);
    }

    /** The status of the order of that goods (goodsId): 1 new, 3 dispatched (taken) .. 5. */
    public int orderStatus(String goodsId) {
        return state.orderStatus(goodsId);
    }

    /** The score (1..5) the driver gave that waybill of his here, or null: none recorded. */
    public Integer evaluationScore(String mobile, String waybillId) {
        return state.evaluationScore(mobile, waybillId);
    }

    /**
     * The status of that waybill of the account of that mobile: 0 not yet loaded, 1 loaded (not
     * yet unloaded), 2 unloaded, 3, 4, then 5 finished or 6 cancelled.
     */
    public int waybillStatus(String mobile, String waybillId) {
        return state.waybillStatus(mobile, waybillId);
    }

    /**
     * The loading amount recorded for that waybill of the account, as plain text without trailing
     * zeros for an amount the app sent (12.0 gives "12"), or null while it is not loaded.
     */
    public String loadingAmount(String mobile, String waybillId) {
        return state.loadingAmount(mobile, waybillId);
    }

    /**
     * Where that waybill of the account was unloaded, as recorded: "latitude,longitude address",
     * each part "null" when the app sent none.
     */
    public String unloadPlace(String mobile, String waybillId) {
        return state.unloadPlace(mobile, waybillId);
    }

    /** What the account sent as feedback or requests (an empty text: deleting the account). */
    public java.util.List<String> complaints(String mobile) {
        return state.complaints(mobile);
    }

    /** The account's logo: the path of an uploaded file, or null. */
    public String userLogo(String mobile) {
        return state.userLogo(mobile);
    }

    /** The driving licence the driver submitted: "class start..end", e.g. "A2 2020-01-01..2030-06-09". */
    public String driverLicence(String mobile) {
        return state.driverLicence(mobile);
    }

    /**
     * The path of the signed consent form of the account of that mobile ("files/<random>.pdf",
     * served by GET /files/*), or null while the driver has not signed.
     */
    public String signedAgreementPath(String mobile) {
        return state.signedAgreementPath(mobile);
    }

    /** The number of payees of the account of that mobile. */
    public int payeeCount(String mobile) {
        return state.payeeCount(mobile);
    }

    /** The ID card number of the default payee of the account of that mobile, or null: none. */
    public String defaultPayeeIdCard(String mobile) {
        return state.defaultPayeeIdCard(mobile);
    }

    /** The bank card number bound for that payee (by ID card) of the account, or null: none. */
    public String payeeBankCard(String mobile, String idCard) {
        return state.payeeBankCard(mobile, idCard);
    }

    /**
     * Back office: money paid into the wallet of the account of that mobile (above zero, at most
     * two decimals, e.g. "120.50"): its balance and income go up, and it gets a top-up bill ("R",
     * money in) of now.
     */
    public void creditWallet(String mobile, String amount) {
        state.creditWallet(mobile, amount);
    }

    /** The number of the bank card bound to the wallet of the account, or null: none. */
    public String walletCardNo(String mobile) {
        return state.walletCardNo(mobile);
    }

    /**
     * Back office: money onto the fuel card of the account of that mobile (each at least zero,
     * at most two decimals, e.g. "500.00"; null or "" for none; one above zero): oil to its fuel
     * balance (petrol and diesel), lng to its LNG balance.
     */
    public void topUpFuel(String mobile, String oil, String lng) {
        state.topUpFuel(mobile, oil, lng);
    }

    /**
     * Back office: new prices of the grade oilNo (e.g. "0", "92", "1" for LNG) at the station
     * gasId (e.g. "S01"): priceGun the pump price, platformPrice the driver's price (above zero,
     * at most two decimals, not above priceGun). A fuel order not yet paid is re-priced when the
     * driver next pays it.
     */
    public void setFuelPrice(String gasId, String oilNo, String priceGun, String platformPrice) {
        state.setFuelPrice(gasId, oilNo, priceGun, platformPrice);
    }

    /** The fuel balance (petrol and diesel) of the account of that mobile, as "0.00". */
    public String fuelBalance(String mobile) {
        return state.fuelBalance(mobile);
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
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) { // "METHOD /dir/*" serves every path in that folder
                handler = routes.get(ex.getRequestMethod() + " "
                        + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            }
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
                send(ex, ((Raw) answer).status, ((Raw) answer).contentType, ((Raw) answer).body);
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
        req.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = "application/x-www-form-urlencoded";
        Matcher multipart = type == null ? null
                : Pattern.compile("(?i)^multipart/form-data;.*boundary=\"?([^\";]+)").matcher(type);
        if (type == null || type.toLowerCase(Locale.ROOT).startsWith(form)) {
            try (Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
                parseForm(body.hasNext() ? body.next() : "", req.params);
            }
        } else if (multipart.find()) {
            parseMultipart(readAll(ex.getRequestBody()), multipart.group(1), req);
        }
        return req;
    }

    /** Each part: a file when its Content-Disposition names a filename, else a field. */
    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw BackendState.fail("malformed multipart data");
            }
            String headers = text.substring(at, headersEnd);
            Matcher name = Pattern.compile("(?i)[ ;]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name.find() && file.find()) {
                req.files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                        .add(new AbstractMap.SimpleEntry<>(file.group(1), content));
            } else if (name.find(0)) {
                req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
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
