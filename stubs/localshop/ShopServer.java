package localshop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The local shop server: the local stand-in for the shop's backend. It keeps the shop's data in
 * memory, seeded from {@code stubs/localshop/seed.json} when it starts (each instance gets its
 * own fresh copy), and answers the paths the app calls by doing that work on its data.
 *
 * <p>Run: {@code java -cp <classes>:<gson.jar> localshop.ShopServer [port]} (default 8090); it
 * prints where it listens and runs until killed. Tests: {@code ShopServer s = ShopServer.start(0);
 * ... s.getPort() ... s.stop();}. It binds to 127.0.0.1 only.
 *
 * <p><b>Requests.</b> The app POSTs form data ({@code application/x-www-form-urlencoded}, or
 * {@code multipart/form-data} when it uploads files) to {@code <root>/<Path>}; GET with a query
 * string works too. The path (leading '/' removed) is matched case-insensitively against the
 * registered names; a name ending in '/' is a prefix whose tail is read as key/value pairs
 * ({@code System/loadImg/id/7} gives param {@code id=7}). See {@link Request}.
 *
 * <p><b>Envelope.</b> JSON paths answer HTTP 200, UTF-8:
 * {@code {"status":1,"message":"success","data":...}} on success,
 * {@code {"status":0,"message":"<reason>","data":null}} on failure. An unknown path gives
 * {@code status 0, "unknown path: X"} with HTTP 404; an unexpected error status 0 with HTTP 500.
 * Handlers send lists as {@code []}, never null. Images and pages are not wrapped.
 *
 * <p><b>Seed file</b> (JSON object; what each path reads):
 * <pre>
 * {
 *   "advert": {"img": "System/loadImg/id/1",   start-up advert: image URL, relative to the root
 *              "page": "Page/show/id/1"},       and the URL the advert opens (relative too)
 *   "pages":  [{"id": 1, "title": "...", "body": "..."}]   pages served by Page/show/id/N
 *   "tbk_coupon_...": ...                                  the coupon tab, see {@link TbkCouponPaths}
 *   "users": [...]                                         accounts, see {@link PassportPaths}
 *   "sign_config", "sign_records", "addresses": ...        the member centre, see {@link CenterPaths}
 *   "money_rules", "money_records", "withdraw_accounts", "withdraws": ...
 *                                                          the member's money, see {@link CenterMoneyPaths}
 *   "home_messages", "news"                                messages and news, see {@link MessagePaths}
 *   "brokerage_records"                                    distribution, see {@link DistributionPaths}
 *   "regions", "customer_service", "app_version": ...      see {@link SystemPaths}
 *   "articles": [...]                                      see {@link ArticlePaths}
 *   "goods_categories", "goods", "brands", "shops", ...     the two malls' data, see {@link MallData}
 *   "collections", "search_keywords"                       collections and hot words, see {@link MallData}
 *   "mall_home": {...}                                     the malls' home pages, see {@link IndexPaths}
 *   "carts", "cart_adverts": ...                           carts, see {@link CartPaths}
 *   "shop_admin", "full2cut_rules", "shop_money_records", ...  the merchant office, see
 *                                                          {@link ShopAdminPaths} and the classes it names
 *   "orders", "orders_seed_time": ...                     orders, see {@link OrderPaths}, {@link FlowPaths}
 *   "order_reasons", "system_config": ...                 see {@link SystemOrderPaths}
 * }
 * </pre>
 * URLs in the data are stored relative to the server root; handlers answer them absolute on the
 * root the request came to ({@link Request#abs}). The file is found through the system property
 * {@code shop.seed} (a file path), else the class path resource {@code localshop/seed.json},
 * else the file {@code stubs/localshop/seed.json} under the working directory.
 *
 * <p><b>Adding a path.</b> Write a handler in the area class of its controller ({@link SystemPaths},
 * {@link PagePaths}, or a new {@code XxxPaths} with a {@code register(ShopServer)} added to
 * {@link #registerAll}) and register it with {@link #api} (returns the {@code data}; throw
 * {@link ShopException} to fail) or {@link #raw} (returns a {@link Reply}). Handlers run one at
 * a time under the server's lock, so they read and change {@link #data()} freely.
 */
public final class ShopServer {

    /** A JSON path: returns the envelope's {@code data} (a JsonElement, or anything Gson writes). */
    public interface Api {
        Object handle(Request req) throws ShopException;
    }

    /** A path answering something other than the envelope (an image, a page). */
    public interface Raw {
        Reply handle(Request req) throws ShopException;
    }

    /** The area classes; a new one is added here. */
    private void registerAll() {
        SystemPaths.register(this);
        PagePaths.register(this);
        TbkCouponPaths.register(this);
        PassportPaths.register(this);
        CenterPaths.register(this);
        MessagePaths.register(this);
        DistributionPaths.register(this);
        ArticlePaths.register(this);
        IndexPaths.register(this);
        GoodsPaths.register(this);
        ShopPaths.register(this);
        CartPaths.register(this);
        FlowPaths.register(this);
        OrderPaths.register(this);
        SystemOrderPaths.register(this);
        ShopAdminPaths.register(this);
        ShopGoodsPaths.register(this);
        ActivityPaths.register(this);
        FinancePaths.register(this);
        StatisticsPaths.register(this);
        ShopOrderPaths.register(this);
    }

    private static final String SEED_PROPERTY = "shop.seed";
    private static final String SEED_RESOURCE = "localshop/seed.json";
    private static final String SEED_FILE = "stubs/localshop/seed.json";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Exact routes and prefix routes (names ending in '/'), keyed by lower-case name. */
    private final Map<String, Object> routes = new LinkedHashMap<String, Object>();
    private final ShopData data;
    private final String seedSource;
    private HttpServer http;
    private ExecutorService executor;
    private volatile Clock clock = Clock.systemDefaultZone();
    /** Every request served, oldest first (see {@link #requests}). */
    private final List<Request> served = Collections.synchronizedList(new ArrayList<Request>());

    private ShopServer(ShopData data, String seedSource) {
        this.data = data;
        this.seedSource = seedSource;
        registerAll();
    }

    // ---- start / stop --------------------------------------------------------------------

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8090;
        ShopServer s = start(port);
        System.out.println("localshop: listening on http://127.0.0.1:" + s.getPort() + "/ (seed: " + s.seedSource + ")");
    }

    /** Starts a server with fresh data on 127.0.0.1:{@code port} (0 = a free port). */
    public static ShopServer start(int port) throws IOException {
        String[] source = new String[1];
        JsonObject seed = loadSeed(source);
        ShopServer s = new ShopServer(new ShopData(seed), source[0]);
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final AtomicInteger n = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "localshop-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- what handlers use -----------------------------------------------------------------

    /** This instance's data. */
    public ShopData data() {
        return data;
    }

    /** The server's local date and time; every handler reads "today" through this. */
    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    /** Sets the clock {@link #now()} reads (a test fixes the day with {@code Clock.fixed}). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The verification code last sent to {@code account} for {@code scene} (unique_code), or null. */
    public String verifyCode(String account, String scene) {
        synchronized (data) {
            return PassportPaths.lastCode(data, account, scene);
        }
    }

    /** The requests this server was sent on that path (case-insensitive), oldest first: what the app sent. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<Request>();
        synchronized (served) {
            for (Request r : served) {
                if (r.path().equalsIgnoreCase(path)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Registers a JSON path; a name ending in '/' is a prefix route. */
    public void api(String name, Api handler) {
        routes.put(key(name), handler);
    }

    /** Registers a path with a non-JSON answer; a name ending in '/' is a prefix route. */
    public void raw(String name, Raw handler) {
        routes.put(key(name), handler);
    }

    private static String key(String name) {
        String k = name.startsWith("/") ? name.substring(1) : name;
        return k.toLowerCase(Locale.ROOT);
    }

    // ---- seed ------------------------------------------------------------------------------

    private static JsonObject loadSeed(String[] source) throws IOException {
        String prop = System.getProperty(SEED_PROPERTY);
        InputStream in;
        if (prop != null && !prop.isEmpty()) {
            in = new FileInputStream(prop);
            source[0] = prop;
        } else {
            in = ShopServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (in != null) {
                source[0] = "classpath:" + SEED_RESOURCE;
            } else {
                File f = new File(SEED_FILE);
                if (!f.isFile()) {
                    throw new IOException("seed data not found: set -D" + SEED_PROPERTY
                            + ", put " + SEED_RESOURCE + " on the class path, or run from the project root ("
                            + f.getAbsolutePath() + ")");
                }
                in = new FileInputStream(f);
                source[0] = f.getPath();
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int k;
            while ((k = in.read(buf)) > 0) {
                out.write(buf, 0, k);
            }
            JsonElement e = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) {
                throw new IOException("seed data is not a JSON object: " + source[0]);
            }
            return e.getAsJsonObject();
        } finally {
            in.close();
        }
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String lower = path.toLowerCase(Locale.ROOT);

            Object handler = routes.get(lower);
            String rest = null;
            if (handler == null) {
                String best = null;
                for (String k : routes.keySet()) {
                    if (k.endsWith("/") && (lower.startsWith(k) || (lower + "/").equals(k))
                            && (best == null || k.length() > best.length())) {
                        best = k;
                    }
                }
                if (best != null) {
                    handler = routes.get(best);
                    rest = path.length() > best.length() ? path.substring(best.length()) : "";
                }
            }
            if (handler == null) {
                sendJson(ex, 404, failure("unknown path: " + path));
                return;
            }

            Request req = Request.parse(ex, path, root(ex));
            if (rest != null) {
                req.setRest(rest);
            }
            served.add(req);
            try {
                if (handler instanceof Api) {
                    Object result;
                    synchronized (data) {
                        result = ((Api) handler).handle(req);
                    }
                    JsonObject env = new JsonObject();
                    env.addProperty("status", 1);
                    env.addProperty("message", req.message());
                    env.add("data", result == null ? JsonNull.INSTANCE
                            : result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                    sendJson(ex, 200, env);
                } else {
                    Reply reply;
                    synchronized (data) {
                        reply = ((Raw) handler).handle(req);
                    }
                    send(ex, reply.status, reply.contentType, reply.body);
                }
            } catch (ShopException e) {
                if (handler instanceof Api) {
                    sendJson(ex, e.getHttpStatus(), failure(e.getMessage()));
                } else {
                    send(ex, e.getHttpStatus() == 200 ? 404 : e.getHttpStatus(),
                            "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, failure("server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** "http://host:port" from the request's Host header, else the bound address. */
    private String root(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.trim().isEmpty() || !host.trim().matches("[A-Za-z0-9.\\-\\[\\]:]+")) {
            host = "127.0.0.1:" + getPort();
        }
        return "http://" + host.trim();
    }

    private static JsonObject failure(String message) {
        JsonObject env = new JsonObject();
        env.addProperty("status", 0);
        env.addProperty("message", message);
        env.add("data", JsonNull.INSTANCE);
        return env;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject env) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
