/*
 * Stand-in for the app's REST backends (app API, EVA API, OAuth host, CATS, DMP, notifications),
 * which command real charging stations and can't be had. One plain server on 127.0.0.1: every base
 * URL keeps its path and is pointed here by the setting ApiModule.BACKEND_URL_PROPERTY. Answers are
 * built from what the request sends and what earlier requests stored: accounts, tokens, favourites,
 * charges, reservations, comments, vehicles. The operator switches (maintenance, forced update) stand
 * for the backend's own state and are set with POST /stub/state.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class BackendServer {

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final String authorization;
        final HttpExchange exchange;
        Account account;

        Call(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
            this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** A status and a JSON body. */
    public static final class Answer {
        final int status;
        final String json;

        Answer(int status, Object body) {
            this.status = status;
            this.json = body == null ? "" : (body instanceof JsonElement ? body.toString() : GSON.toJson(body));
        }
    }

    static final class Account {
        final long id;
        final String email;
        String password;
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> vehicles = new ArrayList<>();
        JsonObject charge;
        JsonObject reservation;

        Account(long id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    static final class Token {
        final Account account;
        final long expiresAt;

        Token(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Function<Call, Answer>> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> authRequired = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> authCodes = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> comments = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> consents = new ConcurrentHashMap<>();
    private final List<String> trackedEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private volatile boolean maintenance;
    private volatile boolean forceUpdate;
    private volatile long tokenSeconds = 3600;

    private BackendServer(HttpServer server) {
        this.server = server;
        defineRoutes();
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http);
        http.start();
        return backend;
    }

    /** The value for ApiModule.BACKEND_URL_PROPERTY. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Creates an account, as the sign-up endpoint does. */
    public long addAccount(String email, String password) {
        long id = ids.incrementAndGet();
        accounts.put(email.toLowerCase(), new Account(id, email.toLowerCase(), password));
        return id;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    // ---- routing --------------------------------------------------------------------------------

    private void route(String suffix, boolean auth, Function<Call, Answer> handler) {
        routes.put(suffix, handler);
        authRequired.put(suffix, auth);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = answer(exchange);
        } catch (RuntimeException e) {
            answer = error(400, "400", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Answer answer(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, readBody(exchange.getRequestBody()));
        if (call.path.equals("/stub/state")) {
            return setState(call);
        }
        if (maintenance) {
            JsonObject body = new JsonObject();
            body.addProperty("title", "maintenance");
            return new Answer(503, body);
        }
        if (forceUpdate) {
            return error(405, "405", "update required");
        }
        for (Map.Entry<String, Function<Call, Answer>> route : routes.entrySet()) {
            if (!matches(call.path, route.getKey())) {
                continue;
            }
            if (authRequired.get(route.getKey())) {
                Answer denied = authorize(call);
                if (denied != null) {
                    return denied;
                }
            }
            return route.getValue().apply(call);
        }
        return error(404, "404", "no such endpoint: " + call.path);
    }

    private static boolean matches(String path, String suffix) {
        if (suffix.contains("{}")) {
            String[] parts = suffix.split("\\{\\}", -1);
            int at = path.indexOf(parts[0]);
            return at >= 0 && path.endsWith(parts[1]) && path.length() > at + parts[0].length() + parts[1].length();
        }
        return path.endsWith("/" + suffix) || path.equals(suffix);
    }

    /** 401 for a token this server never issued, 403 for one that has expired. */
    private Answer authorize(Call call) {
        String token = call.authorization == null ? "" : call.authorization.replaceFirst("^Bearer\\s*", "");
        Token known = accessTokens.get(token);
        if (known == null) {
            return error(401, "401", "unauthorized");
        }
        if (known.expiresAt < System.currentTimeMillis()) {
            return error(403, "403", "token expired");
        }
        call.account = known.account;
        return null;
    }

    private Answer setState(Call call) {
        if (call.body.has("maintenance")) maintenance = call.body.get("maintenance").getAsBoolean();
        if (call.body.has("forceUpdate")) forceUpdate = call.body.get("forceUpdate").getAsBoolean();
        if (call.body.has("tokenSeconds")) tokenSeconds = call.body.get("tokenSeconds").getAsLong();
        if (call.body.has("expireTokens") && call.body.get("expireTokens").getAsBoolean()) {
            accessTokens.replaceAll((k, t) -> new Token(t.account, 0));
        }
        return new Answer(200, call.body);
    }

    // ---- endpoints ------------------------------------------------------------------------------

    private void defineRoutes() {
        // OAuth host: authorize with "key_base64(user:password)" in clientId-scope, then code -> tokens.
        route("oauth/authorize", false, c -> {
            // "key_base64(user:password)"; the key may hold '_' itself, so try each split.
            String scope = String.valueOf(c.header("clientId-scope"));
            Account account = null;
            for (int at = scope.indexOf('_'); at >= 0 && account == null; at = scope.indexOf('_', at + 1)) {
                account = check(new String(decode(scope.substring(at + 1)), StandardCharsets.UTF_8));
            }
            if (account == null) {
                return error(401, "invalid_grant", "wrong user or password");
            }
            String code = UUID.randomUUID().toString();
            authCodes.put(code, account);
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("state", c.header("state"));
            return new Answer(200, body);
        });
        route("oauth/access_token", false, c -> {
            Account account = authCodes.remove(String.valueOf(c.str("code")));
            return account == null ? error(400, "invalid_grant", "unknown code") : new Answer(200, oauthTokens(account));
        });
        route("oauth/refresh_token", false, c -> {
            Account account = refreshTokens.remove(String.valueOf(c.str("refreshToken")));
            return account == null ? error(401, "invalid_grant", "unknown refresh token") : new Answer(200, oauthTokens(account));
        });

        // Account.
        route("appusuario/login", false, c -> {
            Account account = check(c.str("userName") + ":" + c.str("password"));
            if (account == null) {
                return error(400, "101", "wrong user or password");
            }
            String[] tokens = issue(account);
            JsonObject body = new JsonObject();
            body.addProperty("authToken", tokens[0]);
            body.addProperty("refreshToken", tokens[1]);
            body.addProperty("idUsuario", account.id);
            body.addProperty("autenticado", true);
            return new Answer(200, body);
        });
        route("appusuario/refreshToken", false, c -> {
            Account account = refreshTokens.remove(String.valueOf(c.str("refreshToken")));
            if (account == null) {
                return error(401, "401", "unknown refresh token");
            }
            accessTokens.remove(String.valueOf(c.str("authToken")));
            String[] tokens = issue(account);
            JsonObject body = new JsonObject();
            body.addProperty("authToken", tokens[0]);
            body.addProperty("refreshToken", tokens[1]);
            return new Answer(200, body);
        });
        route("appusuario/logout", true, c -> logout(c));
        route("appuser/userLogout", true, c -> logout(c));
        route("appusuario/olvidopassword", false, c -> accounts.containsKey(String.valueOf(c.str("email")).toLowerCase())
                ? new Answer(200, null) : error(400, "102", "unknown e-mail"));
        route("appuserregistration/register-user", false, c -> {
            String email = String.valueOf(c.str("email")).toLowerCase();
            if (accounts.containsKey(email)) {
                return error(400, "103", "user exists");
            }
            JsonObject body = new JsonObject();
            body.addProperty("idUsuario", addAccount(email, c.str("password")));
            return new Answer(200, body);
        });
        route("appuserregistration/find-user", false, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("exists", accounts.containsKey(String.valueOf(c.str("email")).toLowerCase()));
            return new Answer(200, body);
        });
        route("appuser/getUserData", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("idUsuario", c.account.id);
            body.addProperty("email", c.account.email);
            return new Answer(200, body);
        });
        route("appuser/delete-user", true, c -> {
            accounts.remove(c.account.email);
            accessTokens.values().removeIf(t -> t.account == c.account);
            return new Answer(200, null);
        });
        route("appcache/getCacheData", false, c -> new Answer(200, new JsonObject()));

        // Favourite spots.
        route("appfavoritechargepoint/add-favorite-charge-point", true, c -> {
            Long cuprId = c.body.get("cuprId").getAsLong();
            c.account.favourites.removeIf(f -> f.get("cpId").getAsLong() == cuprId);
            JsonObject favourite = new JsonObject();
            favourite.addProperty("cpId", cuprId);
            favourite.addProperty("alias", c.str("alias"));
            c.account.favourites.add(favourite);
            JsonObject body = new JsonObject();
            body.addProperty("cuprId", cuprId);
            return new Answer(200, body);
        });
        route("appfavoritechargepoint/modify-favorite-charge-point", true, c -> {
            for (JsonObject f : c.account.favourites) {
                if (f.get("cpId").getAsLong() == c.body.get("cuprId").getAsLong()) f.addProperty("alias", c.str("alias"));
            }
            return new Answer(200, null);
        });
        route("appfavoritechargepoint/delete-favorite-charge-point", true, c -> {
            for (JsonElement id : c.body.getAsJsonArray("cuprIds")) {
                c.account.favourites.removeIf(f -> f.get("cpId").getAsLong() == id.getAsLong());
            }
            return new Answer(200, null);
        });
        route("appfavoritechargepoint/get-favorite-charge-points", true, c -> new Answer(200, array(c.account.favourites)));

        // Charging: a started charge stays in progress until it is finished.
        route("appcontroloperaciones/comenzarRecarga", true, c -> {
            if (c.account.charge != null) {
                return error(400, "201", "a charge is already in progress");
            }
            JsonObject charge = c.body.deepCopy();
            charge.addProperty("startedAt", System.currentTimeMillis());
            c.account.charge = charge;
            JsonObject body = new JsonObject();
            body.addProperty("resultado", "OK");
            return new Answer(200, body);
        });
        route("appcontroloperaciones/consultarRecargaEnCurso", true, c -> {
            if (c.account.charge == null) {
                return error(404, "202", "no charge in progress");
            }
            long minutes = (System.currentTimeMillis() - c.account.charge.get("startedAt").getAsLong()) / 60000;
            JsonObject body = new JsonObject();
            body.addProperty("tiempoTranscurrido", minutes + " min");
            body.addProperty("consumoSeleccionado", String.valueOf(c.account.charge.get("kwhRecharge")));
            return new Answer(200, body);
        });
        route("appuseroperation/get-recharge-in-progress", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("inProgress", c.account.charge != null);
            if (c.account.charge != null) {
                body.add("cuprId", c.account.charge.get("cuprId"));
                body.add("physicalSocketId", c.account.charge.get("physicalSocketId"));
            }
            return new Answer(200, body);
        });
        route("appcontroloperaciones/finalizarRecarga", true, c -> {
            if (c.account.charge == null) {
                return error(404, "202", "no charge in progress");
            }
            c.account.charge = null;
            JsonObject body = new JsonObject();
            body.addProperty("resultado", "OK");
            return new Answer(200, body);
        });

        // Reservation.
        route("appcontroloperaciones/reservarPR", true, c -> {
            if (c.account.reservation != null) {
                return error(400, "301", "a reservation exists");
            }
            c.account.reservation = c.body.deepCopy();
            c.account.reservation.addProperty("idReserva", ids.incrementAndGet());
            return new Answer(200, c.account.reservation);
        });
        route("appcontroloperaciones/obtenerReservaUsuario", true, c -> c.account.reservation == null
                ? error(404, "302", "no reservation") : new Answer(200, c.account.reservation));
        route("appcontroloperaciones/cancelarReservaPR", true, c -> {
            c.account.reservation = null;
            return new Answer(200, null);
        });

        // Comments on a spot: one comment per user and spot; a spot the user has commented on is
        // no longer open to that user.
        route("appcommentscp/addComment", true, c -> {
            long cupr = c.body.get("idCupr").getAsLong();
            List<JsonObject> list = comments.computeIfAbsent(cupr, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            if (list.stream().anyMatch(x -> x.get("idUser").getAsLong() == c.account.id)) {
                return error(400, "401", "already commented");
            }
            JsonObject comment = c.body.deepCopy();
            comment.addProperty("idComment", ids.incrementAndGet());
            comment.addProperty("idUser", c.account.id);
            comment.addProperty("creationDate", java.time.Instant.now().toString());
            list.add(comment);
            return new Answer(200, null);
        });
        route("appcommentscp/getComments", true, c -> {
            JsonArray listComments = new JsonArray();
            JsonArray allowed = new JsonArray();
            for (JsonElement id : c.body.has("cuprId") ? c.body.getAsJsonArray("cuprId") : new JsonArray()) {
                List<JsonObject> list = comments.getOrDefault(id.getAsLong(), new ArrayList<>());
                list.forEach(listComments::add);
                JsonObject cupr = new JsonObject();
                cupr.addProperty("cuprId", id.getAsLong());
                cupr.addProperty("isAllowedToComment", list.stream().noneMatch(x -> x.get("idUser").getAsLong() == c.account.id));
                allowed.add(cupr);
            }
            JsonObject body = new JsonObject();
            body.add("listComments", listComments);
            body.add("listCuprsAllowed", allowed);
            return new Answer(200, body);
        });

        // Vehicles.
        route("rp/user/vehicle", true, c -> {
            if (c.method.equals("POST")) {
                JsonObject vehicle = c.body.deepCopy();
                vehicle.addProperty("id", ids.incrementAndGet());
                c.account.vehicles.add(vehicle);
                return new Answer(200, vehicle);
            }
            return new Answer(200, array(c.account.vehicles));
        });

        // Trackers: CATS collects screen/event records, the DMP keeps consents per device id.
        route("collect", false, c -> {
            trackedEvents.add(String.valueOf(c.query.get("data")));
            JsonObject body = new JsonObject();
            body.addProperty("collected", trackedEvents.size());
            return new Answer(200, body);
        });
        route("event.gif", false, c -> {
            trackedEvents.add(String.valueOf(c.query.get("event_id")));
            return new Answer(200, null);
        });
        route("consent/set/{}", false, c -> {
            consents.put(String.valueOf(c.query.get("uuid")), new LinkedHashMap<>(c.query));
            return new Answer(200, null);
        });
        route("consent/get/{}", false, c -> {
            Map<String, String> consent = consents.get(String.valueOf(c.query.get("uuid")));
            return consent == null ? error(404, "404", "no consent") : new Answer(200, GSON.toJsonTree(consent));
        });

        // Push SDK backend: /3.0/apps/{appKey}/channels (register), .../users/{u}/channels/{c}
        // (update), .../attributes (user or channel attributes), .../channels/{c}/events.
        route("/3.0/apps/{}", false, this::push);
        defineRoutesHsign();
    }

    /** Registered push channels by id, with the device data they last sent. */
    public final Map<String, JsonObject> pushChannels = new ConcurrentHashMap<>();
    /** Attributes by owner ("user/{u}" or "channel/{c}") and key. */
    public final Map<String, Map<String, JsonObject>> pushAttributes = new ConcurrentHashMap<>();
    /** Events as received, in order. */
    public final List<JsonObject> pushEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Answer push(Call c) {
        String[] seg = c.path.substring(c.path.indexOf("/3.0/apps/") + "/3.0/apps/".length()).split("/");
        if (seg.length == 2 && seg[1].equals("channels") && c.method.equals("POST")) {
            JsonObject ids = new JsonObject();
            ids.addProperty("userId", "u" + ids());
            ids.addProperty("channelId", "c" + ids());
            JsonObject channel = c.body.deepCopy();
            channel.addProperty("userId", ids.get("userId").getAsString());
            pushChannels.put(ids.get("channelId").getAsString(), channel);
            return new Answer(201, ids);
        }
        if (seg.length < 3 || !seg[1].equals("users")) {
            return error(404, "404", "no such endpoint: " + c.path);
        }
        String user = seg[2];
        String channel = seg.length >= 5 && seg[3].equals("channels") ? seg[4] : null;
        if (channel != null && !pushChannels.containsKey(channel)) {
            return error(404, "404", "unknown channel " + channel);
        }
        String last = seg[seg.length - 1];
        if (channel != null && seg.length == 5 && c.method.equals("PUT")) {
            JsonObject updated = c.body.deepCopy();
            updated.addProperty("userId", user);
            pushChannels.put(channel, updated);
            return new Answer(200, updated);
        }
        if (last.equals("events") && channel != null) {
            for (JsonElement event : c.body.getAsJsonArray("events")) {
                pushEvents.add(event.getAsJsonObject());
            }
            return new Answer(202, null);
        }
        if (last.equals("attributes")) {
            Map<String, JsonObject> owned = pushAttributes.computeIfAbsent(
                    channel != null ? "channel/" + channel : "user/" + user, k -> new ConcurrentHashMap<>());
            if (c.method.equals("DELETE")) {
                for (JsonElement key : c.body.getAsJsonArray("keys")) {
                    owned.remove(key.getAsString());
                }
            } else {
                if (c.method.equals("PUT")) {
                    owned.clear();
                }
                for (JsonElement attribute : c.body.getAsJsonArray("attributes")) {
                    owned.put(attribute.getAsJsonObject().get("key").getAsString(), attribute.getAsJsonObject());
                }
            }
            return new Answer(202, null);
        }
        return error(404, "404", "no such endpoint: " + c.path);
    }

    private long ids() {
        return ids.incrementAndGet();
    }

    private Answer logout(Call c) {
        accessTokens.values().removeIf(t -> t.account == c.account);
        refreshTokens.values().removeIf(a -> a == c.account);
        return new Answer(200, null);
    }

    private Account check(String userColonPassword) {
        String[] parts = userColonPassword.split(":", 2);
        Account account = parts.length == 2 ? accounts.get(parts[0].toLowerCase()) : null;
        return account != null && account.password != null && account.password.equals(parts[1]) ? account : null;
    }

    private String[] issue(Account account) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(account, System.currentTimeMillis() + tokenSeconds * 1000));
        refreshTokens.put(refresh, account);
        return new String[]{access, refresh};
    }

    private JsonObject oauthTokens(Account account) {
        String[] tokens = issue(account);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", tokens[0]);
        body.addProperty("refresh_token", tokens[1]);
        body.addProperty("expires_in", String.valueOf(tokenSeconds));
        body.addProperty("token_type", "Bearer");
        return body;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static Answer error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("error", code);
        body.addProperty("message", message);
        return new Answer(status, body);
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getUrlDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    // ---- sign-up, profile, corporate profiles (hsign) -------------------------------------------

    /** Sign-ups as register-user received them, by document number. */
    public final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    /** The postal directory get-arvato-address searches: postalCode, province, municipality, street, number, floor, cups. */
    private final List<JsonObject> addressBook = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Corporate plans by account e-mail (UserCorporateProfile fields), and the profile id each account uses. */
    private final Map<String, List<JsonObject>> corporatePlans = new ConcurrentHashMap<>();
    private final Map<String, Integer> activeProfiles = new ConcurrentHashMap<>();

    /** The countries an identity document may come from (delta/get-countries). */
    private final List<JsonObject> countries = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addCountry(String code, String name) {
        JsonObject country = new JsonObject();
        country.addProperty("codPais", code);
        country.addProperty("nomPais", name);
        countries.add(country);
    }

    /** Adds one dwelling (a floor of a street number) to the postal directory. */
    public void addAddress(String postalCode, String province, String municipality, String street, String number, String floor, String cups) {
        JsonObject a = new JsonObject();
        a.addProperty("postalCode", postalCode);
        a.addProperty("province", province);
        a.addProperty("municipality", municipality);
        a.addProperty("street", street);
        a.addProperty("number", number);
        a.addProperty("floor", floor);
        a.addProperty("cups", cups);
        addressBook.add(a);
    }

    /** Gives the account a plan of its company's collective profile. */
    public void addCorporatePlan(String email, int opeProfileId, String companyName, String planName, int kwhAvailable, double usedKwh) {
        JsonObject plan = new JsonObject();
        plan.addProperty("opeProfileId", opeProfileId);
        plan.addProperty("companyName", companyName);
        plan.addProperty("planName", planName);
        plan.addProperty("kwhAvailable", kwhAvailable);
        plan.addProperty("usedKwh", usedKwh);
        plan.addProperty("isAcceptedGdpr", true);
        corporatePlans.computeIfAbsent(email.toLowerCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(plan);
    }

    /** Stores a sign-up (AddNewDeltaUserRequest) and opens its account; a document signed up before gets userStatus 2. */
    public JsonObject register(JsonObject request) {
        JsonObject customer = request.getAsJsonObject("customerData");
        String document = customer == null || customer.get("identificationNumber") == null ? "" : customer.get("identificationNumber").getAsString().toUpperCase();
        JsonObject body = new JsonObject();
        if (document.isEmpty() || registrations.containsKey(document)) {
            body.addProperty("userStatus", document.isEmpty() ? 1 : 2);
            return body;
        }
        registrations.put(document, request.deepCopy());
        String email = request.get("userCode") == null ? "" : request.get("userCode").getAsString().toLowerCase();
        if (!email.isEmpty() && !accounts.containsKey(email)) {
            addAccount(email, null);
        }
        return body;
    }

    private JsonObject registrationOf(Account account) {
        for (JsonObject r : registrations.values()) {
            if (r.get("userCode") != null && r.get("userCode").getAsString().equalsIgnoreCase(account.email)) return r;
        }
        return null;
    }

    private void defineRoutesHsign() {
        // Sign-up by identity document (SignUpActivity); requests with an e-mail keep the account routes above.
        Function<Call, Answer> findByEmail = routes.get("appuserregistration/find-user");
        route("appuserregistration/find-user", false, c -> {
            if (!c.body.has("documentCode")) return findByEmail.apply(c);
            boolean known = registrations.containsKey(String.valueOf(c.str("documentCode")).toUpperCase());
            JsonObject body = new JsonObject();
            body.addProperty("evaCustomer", known);
            body.addProperty("deltaCustomer", false);
            body.addProperty("ficticialAddress", false);
            if (known) body.addProperty("userStatus", 2);
            return new Answer(200, body);
        });
        Function<Call, Answer> registerByEmail = routes.get("appuserregistration/register-user");
        route("appuserregistration/register-user", false, c -> c.body.has("customerData")
                ? new Answer(200, register(c.body)) : registerByEmail.apply(c));
        route("delta/get-countries", false, c -> {
            JsonObject body = new JsonObject();
            body.add("lstElementos", array(countries));
            return new Answer(200, body);
        });
        route("appuserregistration/get-arvato-address", false, c -> {
            String level = String.valueOf(c.str("request"));
            String field = level.equals("1") ? "street" : level.equals("2") ? "number" : level.equals("3") ? "floor" : "municipality";
            JsonArray found = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject a : addressBook) {
                if (!a.get("postalCode").getAsString().equals(c.str("postalCode"))) continue;
                if (!field.equals("municipality") && !a.get("municipality").getAsString().equals(c.str("municipalityCod"))) continue;
                if (field.equals("street") && !a.get("street").getAsString().toLowerCase().contains(String.valueOf(c.str("streetStr")).toLowerCase())) continue;
                if ((field.equals("number") || field.equals("floor")) && !a.get("street").getAsString().equals(c.str("streetStr"))) continue;
                if (field.equals("floor") && !a.get("number").getAsString().equals(c.str("estateCod"))) continue;
                String value = a.get(field).getAsString();
                if (seen.contains(value)) continue;
                seen.add(value);
                JsonObject item = new JsonObject();
                // A street comes as its type (code) and its name (description): "CALLE" "MAYOR".
                int cut = field.equals("street") ? value.indexOf(' ') : -1;
                item.addProperty("code", cut > 0 ? value.substring(0, cut) : value);
                item.addProperty("descriptionCode", cut > 0 ? value.substring(cut + 1) : value);
                item.addProperty("province", a.get("province").getAsString());
                if (field.equals("floor")) item.addProperty("oriCupsEle20", a.get("cups").getAsString());
                found.add(item);
            }
            return new Answer(200, found);
        });

        // The profile: what the account signed up with, its profiles and the one in use.
        Function<Call, Answer> userData = routes.get("appuser/getUserData");
        route("appuser/getUserData", true, c -> {
            Answer base = userData.apply(c);
            JsonObject body = JsonParser.parseString(base.json).getAsJsonObject();
            body.addProperty("userId", String.valueOf(c.account.id));
            body.addProperty("userCode", String.valueOf(c.account.id));
            JsonObject registration = registrationOf(c.account);
            JsonObject data = body.has("customerData") ? body.getAsJsonObject("customerData") : new JsonObject();
            body.add("customerData", data);
            data.addProperty("customerId", c.account.id);
            if (!data.has("activePromotions")) data.add("activePromotions", new JsonArray());
            if (registration != null) {
                JsonObject customer = registration.getAsJsonObject("customerData");
                body.addProperty("username", customer.get("name") == null ? "" : customer.get("name").getAsString());
                body.addProperty("surname1", customer.get("surname1") == null ? "" : customer.get("surname1").getAsString());
                data.add("identificationNumber", customer.get("identificationNumber"));
                body.addProperty("codeProfile", "Basic".equals(String.valueOf(registration.get("registerType") == null ? "" : registration.get("registerType").getAsString()))
                        ? "APP- AZKARGA_BASIC" : "APP- AZKARGA");
            }
            int active = activeProfiles.getOrDefault(c.account.email, -1);
            JsonArray profiles = new JsonArray();
            for (int id : corporatePlans.containsKey(c.account.email) ? new int[]{-1, 1} : new int[]{-1}) {
                JsonObject p = new JsonObject();
                p.addProperty("profileId", id);
                p.addProperty("profileName", id == 1 ? "COLLECTIVE" : "PERSONAL");
                p.addProperty("active", id == active || (id == 1 && active > 1));
                profiles.add(p);
            }
            body.add("userProfiles", profiles);
            body.addProperty("activeCorporateProfile", active != -1);
            return new Answer(base.status, body);
        });
        route("appuser/listUserProfiles", true, c -> {
            int active = activeProfiles.getOrDefault(c.account.email, -1);
            JsonArray plans = new JsonArray();
            for (JsonObject plan : corporatePlans.getOrDefault(c.account.email, new ArrayList<>())) {
                JsonObject p = plan.deepCopy();
                p.addProperty("isInUse", plan.get("opeProfileId").getAsInt() == active || active == 1);
                plans.add(p);
            }
            return new Answer(200, plans);
        });
        route("appuser/changeUserProfile", true, c -> {
            int id = c.body.has("profileId") ? c.body.get("profileId").getAsInt() : 0;
            boolean own = id == -1 || corporatePlans.getOrDefault(c.account.email, new ArrayList<>()).stream()
                    .anyMatch(p -> id == 1 || p.get("opeProfileId").getAsInt() == id);
            if (!own) return error(400, "1404", "profile not available " + id);
            activeProfiles.put(c.account.email, id);
            return new Answer(200, null);
        });
    }

}
