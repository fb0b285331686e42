// Stand-in for the app's backend (user service); used by tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP server on 127.0.0.1 for the user-service calls of the app's InvoiceApiService and the
 * issuer, news and product calls of its ExchangeServices. Successful calls answer 200 with the model's JSON;
 * refused ones answer with an error status and a BackendError body {"funcCode":"ERROR","faultType":...,"message":...}.
 *
 * <pre>java -cp gson.jar:classes stubs.backend.BackendServer [port] [seed.json]</pre>
 */
public final class BackendServer implements AutoCloseable {
    public static final Path DEFAULT_SEED = Path.of("stubs/backend/seed.json");

    private static final String USER = "/mobile/userService";
    private static final String OSZ = "/mobile/oszInvoiceService";
    private static final String INVOICE = "/mobile/invoiceService";
    private static final Pattern INVOICE_RESULT = Pattern.compile(INVOICE + "/(?:invoiceHistoryService/v([12])/)?invoiceResult/([^/]+)/([^/]+)");
    private static final Pattern INVOICE_LINES = Pattern.compile(INVOICE + "/(?:invoiceHistoryService/v([12])/)?invoiceLine/query");
    private static final Pattern ANNULMENT = Pattern.compile(INVOICE + "/invoiceRequest/([^/]+)/annulment");
    private static final Pattern PAIRING_FINISH = Pattern.compile(USER + "/device/devicePairing/([^/]+)/finish");
    private static final Pattern MOBILE_SESSION = Pattern.compile(USER + "/device/([^/]+)/createSession");
    private static final Pattern MOBILE_LOGIN = Pattern.compile(USER + "/device/([^/]+)/login");

    private static final Pattern INVOICE_PAD = Pattern.compile(OSZ + "/invoicepads/([^/]+)");
    private static final Pattern NEWS_ITEM = Pattern.compile(OSZ + "/news/([^/]+)");
    private static final Pattern PARTNER = Pattern.compile(OSZ + "/partner/([^/]+)");
    private static final Pattern PRODUCT = Pattern.compile(OSZ + "/products/([^/]+)");
    private static final Pattern TEMPLATE = Pattern.compile(OSZ + "/template/([^/]+)");
    private static final Pattern PAD_INVOICE = Pattern.compile(OSZ + "/invoicepads/([^/]+)/invoice");
    private static final Pattern INVOICE_PDF = Pattern.compile(OSZ + "/invoicepads/([^/]+)/invoice/([^/]+)/pdf");
    private static final Pattern PAD_INVOICE_ITEM = Pattern.compile(OSZ + "/invoicepads/([^/]+)/invoice/([^/]+)(?:/(settled|send|annulment))?");
    private static final Pattern INVOICE_REQUEST_ITEMS = Pattern.compile(INVOICE + "/invoiceRequest/([^/]+)/list");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final UserService users;
    private final IssuerService issuer;
    private final NewsService news;
    private final PartnerService partners;
    private final ProductService products;
    private final AuthService auth;
    private final PadService pads;
    private final InvoiceService invoices;
    private final DataExchangeService dataExchanges;
    private final OsaService osa;
    private final TemplateService templates;

    /** Port 0 picks a free port; the seed is read from stubs/backend/seed.json. */
    public BackendServer(int port) throws IOException {
        this(port, DEFAULT_SEED);
    }

    public BackendServer(int port, Path seedFile) throws IOException {
        this(port, Seed.load(seedFile));
    }

    public BackendServer(int port, Seed seed) throws IOException {
        users = new UserService(seed, Clock.systemUTC());
        issuer = new IssuerService(seed);
        news = new NewsService(seed);
        partners = new PartnerService(seed);
        products = new ProductService(seed);
        auth = new AuthService(seed, Clock.systemUTC());
        pads = new PadService(seed);
        dataExchanges = new DataExchangeService(seed);
        osa = new OsaService(OsaService.DEFAULT_DATA, Clock.systemUTC());
        invoices = new InvoiceService(pads, dataExchanges, osa);
        templates = new TemplateService(seed, pads, Clock.systemUTC());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * An invoice the app sent (OsaService's shape: digest, invoiceResult, lines) becomes one of the
     * taxpayer's outbound invoices in the tax authority's records; answers its master id.
     */
    public String addSentInvoice(String taxpayer, String invoiceJson) {
        return osa.addSentInvoice(taxpayer, GSON.fromJson(invoiceJson, JsonObject.class));
    }

    /** Replaces the clock that decides token expiry (e.g. Clock.offset(...) in tests). */
    public void setClock(Clock clock) {
        users.setClock(clock);
        auth.setClock(clock);
        dataExchanges.setClock(clock);
    }

    /**
     * Records a sent invoice (CreateInvoiceRequest's invoice shape) among the taxpayer's data
     * exchanges, with its results computed from its data; returns the sending's row.
     */
    public JsonObject recordSentInvoice(String taxpayer, JsonObject invoice, String login) {
        return dataExchanges.recordSentInvoice(taxpayer, invoice, login);
    }

    /** The seeded push account's connection code as the app scans it (Base64 of PushQrContent JSON). */
    public String getPushQrCode() {
        return auth.qrCode("http://127.0.0.1:" + getPort() + "/");
    }

    /** A login request for the push account: the data its push notification carries. */
    public java.util.Map<String, String> createLoginRequest(long validitySeconds) {
        return auth.createLoginRequest(validitySeconds);
    }

    /** The answer the device gave to a login request, or null. */
    public String getLoginDecision(String requestId) {
        return auth.decision(requestId);
    }

    /** The seeded pairing code as the app scans it: Base64 of a DevicePairingStartResponse JSON. */
    public String getPairingQrCode() {
        return users.pairingQrCode(0);
    }

    /** The pairing code of the seed's n-th account (0 is the top-level one, then "accounts"). */
    public String getPairingQrCode(int account) {
        return users.pairingQrCode(account);
    }

    /** The password hash the app sends: lowercase hex SHA-512 of the UTF-8 password. */
    public static String passwordHash(String password) {
        return UserService.sha512Hex(password);
    }

    /** The invoices the taxpayer (by taxIdentificationNumber) has created, oldest first, as JSON. */
    public java.util.List<String> getInvoices(String taxpayer) {
        return invoices.own(taxpayer).stream().map(GSON::toJson).toList();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        BackendServer server = new BackendServer(port, seed).start();
        System.out.println(server.getPort());
        System.err.println("pairing QR code: " + server.getPairingQrCode());
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object out;
        try {
            out = route(exchange);
        } catch (BackendException e) {
            status = e.status;
            out = error(e.faultType, e.getMessage());
            ((JsonObject) out).add("error", e.error);
        } catch (RuntimeException e) {
            status = 500;
            out = error("INTERNAL_SERVER_ERROR", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] pdf ? pdf : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/pdf" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String version = exchange.getRequestHeaders().getFirst("X-VERSION");
        Matcher m;
        if (path.equals(USER + "/tokenRefresh")) {
            requireMethod(method, "GET");
            String token = exchange.getRequestHeaders().getFirst("refreshToken");
            if (token == null) {
                token = queryParam(exchange.getRequestURI().getRawQuery(), "refreshToken");
            }
            return users.refreshToken(token);
        }
        if ((m = PAIRING_FINISH.matcher(path)).matches()) {
            requireMethod(method, "POST");
            return users.finishDevicePairing(m.group(1), body(exchange), version);
        }
        if (path.equals(USER + "/device/deviceId")) {
            requireMethod(method, "POST");
            String sessionToken = exchange.getRequestHeaders().getFirst("sessionToken");
            return users.registerFirebaseToken(sessionToken, body(exchange), version);
        }
        if ((m = MOBILE_SESSION.matcher(path)).matches()) {
            requireMethod(method, "POST");
            return users.createMobileSession(m.group(1), body(exchange), version);
        }
        if ((m = MOBILE_LOGIN.matcher(path)).matches()) {
            requireMethod(method, "POST");
            return users.loginMobile(m.group(1), body(exchange), version);
        }
        if (path.equals(USER + "/createSession")) {
            requireMethod(method, "POST");
            return users.createSession(body(exchange), version);
        }
        if (path.equals("/mobile/authService/login")) {
            requireMethod(method, "POST");
            return auth.login(body(exchange));
        }
        if (path.equals("/mobile/authService/push/verify")) {
            requireMethod(method, "POST");
            return auth.verifyPush(body(exchange));
        }
        if (path.equals(USER + "/login")) {
            requireMethod(method, "POST");
            return users.login(body(exchange), version);
        }
        if (path.equals("/mobile/navdataService/query/taxpayer")) {
            requireMethod(method, "POST");
            users.liveSession(exchange.getRequestHeaders().getFirst("sessionToken"));
            return issuer.queryTaxpayer(body(exchange));
        }
        if (path.startsWith(OSZ + "/")) {
            String taxpayer = users.taxpayerOf(exchange.getRequestHeaders().getFirst("sessionToken"));
            if (path.equals(OSZ + "/issuer")) {
                if (method.equals("PUT")) {
                    return issuer.modify(taxpayer, body(exchange));
                }
                requireMethod(method, "GET");
                return issuer.getIssuer(taxpayer);
            }
            if (path.equals(OSZ + "/issuer/sync")) {
                requireMethod(method, "POST");
                return issuer.sync(taxpayer);
            }
            if (path.equals(OSZ + "/news")) {
                requireMethod(method, "GET");
                String query = exchange.getRequestURI().getRawQuery();
                return news.page(intParam(query, "page", 1), intParam(query, "size", 20));
            }
            if (path.equals(OSZ + "/invoicepads")) {
                if (method.equals("GET")) {
                    return pads.query(taxpayer, new JsonObject());
                }
                requireMethod(method, "POST");
                return pads.create(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/invoicepads/query")) {
                requireMethod(method, "POST");
                return pads.query(taxpayer, body(exchange));
            }
            // The invoices: created from and numbered by a pad, the number check, the PDFs.
            if ((m = PAD_INVOICE.matcher(path)).matches()) {
                requireMethod(method, "POST");
                return invoices.create(taxpayer, m.group(1), body(exchange));
            }
            if ((m = INVOICE_PDF.matcher(path)).matches()) {
                requireMethod(method, "GET");
                return invoices.pdf(taxpayer, m.group(2));
            }
            // The issued invoices: the list, one with its related invoices, and their actions.
            if (path.equals(OSZ + "/invoice/query")) {
                requireMethod(method, "POST");
                return invoices.query(taxpayer, body(exchange));
            }
            if ((m = PAD_INVOICE_ITEM.matcher(path)).matches()) {
                if (m.group(2).equals("failedDataService")) {
                    requireMethod(method, "PUT");
                    return invoices.modifyWithoutMaster(taxpayer, body(exchange));
                }
                if (m.group(3) == null) {
                    requireMethod(method, "GET");
                    return invoices.aggregated(taxpayer, m.group(2));
                }
                if (m.group(3).equals("settled")) {
                    requireMethod(method, "PUT");
                    return invoices.settle(taxpayer, m.group(2), queryParam(exchange.getRequestURI().getRawQuery(), "settled"));
                }
                requireMethod(method, "POST");
                return m.group(3).equals("send")
                        ? invoices.send(taxpayer, m.group(2), users.loginOf(exchange.getRequestHeaders().getFirst("sessionToken")))
                        : invoices.annul(taxpayer, m.group(2));
            }
            if (path.equals(OSZ + "/invoice/prepayment/check")) {
                requireMethod(method, "POST");
                return invoices.checkPrepayment(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/invoice/existence")) {
                requireMethod(method, "GET");
                return invoices.existence(taxpayer, queryParam(exchange.getRequestURI().getRawQuery(), "invoiceNumber"));
            }
            if (path.equals(OSZ + "/invoice/pdf/preview")) {
                requireMethod(method, "POST");
                return invoices.preview(taxpayer, queryParam(exchange.getRequestURI().getRawQuery(), "invoicePadId"), body(exchange));
            }
            if ((m = INVOICE_PAD.matcher(path)).matches()) {
                if (method.equals("DELETE")) {
                    return pads.delete(taxpayer, m.group(1));
                }
                requireMethod(method, "PUT");
                return pads.modify(taxpayer, m.group(1), body(exchange));
            }
            if ((m = NEWS_ITEM.matcher(path)).matches()) {
                requireMethod(method, "GET");
                return news.byId(m.group(1));
            }
            if (path.equals(OSZ + "/partner/query")) {
                requireMethod(method, "POST");
                return partners.query(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/partner/delete")) {
                requireMethod(method, "POST");
                return partners.delete(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/partner")) {
                requireMethod(method, "POST");
                return partners.create(taxpayer, body(exchange));
            }
            if ((m = PARTNER.matcher(path)).matches()) {
                if (method.equals("PUT")) {
                    return partners.update(taxpayer, m.group(1), body(exchange));
                }
                requireMethod(method, "GET");
                return partners.get(taxpayer, m.group(1));
            }
            if (path.equals(OSZ + "/address/city/query")) {
                requireMethod(method, "POST");
                return partners.cities(body(exchange));
            }
            if (path.equals(OSZ + "/products/query")) {
                requireMethod(method, "POST");
                return products.query(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/products")) {
                if (method.equals("DELETE")) {
                    return products.delete(taxpayer, body(exchange));
                }
                requireMethod(method, "POST");
                return products.create(taxpayer, body(exchange));
            }
            if ((m = PRODUCT.matcher(path)).matches()) {
                if (method.equals("PUT")) {
                    return products.modify(taxpayer, m.group(1), body(exchange));
                }
                requireMethod(method, "GET");
                return products.get(taxpayer, m.group(1));
            }
            // The invoice templates.
            if (path.equals(OSZ + "/template/query")) {
                requireMethod(method, "POST");
                return templates.query(taxpayer, body(exchange));
            }
            if (path.equals(OSZ + "/template")) {
                requireMethod(method, "POST");
                return templates.create(taxpayer, body(exchange));
            }
            if ((m = TEMPLATE.matcher(path)).matches()) {
                if (method.equals("PUT")) {
                    return templates.modify(taxpayer, m.group(1), body(exchange));
                }
                if (method.equals("DELETE")) {
                    return templates.delete(taxpayer, m.group(1));
                }
                requireMethod(method, "GET");
                return templates.get(taxpayer, m.group(1));
            }
        }
        if (path.startsWith(INVOICE + "/")) {
            String session = exchange.getRequestHeaders().getFirst("sessionToken");
            String taxpayer = users.taxpayerOf(session);
            if ((m = INVOICE_REQUEST_ITEMS.matcher(path)).matches()) {
                requireMethod(method, "GET");
                return dataExchanges.items(taxpayer, m.group(1));
            }
            if (path.equals(INVOICE + "/invoiceRequest/query")) {
                requireMethod(method, "POST");
                return dataExchanges.query(taxpayer, body(exchange));
            }
            if (path.equals(INVOICE + "/statistics/main/query")) {
                requireMethod(method, "POST");
                return dataExchanges.statistics(taxpayer, body(exchange));
            }
            if (path.equals(INVOICE + "/invoiceDigest/query")) {
                requireMethod(method, "POST");
                return osa.queryDigest(taxpayer, body(exchange));
            }
            if ((m = INVOICE_RESULT.matcher(path)).matches()) {
                requireMethod(method, "GET");
                return osa.invoiceResult(taxpayer, m.group(1) == null ? "3" : m.group(1), m.group(2), m.group(3));
            }
            if ((m = INVOICE_LINES.matcher(path)).matches()) {
                requireMethod(method, "POST");
                return osa.invoiceLines(taxpayer, m.group(1) == null ? "3" : m.group(1), body(exchange));
            }
            if (path.equals(INVOICE + "/annul")) {
                requireMethod(method, "POST");
                return osa.manageAnnulment(taxpayer, users.loginOf(session), body(exchange));
            }
            if (path.equals(INVOICE + "/invoiceRequest/query/annulment")) {
                requireMethod(method, "POST");
                return osa.queryAnnulments(taxpayer, body(exchange));
            }
            if ((m = ANNULMENT.matcher(path)).matches()) {
                if (method.equals("PUT")) {
                    return osa.modifyAnnulment(taxpayer, users.loginOf(session), m.group(1), body(exchange));
                }
                requireMethod(method, "GET");
                return osa.annulmentDetails(taxpayer, m.group(1));
            }
        }
        throw new BackendException(404, null, "No such endpoint: " + path);
    }

    private static void requireMethod(String method, String expected) {
        if (!expected.equals(method)) {
            throw new BackendException(405, null, "Method " + method + " not allowed, use " + expected);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (JsonParser.parseString(text) instanceof JsonObject object) {
                return object;
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new BackendException(400, null, "Request body must be a JSON object");
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static int intParam(String rawQuery, String name, int fallback) {
        String value = queryParam(rawQuery, name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BackendException(400, null, name + " must be a number");
        }
    }

    /** The app's ErrorParser reads a bare BackendError first (funcCode, message, faultType). */
    private static JsonObject error(String faultType, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "ERROR");
        out.addProperty("faultType", faultType);
        out.addProperty("message", message);
        return out;
    }
}
