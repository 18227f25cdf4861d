/*
 * Stand-in for the app's REST backends (app API, EVA API, OAuth host, CATS, DMP, notifications),
 * which command real charging stations and can't be had. One plain server on 127.0.0.1: every base
 * URL keeps its path and is pointed here by the setting ApiModule.BACKEND_URL_PROPERTY. Answers are
 * built from what the request sends and what earlier requests stored: accounts, tokens, favourites,
 * charges, reservations, comments, vehicles. The operator switches (maintenance, forced update, places
 * service down) stand for the backend's own state and are set with POST /stub/state.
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
        /** A body that is not JSON (an image) and its type; null for JSON answers. */
        byte[] raw;
        String type = "application/json; charset=utf-8";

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
    public final Map<String, Map<String, String>> consents = new ConcurrentHashMap<>();
    public final List<String> trackedEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private volatile boolean maintenance;
    private volatile boolean forceUpdate;
    private volatile boolean placesDown;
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
        byte[] bytes = answer.raw != null ? answer.raw : answer.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer.type);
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
        if (call.body.has("placesDown")) placesDown = call.body.get("placesDown").getAsBoolean();
        if (call.body.has("tokenSeconds")) tokenSeconds = call.body.get("tokenSeconds").getAsLong();
        if (call.body.has("expireTokens") && call.body.get("expireTokens").getAsBoolean()) {
            accessTokens.replaceAll((k, t) -> new Token(t.account, 0));
        }
        return new Answer(200, call.body);
    }

    // ---- endpoints ------------------------------------------------------------------------------

    private final Map<String, byte[]> profilePictures = new ConcurrentHashMap<>();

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
            body.addProperty("saldoDisponible", payBalances.getOrDefault(c.account.id, 0d));
            body.addProperty("userId", String.valueOf(c.account.id));
            body.add("customerData", payCustomerData(c.account));
            if (payCollectives.containsKey(c.account.id)) {
                body.add("miPrinevioCollective", payCollectives.get(c.account.id));
            }
            return new Answer(200, body);
        });
        route("appuser/delete-user", true, c -> {
            accounts.remove(c.account.email);
            accessTokens.values().removeIf(t -> t.account == c.account);
            return new Answer(200, null);
        });
        // The account's profile picture: update-user-data keeps the bytes it is sent, getProfilePicture answers them.
        route("appuser/update-user-data", true, c -> {
            JsonArray sent = c.body.getAsJsonArray("profilePicture");
            byte[] picture = new byte[sent.size()];
            for (int i = 0; i < picture.length; i++) picture[i] = sent.get(i).getAsByte();
            profilePictures.put(c.account.email, picture);
            return new Answer(200, null);
        });
        route("appuser/getProfilePicture", true, c -> {
            Answer picture = new Answer(200, null);
            picture.raw = profilePictures.getOrDefault(c.account.email, new byte[0]);
            picture.type = "image/png";
            return picture;
        });
        route("appcache/getCacheData", false, c -> new Answer(200, settings));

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
        // Each favourite with the data of its installed spot (its name and socket count as the list reads them) and its alias.
        route("appfavoritechargepoint/get-favorite-charge-points", true, c -> {
            List<JsonObject> listed = new ArrayList<>();
            for (JsonObject favourite : c.account.favourites) {
                JsonObject spot = installedChargePoints.stream().filter(p -> favourite.get("cpId").equals(p.has("locationData")
                        && p.getAsJsonObject("locationData").has("cuprId") ? p.getAsJsonObject("locationData").get("cuprId") : p.get("cpId")))
                        .findFirst().map(JsonObject::deepCopy).orElseGet(JsonObject::new);
                if (spot.has("locationData")) spot.add("nombreCUPR", spot.getAsJsonObject("locationData").get("cuprName"));
                int sockets = 0;
                for (JsonElement logical : spot.has("logicalSocket") ? spot.getAsJsonArray("logicalSocket") : new JsonArray()) {
                    sockets += logical.getAsJsonObject().getAsJsonArray("physicalSocket").size();
                }
                spot.addProperty("socketNum", sockets);
                favourite.entrySet().forEach(e -> spot.add(e.getKey(), e.getValue()));
                listed.add(spot);
            }
            return new Answer(200, array(listed));
        });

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
                // the power the charger reports, when the test stored one with the charge
                if (c.account.charge.has("instPower")) {
                    JsonObject curve = new JsonObject();
                    curve.add("instPower", c.account.charge.get("instPower"));
                    body.add("chargeCurve", curve);
                }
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
        // A signed-out user asks them with no token, and may comment on none.
        route("appcommentscp/getComments", false, c -> {
            boolean signedIn = authorize(c) == null;
            JsonArray listComments = new JsonArray();
            JsonArray allowed = new JsonArray();
            for (JsonElement id : c.body.has("cuprId") ? c.body.getAsJsonArray("cuprId") : new JsonArray()) {
                List<JsonObject> list = comments.getOrDefault(id.getAsLong(), new ArrayList<>());
                list.forEach(listComments::add);
                JsonObject cupr = new JsonObject();
                cupr.addProperty("cuprId", id.getAsLong());
                cupr.addProperty("isAllowedToComment", signedIn && list.stream().noneMatch(x -> x.get("idUser").getAsLong() == c.account.id));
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
        defineRoutesPay();
        defineRoutesPayNotices();
        defineRoutesCharging();
        defineRoutesAccount();
        defineRoutesMisc();
        defineRoutesNearbyServices();
        defineRoutesSignUp();
        defineRoutesMapSpots();
        defineRoutesRechargeFlow();
        defineRoutesVendorUsers();
        defineRoutesComm();
        defineRoutesPush();
        defineRoutesSearchAndDashboard();
        defineRoutesHelpMapsAndRoutes();
        defineRoutesVendorCloud();
        defineRoutesVendorAppCodes();
        defineRoutesSettingsAndBadges();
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
        JsonObject body = new JsonObject();
        if (text.startsWith("[")) {
            // a JSON array body (the in-app SDK's event batches) is handed on as "items"
            body.add("items", JsonParser.parseString(text));
        } else {
            // a form (the card gateway's payment notices) is handed on field by field
            parseQuery(text.isEmpty() ? null : text).forEach(body::addProperty);
        }
        return body;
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

    /** Finished charging sessions by recharge id, with what their start and stop stored. */
    private final Map<Long, JsonObject> chargeSessions = new ConcurrentHashMap<>();
    /** The amount range (min, max euros) the operator set per socket ("cuprId/physicalSocketId"). */
    private final Map<String, float[]> amountRanges = new ConcurrentHashMap<>();
    /** The charge points the operator has installed (see addChargePoint). */
    private final List<JsonObject> installedChargePoints = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Charging and reservation as the app's screens call them (OCPP start/stop/reserve, start and
     * stop status, session summary and load curve); they share the account's charge and
     * reservation with the appcontroloperaciones endpoints above.
     */
    /** Installs a charge point (ChargePointNewResponse JSON) that searches by its code find. */
    public void addChargePoint(JsonObject chargePoint) {
        // as a running backend sends each spot: whether a full account is needed, and whether it can be
        // reserved (a socket has a reservation tariff)
        if (!chargePoint.has("fullRequired")) chargePoint.addProperty("fullRequired", false);
        boolean reservable = false;
        for (JsonElement logical : chargePoint.has("logicalSocket") ? chargePoint.getAsJsonArray("logicalSocket") : new JsonArray()) {
            for (JsonElement physical : logical.getAsJsonObject().getAsJsonArray("physicalSocket")) {
                JsonObject rate = physical.getAsJsonObject().getAsJsonObject("appliedRate");
                reservable |= rate != null && rate.has("reservation");
            }
        }
        JsonObject at = chargePoint.getAsJsonObject("locationData");
        if (at != null && !at.has("cuprReservationIndicator")) at.addProperty("cuprReservationIndicator", reservable);
        installedChargePoints.add(chargePoint);
    }

    private void defineRoutesCharging() {
        // A typed or scanned code finds the charge points whose internal id, serial number or EVSE id it is.
        route("appchargepoint/searchChargePoint", true, c -> {
            String code = String.valueOf(c.str("textSearch")).trim();
            JsonArray found = new JsonArray();
            for (JsonObject point : installedChargePoints) {
                for (String key : new String[]{"chargePointInternalId", "serialNumber", "evseId"}) {
                    if (point.has(key) && code.equalsIgnoreCase(point.get(key).getAsString())) {
                        found.add(point);
                        break;
                    }
                }
            }
            return new Answer(200, found);
        });
        // The amount range the operator allows at a socket (every socket starts at 1-50 euros), in hundredths as the app keeps amounts.
        route("dataRecharge/getRechargeParam", true, c -> {
            float[] range = amountRanges.computeIfAbsent(c.body.get("cuprId") + "/" + c.body.get("physicalSocketId"), k -> new float[]{1f, 50f});
            JsonObject body = new JsonObject();
            body.addProperty("minimumAmount", range[0] * 100);
            body.addProperty("maximumAmount", range[1] * 100);
            return new Answer(200, body);
        });
        route("ocpp/remoteStartTransaction", true, c -> {
            if (c.account.charge != null) {
                return error(400, "201", "a charge is already in progress");
            }
            JsonObject charge = c.body.deepCopy();
            charge.addProperty("startedAt", System.currentTimeMillis());
            charge.addProperty("rechargeId", ids.incrementAndGet());
            charge.addProperty("sessionId", "S" + charge.get("rechargeId").getAsLong());
            c.account.charge = charge;
            return new Answer(200, null);
        });
        route("apprecharge/get-start-status", true, c -> {
            JsonObject charge = c.account.charge;
            if (charge == null || !sameSocket(charge, c.body)) {
                JsonObject none = new JsonObject();
                none.addProperty("stateCode", "VINCULACION_EXPIRADA");
                none.addProperty("status", false);
                return new Answer(200, none);
            }
            JsonObject body = new JsonObject();
            body.add("id", charge.get("rechargeId"));
            body.addProperty("stateCode", "RECARGA_INICIADA");
            body.addProperty("status", true);
            return new Answer(200, body);
        });
        route("ocpp/remoteStopTransaction", true, c -> {
            if (c.account.charge == null) {
                return error(404, "202", "no charge in progress");
            }
            c.account.charge.addProperty("stopRequested", true);
            return new Answer(200, null);
        });
        // A stop asked for on the charge's socket ends it: the session is kept for its summary.
        route("apprecharge/getStopStatus", true, c -> {
            JsonObject charge = c.account.charge;
            JsonObject body = new JsonObject();
            if (charge == null || !sameSocket(charge, c.body)) {
                body.addProperty("status", false);
                return new Answer(200, body);
            }
            boolean stopped = charge.has("stopRequested");
            if (stopped) {
                charge.addProperty("endedAt", System.currentTimeMillis());
                chargeSessions.put(charge.get("rechargeId").getAsLong(), charge);
                c.account.charge = null;
            }
            body.addProperty("status", true);
            body.addProperty("stateCode", stopped ? "FINISH_CHARGING" : "STOP_REQUESTED");
            body.addProperty("availableRechargeSummary", stopped);
            return new Answer(200, body);
        });
        route("appuseroperation/getRechargeDetail", true, c -> {
            JsonObject session = findSession(c.body);
            if (session == null) {
                return error(404, "203", "no such charging session");
            }
            JsonObject body = new JsonObject();
            body.add("rechargeId", session.get("rechargeId"));
            body.add("sessionId", session.get("sessionId"));
            body.addProperty("evseId", "ES*PRV*E" + session.get("cuprId").getAsLong());
            body.addProperty("startDate", isoDate(session.get("startedAt").getAsLong()));
            body.addProperty("endDate", isoDate(session.get("endedAt").getAsLong()));
            body.addProperty("kwhConsumed", kwh(session));
            JsonObject transaction = new JsonObject();
            transaction.addProperty("finalMovementsPrice", session.has("rechargeAmount") ? session.get("rechargeAmount").getAsDouble() : 0.0);
            body.add("accountTransaction", transaction);
            return new Answer(200, body);
        });
        // The load curve: the energy reached at the start and at the end of the session.
        route("apppuntorecargamap/obtenerCurvaCarga", true, c -> {
            JsonObject session = findSession(c.body);
            if (session == null) {
                return error(404, "203", "no such charging session");
            }
            long start = session.get("startedAt").getAsLong();
            long end = session.get("endedAt").getAsLong();
            double hours = Math.max(end - start, 60000L) / 3600000.0;
            JsonArray curve = new JsonArray();
            for (long at : new long[]{start, end}) {
                JsonObject point = new JsonObject();
                point.addProperty("startTimeCurve", isoDate(at));
                point.addProperty("accumulatedKwhConsumed", at == start ? 0.0 : kwh(session));
                point.addProperty("instPower", kwh(session) / hours);
                curve.add(point);
            }
            JsonObject body = new JsonObject();
            body.add("listRechargeCurve", curve);
            body.addProperty("startTime", isoDate(start));
            body.addProperty("endTime", isoDate(end));
            body.addProperty("kwhConsumed", kwh(session));
            return new Answer(200, body);
        });
        route("ocpp/reserveNow", true, c -> {
            if (c.account.reservation != null) {
                return error(400, "301", "a reservation exists");
            }
            long now = System.currentTimeMillis();
            JsonObject reservation = c.body.deepCopy();
            reservation.addProperty("reservationId", ids.incrementAndGet());
            reservation.addProperty("startDate", isoDate(now) + ".000");
            reservation.addProperty("endDate", isoDate(now + 30 * 60000L) + ".000");
            JsonObject status = new JsonObject();
            status.addProperty("statusCode", 1);
            status.addProperty("description", "ACTIVA");
            reservation.add("status", status);
            JsonObject socket = installedSocket(c.body);
            if (socket != null && socket.has("socketType")) {
                reservation.add("socketType", socket.get("socketType"));
            }
            c.account.reservation = reservation;
            return new Answer(200, reservation);
        });
        route("appuseroperation/getUserReservation", true, c -> c.account.reservation == null
                ? error(404, "302", "no reservation") : new Answer(200, c.account.reservation));
        route("ocpp/cancelReservation", true, c -> {
            if (c.account.reservation == null || !sameSocket(c.account.reservation, c.body)) {
                return error(404, "302", "no reservation on this socket");
            }
            c.account.reservation = null;
            return new Answer(200, null);
        });
    }

    /** The installed physical socket (cpId = cuprId) a request names, or null. */
    private JsonObject installedSocket(JsonObject asked) {
        for (JsonObject point : installedChargePoints) {
            if (!String.valueOf(point.get("cpId")).equals(String.valueOf(asked.get("cuprId"))) || !point.has("logicalSocket")) continue;
            for (JsonElement logical : point.getAsJsonArray("logicalSocket")) {
                JsonObject group = logical.getAsJsonObject();
                for (JsonElement physical : group.has("physicalSocket") ? group.getAsJsonArray("physicalSocket") : new JsonArray()) {
                    if (String.valueOf(physical.getAsJsonObject().get("physicalSocketId")).equals(String.valueOf(asked.get("physicalSocketId")))) {
                        return physical.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static boolean sameSocket(JsonObject stored, JsonObject asked) {
        return String.valueOf(stored.get("cuprId")).equals(String.valueOf(asked.get("cuprId")))
                && String.valueOf(stored.get("physicalSocketId")).equals(String.valueOf(asked.get("physicalSocketId")));
    }

    /** The finished session a request names by rechargeId, sessionId or transactionId. */
    private JsonObject findSession(JsonObject asked) {
        for (JsonObject session : chargeSessions.values()) {
            if ((asked.has("rechargeId") && session.get("rechargeId").getAsLong() == asked.get("rechargeId").getAsLong())
                    || session.get("sessionId").getAsString().equals(asked.has("sessionId") ? asked.get("sessionId").getAsString() : null)
                    || session.get("rechargeId").getAsString().equals(asked.has("transactionId") ? asked.get("transactionId").getAsString() : null)) {
                return session;
            }
        }
        return null;
    }

    private static double kwh(JsonObject session) {
        return session.has("kwhRecharge") && !session.get("kwhRecharge").isJsonNull() ? session.get("kwhRecharge").getAsDouble() : 0.0;
    }

    private static String isoDate(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }

    // ---- payment card, orders, debt, movements and invoices, plans -------------------

    /** The merchant settings the backend hands out with each order (those of the card gateway). */
    private final JsonObject payMerchant = new JsonObject();
    /** The card stored per account id, as the gateway reported it after a registration. */
    private final Map<Long, JsonObject> payCards = new ConcurrentHashMap<>();
    /** Orders issued by payment/getOrderId, by order id: what the request sent and whose it is. */
    public final Map<String, JsonObject> payOrders = new ConcurrentHashMap<>();
    /** Unpaid movements per account id. */
    private final Map<Long, List<JsonObject>> payDebts = new ConcurrentHashMap<>();
    /** Movements per account id, newest first. */
    private final Map<Long, List<JsonObject>> payMovements = new ConcurrentHashMap<>();
    /** Available balance per account id. */
    private final Map<Long, Double> payBalances = new ConcurrentHashMap<>();
    /** The plans on offer, by plan id. */
    private final Map<Integer, JsonObject> payPlans = new java.util.concurrent.ConcurrentSkipListMap<>();
    /** The plan each account is subscribed to. */
    private final Map<Long, JsonObject> paySubscriptions = new ConcurrentHashMap<>();

    /** The account joins a company's plan; its conditions (GDPR) are not accepted yet. */
    /** Gives the account a plan of its company's collective profile whose conditions it has not accepted yet. */
    public void addCorporateProfile(String email, int opeProfileId, String companyName, String planName) {
        addCorporatePlan(email, opeProfileId, companyName, planName, 0, 0);
        corporateProfile(email, opeProfileId).addProperty("isAcceptedGdpr", false);
    }

    public JsonObject corporateProfile(String email, int opeProfileId) {
        return corporatePlans.getOrDefault(email.toLowerCase(), new ArrayList<>()).stream()
                .filter(plan -> plan.get("opeProfileId").getAsInt() == opeProfileId).findFirst().orElse(null);
    }

    /** Points the orders at a card gateway: its merchant licence, code, terminal, currency and return URL. */
    public void setMerchant(String license, String merchantCode, String terminal, String currency, String urlOk) {
        payMerchant.addProperty("androidLicense", license);
        payMerchant.addProperty("merchantCode", merchantCode);
        payMerchant.addProperty("terminal", terminal);
        payMerchant.addProperty("currency", currency);
        payMerchant.addProperty("urlOk", urlOk);
        payMerchant.addProperty("urlKo", urlOk);
        payMerchant.addProperty("merchantUrl", url() + "/payment/notification");
    }

    /** The gateway's notice that a card was registered for the account. */
    public void storeCard(String email, String lastDigits) {
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", lastDigits);
        card.addProperty("token", UUID.randomUUID().toString());
        card.addProperty("expired", false);
        payCards.put(accounts.get(email.toLowerCase()).id, card);
    }

    /** A movement of the account: an unpaid one is owed until paid. Returns its id. */
    public int addMovement(String email, String type, String date, double price, boolean unpaid) {
        Account account = accounts.get(email.toLowerCase());
        JsonObject movement = new JsonObject();
        int id = (int) ids.incrementAndGet();
        movement.addProperty("movementId", id);
        JsonObject typeEva = new JsonObject();
        typeEva.addProperty("description", type);
        movement.add("type", typeEva);
        movement.addProperty("movementDate", date);
        movement.addProperty("finalPrice", price);
        movement.addProperty("finalMovementsPrice", price);
        movement.addProperty("contractCode", String.valueOf(account.id));
        if (unpaid) {
            payDebts.computeIfAbsent(account.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(movement);
        } else {
            movement.addProperty("invoiceNumber", "F" + id);
            movement.addProperty("issuesInvoice", true);
        }
        payMovements.computeIfAbsent(account.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, movement);
        return id;
    }

    /** The customer data of the user's data: debtor flag, balance of the payment card, active promotions. */
    private JsonObject payCustomerData(Account account) {
        JsonObject card = new JsonObject();
        card.addProperty("availableBalance", payBalances.getOrDefault(account.id, 0d));
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", account.id);
        customer.addProperty("deftor", payDebtTotal(account) > 0);
        customer.add("paymentCard", card);
        customer.add("activePromotions", array(payPromotions.getOrDefault(account.id, new ArrayList<>())));
        return customer;
    }

    /** The collective (company or association agreement) each account belongs to. */
    private final Map<Long, JsonObject> payCollectives = new ConcurrentHashMap<>();

    /** The account joins a collective with its discount; withCard when it holds the collective's card. */
    public void joinCollective(String email, int code, String name, int percentageDiscount, boolean withCard) {
        JsonObject collective = new JsonObject();
        collective.addProperty("collectiveCode", code);
        collective.addProperty("name", name);
        collective.addProperty("percentageDiscount", percentageDiscount);
        collective.addProperty("percentage", percentageDiscount);
        collective.addProperty("adhered", true);
        collective.addProperty("tarjeta", withCard);
        collective.addProperty("totalBalance", 0f);
        payCollectives.put(accounts.get(email.toLowerCase()).id, collective);
    }

    /** Promotions granted to each account. */
    private final Map<Long, List<JsonObject>> payPromotions = new ConcurrentHashMap<>();

    /** Grants the account a promotion: a discount in percent until the end date ("yyyy-MM-dd'T'HH:mm:ss"). */
    public void addPromotion(String email, int promotionId, String name, double percentageDiscount, String endDate) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("promotionId", promotionId);
        promotion.addProperty("promotionName", name);
        promotion.addProperty("promotionDesc", name);
        promotion.addProperty("percentageDiscount", percentageDiscount);
        promotion.addProperty("promotionEndDate", endDate);
        promotion.addProperty("applicableToPrinevio", true);
        payPromotions.computeIfAbsent(accounts.get(email.toLowerCase()).id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(promotion);
    }

    public void setBalance(String email, double amount) {
        payBalances.put(accounts.get(email.toLowerCase()).id, amount);
    }

    /** Puts a plan on offer: a monthly fee with tax and the kWh it includes. */
    public void offerPlan(int planId, String name, double fee, int kwh) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planId", planId);
        plan.addProperty("name", name);
        plan.addProperty("description", name);
        plan.addProperty("subscriptionFeeWithTax", fee);
        plan.addProperty("subscriptionFeeWithoutTax", Math.round(fee / 1.21 * 100) / 100d);
        plan.addProperty("renewalFrequency", 1);
        plan.addProperty("renewalfrequencyType", "MONTH");
        plan.addProperty("kWh", kwh);
        payPlans.put(planId, plan);
    }

    /** The card stored for the account, or null. */
    public JsonObject card(String email) {
        return payCards.get(accounts.get(email.toLowerCase()).id);
    }

    /** The account's charge in progress as its start asked for it, or null. */
    public JsonObject charge(String email) {
        return accounts.get(email.toLowerCase()).charge;
    }

    /** The plan the account is subscribed to, or null. */
    public JsonObject subscription(String email) {
        return paySubscriptions.get(accounts.get(email.toLowerCase()).id);
    }

    private double payDebtTotal(Account account) {
        return payDebts.getOrDefault(account.id, new ArrayList<>()).stream()
                .mapToDouble(m -> m.get("finalPrice").getAsDouble()).sum();
    }

    private void defineRoutesPay() {
        // The stored card, on the app API and on the older movements API.
        for (String[] paths : new String[][]{{"appuser/getPaymentMethod", "appuser/removePaymentMethod"},
                {"appmismovimientos/obtenerMediosPago", "appmismovimientos/eliminarMedioPago"}}) {
            route(paths[0], true, c -> new Answer(200, payCards.getOrDefault(c.account.id, new JsonObject())));
            route(paths[1], true, c -> payCards.remove(c.account.id) == null
                    ? error(400, "3006", "no payment method") : new Answer(200, null));
        }

        // An order for the gateway: card registration (no amount) or a payment of the amount sent.
        route("payment/getOrderId", true, c -> {
            String orderId = String.format("%012d", ids.incrementAndGet());
            JsonObject order = c.body.deepCopy();
            order.addProperty("accountId", c.account.id);
            order.addProperty("owner", c.query.get("id"));
            payOrders.put(orderId, order);
            JsonObject body = payMerchant.deepCopy();
            body.addProperty("orderId", orderId);
            body.addProperty("contractCode", c.account.id);
            return new Answer(200, body);
        });
        route("appuser/getDebt", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("totalDebt", payDebtTotal(c.account));
            body.add("debtMovements", array(payDebts.getOrDefault(c.account.id, new ArrayList<>())));
            return new Answer(200, body);
        });

        // Movements: dates "dd/MM/yyyy" bound the range, movementList the type codes, invoiceAvailable
        // keeps those with a document; pages of maxRecordsPage (all when absent or not positive).
        route("appuseroperation/getListMovements", true, c -> {
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
            String from = c.str("initialDate");
            String to = c.str("finalDate");
            List<String> types = new ArrayList<>();
            for (JsonElement t : c.body.has("movementList") ? c.body.getAsJsonArray("movementList") : new JsonArray()) {
                types.add(new String[]{"", "", "RECARGA", "RESERVA", "", "", "DEVOLUCIÓN", "SUSCRIPCIÓN"}[t.getAsInt()]);
            }
            boolean withDocument = c.body.has("invoiceAvailable") && c.body.get("invoiceAvailable").getAsBoolean();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : payMovements.getOrDefault(c.account.id, new ArrayList<>())) {
                java.time.LocalDate date = java.time.LocalDate.parse(m.get("movementDate").getAsString().substring(0, 10));
                if ((from == null || !date.isBefore(java.time.LocalDate.parse(from, day)))
                        && (to == null || !date.isAfter(java.time.LocalDate.parse(to, day)))
                        && (types.isEmpty() || types.contains(m.getAsJsonObject("type").get("description").getAsString()))
                        && (!withDocument || m.has("invoiceNumber"))) {
                    found.add(m);
                }
            }
            int size = c.body.has("maxRecordsPage") && c.body.get("maxRecordsPage").getAsInt() > 0
                    ? c.body.get("maxRecordsPage").getAsInt() : Math.max(found.size(), 1);
            int page = c.body.has("selectedPage") ? Math.max(c.body.get("selectedPage").getAsInt(), 1) : 1;
            JsonObject body = new JsonObject();
            body.addProperty("hasInvoices", payMovements.getOrDefault(c.account.id, new ArrayList<>()).stream().anyMatch(m -> m.has("invoiceNumber")));
            body.add("recordList", array(found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))));
            body.addProperty("selectedPage", page);
            body.addProperty("totalRecords", found.size());
            return new Answer(200, body);
        });
        // The invoices of the movements asked for, as one document.
        route("appuseroperation/get-ticket-invoice", true, c -> {
            StringBuilder text = new StringBuilder("%PDF-1.4\n");
            for (JsonElement id : c.body.has("movementList") ? c.body.getAsJsonArray("movementList") : new JsonArray()) {
                for (JsonObject m : payMovements.getOrDefault(c.account.id, new ArrayList<>())) {
                    if (m.get("movementId").getAsInt() == id.getAsInt() && m.has("invoiceNumber")) {
                        text.append("% invoice ").append(m.get("invoiceNumber").getAsString())
                                .append(' ').append(m.get("finalPrice").getAsDouble()).append('\n');
                    }
                }
            }
            if (!text.toString().contains("invoice")) {
                return error(404, "404", "no invoice for those movements");
            }
            JsonObject body = new JsonObject();
            body.addProperty("nombre", "invoice.pdf");
            body.addProperty("documento", Base64.getEncoder().encodeToString(text.append("%%EOF\n").toString().getBytes(StandardCharsets.UTF_8)));
            return new Answer(200, body);
        });

        // Plans: the offer marks the one in use; a paid plan needs a stored card.
        route("plan/getPlansList", true, c -> {
            JsonObject current = paySubscriptions.get(c.account.id);
            JsonArray list = new JsonArray();
            for (JsonObject plan : payPlans.values()) {
                JsonObject shown = plan.deepCopy();
                shown.addProperty("isInUse", current != null && current.get("planId").getAsInt() == plan.get("planId").getAsInt());
                list.add(shown);
            }
            JsonObject body = new JsonObject();
            body.add("planList", list);
            return new Answer(200, body);
        });
        route("plan/setPlan", true, c -> {
            JsonObject plan = payPlans.get(c.body.get("planId").getAsInt());
            if (plan == null) {
                return error(400, "501", "unknown plan");
            }
            if (plan.get("subscriptionFeeWithTax").getAsDouble() > 0 && !payCards.containsKey(c.account.id)) {
                return error(400, "502", "a payment card is needed");
            }
            JsonObject subscription = plan.deepCopy();
            subscription.addProperty("isActive", true);
            subscription.addProperty("kWh", 0);
            subscription.addProperty("precio", plan.get("subscriptionFeeWithTax").getAsDouble());
            subscription.addProperty("subscriptionFee", plan.get("subscriptionFeeWithTax").getAsDouble());
            // a monthly period from today; dates as the corporate contract carries them
            java.time.format.DateTimeFormatter stamp = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            java.time.ZonedDateTime start = java.time.LocalDate.now().atStartOfDay(java.time.ZoneOffset.UTC);
            subscription.addProperty("startDate", start.format(stamp));
            subscription.addProperty("periodStartDate", start.format(stamp));
            subscription.addProperty("periodEndDate", start.plusMonths(1).format(stamp));
            JsonObject profile = new JsonObject();
            profile.addProperty("startDate", start.format(stamp));
            profile.addProperty("endDate", start.plusMonths(1).format(stamp));
            profile.addProperty("active", true);
            profile.addProperty("flagEndDateRequested", false);
            JsonObject contract = new JsonObject();
            contract.addProperty("corporateContractId", plan.get("planId").getAsInt());
            contract.add("corporateUserProfile", profile);
            subscription.add("corporateContract", contract);
            paySubscriptions.put(c.account.id, subscription);
            return new Answer(200, null);
        });
        route("appuser/listSubscriptions", true, c -> {
            // An account is on the basic pay-per-use plan until it contracts another.
            JsonArray list = new JsonArray();
            JsonObject basic = new JsonObject();
            basic.addProperty("planId", 0);
            basic.addProperty("name", "Basic");
            basic.addProperty("isActive", !paySubscriptions.containsKey(c.account.id));
            basic.addProperty("kWh", 0);
            basic.addProperty("precio", 0d);
            list.add(basic);
            if (paySubscriptions.containsKey(c.account.id)) {
                list.add(paySubscriptions.get(c.account.id));
            }
            return new Answer(200, list);
        });
        // Accepting a company plan's conditions.
        route("appuser/setGdprCorporatePlan", true, c -> {
            JsonObject profile = corporateProfile(c.account.email, c.body.has("opeProfileId") ? c.body.get("opeProfileId").getAsInt() : -1);
            if (profile == null) {
                return error(400, "504", "not a plan of the user's companies");
            }
            profile.addProperty("isAcceptedGdpr", true);
            JsonObject body = new JsonObject();
            body.addProperty("active", true);
            return new Answer(200, body);
        });
        // A cancelled plan stays active until the end of its period.
        route("appuser/cancelSubscription", true, c -> {
            JsonObject subscription = paySubscriptions.get(c.account.id);
            if (subscription == null) {
                return error(400, "503", "no subscription");
            }
            subscription.addProperty("cancellationRequestDate", java.time.LocalDate.now().toString() + "T00:00:00");
            subscription.getAsJsonObject("corporateContract").getAsJsonObject("corporateUserProfile").addProperty("flagEndDateRequested", true);
            return new Answer(200, null);
        });
    }

    /** The addresses the password-recovery e-mail went to, in order. */
    public final List<String> recoveryMails = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The notice of a service under maintenance (title, message), or null while the service runs. */
    private volatile JsonObject serviceMaintenance;

    /**
     * Account screens: password recovery by e-mail (appuser/forgotPassword). Operator
     * switch POST /stub/serviceMaintenance {"title":..,"message":..} puts the service under
     * maintenance ({} ends it): the start-up cache check then answers 423 with that notice.
     */
    private void defineRoutesAccount() {
        route("stub/serviceMaintenance", false, c -> {
            serviceMaintenance = c.body.size() == 0 ? null : c.body.deepCopy();
            return new Answer(200, c.body);
        });
        // A wrong user or password is the OAuth error invalid_grant, which RFC 6749 (5.2) answers with 400.
        Function<Call, Answer> authorize = routes.get("oauth/authorize");
        route("oauth/authorize", false, c -> {
            Answer answer = authorize.apply(c);
            return answer.status == 401 ? new Answer(400, JsonParser.parseString(answer.json)) : answer;
        });
        // The user's data as the account screens read it: the customer block and the user code.
        Function<Call, Answer> userData = routes.get("appuser/getUserData");
        route("appuser/getUserData", true, c -> {
            Answer base = userData.apply(c);
            JsonObject body = JsonParser.parseString(base.json).getAsJsonObject();
            if (!body.has("customerData")) {
                body.add("customerData", new JsonObject());
            }
            JsonObject customer = body.getAsJsonObject("customerData");
            if (!customer.has("customerId")) {
                customer.addProperty("customerId", c.account.id);
            }
            if (!customer.has("activePromotions")) {
                customer.add("activePromotions", new JsonArray());
            }
            if (!body.has("userCode")) {
                body.addProperty("userCode", c.account.email);
            }
            return new Answer(base.status, body);
        });
        Function<Call, Answer> cacheData = routes.get("appcache/getCacheData");
        route("appcache/getCacheData", false, c -> serviceMaintenance != null ? new Answer(423, serviceMaintenance) : cacheData.apply(c));
        route("appuser/forgotPassword", false, c -> {
            String email = String.valueOf(c.str("userCode")).toLowerCase();
            if (!accounts.containsKey(email)) {
                return error(400, "102", "unknown e-mail");
            }
            recoveryMails.add(email);
            return new Answer(200, null);
        });
    }

    // ---- what the card gateway tells the backend; RFID cards' states ----------------

    private void defineRoutesPayNotices() {
        // The gateway's signed notice of a payment (at the merchantUrl the orders carry): an accepted
        // one stores the card it registered, and one of an amount for no charge point pays the debt.
        route("payment/notification", false, c -> {
            String parameters = c.str("Ds_MerchantParameters");
            if (parameters == null || !example.gateway.PaymentGatewayStandIn.hash(parameters + payMerchant.get("androidLicense").getAsString())
                    .equals(c.str("Ds_Signature"))) {
                return error(400, "400", "bad signature");
            }
            JsonObject paid = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parameters), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject order = payOrders.get(paid.get("Ds_Order").getAsString());
            if (order == null) {
                return error(404, "404", "no such order");
            }
            long account = order.get("accountId").getAsLong();
            if (Integer.parseInt(paid.get("Ds_Response").getAsString()) > 99) {
                return new Answer(200, null);
            }
            if (paid.has("Ds_Merchant_Identifier")) {
                JsonObject card = new JsonObject();
                String number = paid.has("Ds_CardNumber") ? paid.get("Ds_CardNumber").getAsString() : "";
                card.addProperty("cardNumber", number.substring(Math.max(0, number.length() - 4)));
                card.addProperty("token", paid.get("Ds_Merchant_Identifier").getAsString());
                card.addProperty("expired", false);
                payCards.put(account, card);
            }
            if (order.has("amount") && !order.has("cuprId")) {
                payDebts.remove(account);
            }
            return new Answer(200, null);
        });
        // An active card blocked (4) or unblocked (2) by its holder.
        route("apprfidcard/update-card-status", true, c -> {
            JsonObject card = solicitudes(c).stream().filter(s -> s.get("idEstado").getAsInt() == 3
                    && s.get("idSolicitud").getAsString().equals(c.str("cardId"))).findFirst().orElse(null);
            if (card == null) {
                return error(404, "404", "no such card");
            }
            card.addProperty("cardStatus", c.str("cardStatus"));
            return new Answer(200, null);
        });
    }

    /** The operator posts the account's oldest requested card, with its code: it waits to be activated (state 2). */
    public void shipRfidCard(String email, String code) {
        JsonObject request = rfidSolicitudes.get(accounts.get(email.toLowerCase()).id).stream()
                .filter(s -> s.get("idEstado").getAsInt() == 1).findFirst().orElseThrow();
        request.addProperty("idEstado", 2);
        request.addProperty("descEstado", "Enviada");
        request.addProperty("codTarjeta", code);
        request.addProperty("fechaEnvio", System.currentTimeMillis());
    }

    // ---- RFID cards, vehicles, news, notifications, help, polls, more mobility -----

    /** Each user's cards, from the request (state 1) through the post (2) to the active card (3), by user id; both card APIs read them. */
    public final Map<Long, List<JsonObject>> rfidSolicitudes = new ConcurrentHashMap<>();
    /** What the operator charges for a card. */
    private volatile float rfidCardFee = 5f;

    private List<JsonObject> solicitudes(Call c) {
        return rfidSolicitudes.computeIfAbsent(c.account.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private JsonObject solicitude(Call c) {
        long id = c.body.get("idSolicitud").getAsLong();
        return solicitudes(c).stream().filter(s -> s.get("idSolicitud").getAsLong() == id).findFirst().orElse(null);
    }

    /** The electric-vehicle catalogue the backend offers (brand, model, edition, id). */
    public final List<JsonObject> vehicleCatalogue = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a model to the catalogue, as the operator does; returns its id. */
    public String addVehicleModel(String brand, String model, String edition) {
        JsonObject ev = new JsonObject();
        JsonObject brandObject = new JsonObject();
        brandObject.addProperty("name", brand);
        ev.add("brand", brandObject);
        ev.addProperty("model", model);
        ev.addProperty("edition", edition);
        ev.addProperty("id", String.valueOf(ids()));
        vehicleCatalogue.add(ev);
        return ev.get("id").getAsString();
    }

    /** The vehicles an account has stored. */
    public List<JsonObject> vehiclesOf(String email) {
        return accounts.get(email.toLowerCase()).vehicles;
    }

    private JsonObject userVehicle(Call c) {
        long id = c.body.get("id").getAsLong();
        return c.account.vehicles.stream().filter(v -> v.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    /** The mobility marketplace's services, as the operator publishes them. */
    public final List<JsonObject> mobilityServices = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile String mobilityDescription = "";

    /** Publishes a service in the marketplace; returns its id. */
    public int addMobilityService(String name, double price, String webContracting) {
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", (int) ids());
        service.addProperty("name", name);
        service.addProperty("price", price);
        service.addProperty("webContracting", webContracting);
        mobilityServices.add(service);
        return service.get("serviceId").getAsInt();
    }

    /** Surveys host: the questions of each survey, and each handed-out poll by its hash. */
    public final Map<String, JsonArray> surveys = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> polls = new ConcurrentHashMap<>();

    /** GET {survey}/ hands out a poll under a new hash; PUT {hash}/activate, PUT {hash}/metadata, POST {hash}/ answers. */
    private Answer poll(Call c) {
        String[] parts = c.path.substring(c.path.indexOf("/digi/") + 6).split("/");
        if (c.method.equals("GET")) {
            JsonArray questions = surveys.get(parts[0]);
            if (questions == null) {
                return error(404, "404", "no such survey");
            }
            JsonObject poll = new JsonObject();
            poll.addProperty("hash", UUID.randomUUID().toString());
            poll.addProperty("survey", parts[0]);
            poll.addProperty("customerid", c.query.get("customerid"));
            poll.add("questions", questions);
            polls.put(poll.get("hash").getAsString(), poll);
            return new Answer(200, poll);
        }
        JsonObject poll = polls.get(parts[0]);
        if (poll == null) {
            return error(404, "404", "no such poll");
        }
        if (parts.length > 1 && parts[1].equals("activate")) {
            poll.addProperty("active", true);
        } else if (parts.length > 1 && parts[1].equals("metadata")) {
            poll.add("metadata", c.body);
        } else if (!poll.has("active") || poll.has("answers")) {
            return error(409, "409", "poll not active or already answered");
        } else {
            poll.add("answers", c.body.get("answers"));
        }
        return new Answer(200, null);
    }

    /** Community news as published, and each user's likes and saves by news id. */
    public final List<JsonObject> news = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<Long, Map<Long, JsonObject>> newsInteractions = new ConcurrentHashMap<>();

    /** Publishes a news item; returns it as the feed lists it. */
    public JsonObject addNews(String alias, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("idNew", ids());
        item.addProperty("alias", alias);
        item.addProperty("description", description);
        item.addProperty("likes", 0L);
        item.addProperty("saves", 0L);
        item.addProperty("shares", 0L);
        item.addProperty("comments", 0);
        news.add(item);
        return item;
    }

    /** Forecasts by place ("lat,lon" to two decimals), as the weather service holds them. */
    public final Map<String, JsonObject> weather = new ConcurrentHashMap<>();

    public static String place(double latitude, double longitude) {
        return String.format(java.util.Locale.ROOT, "%.2f,%.2f", latitude, longitude);
    }

    /** Comments on community news by news id, oldest first. */
    public final Map<Long, List<JsonObject>> newsComments = new ConcurrentHashMap<>();

    private JsonObject newsItem(long id) {
        return news.stream().filter(n -> n.get("idNew").getAsLong() == id).findFirst().orElse(null);
    }

    /** Stores a comment on a news item, as the comment endpoint does; returns it. */
    public JsonObject addNewsComment(long idNew, String alias, String text, Long authorId) {
        JsonObject comment = new JsonObject();
        comment.addProperty("idComment", ids());
        comment.addProperty("alias", alias);
        comment.addProperty("descLong", text);
        comment.addProperty("descShort", text.length() > 40 ? text.substring(0, 40) : text);
        comment.addProperty("createDate", java.time.LocalDate.now().toString());
        comment.addProperty("editedDate", "");
        comment.addProperty("likes", 0L);
        comment.addProperty("ILike", false);
        comment.addProperty("answersCount", 0L);
        comment.addProperty("author", authorId);
        newsComments.computeIfAbsent(idNew, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(comment);
        JsonObject item = newsItem(idNew);
        if (item != null) {
            item.addProperty("comments", item.get("comments").getAsInt() + 1);
        }
        return comment;
    }

    /** Inspirational phrases as the campaign team publishes them (id, parentId, priority, replays, templateId, title, text...). */
    public final List<JsonObject> inspirationalPhrases = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static int number(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsInt() : 0;
    }

    /** The marketplace's front page as published: its section cards and discounts (each as the app reads it). */
    public final List<JsonObject> mobilitySections = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> mobilityDiscounts = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The community feed (newest first, ten a page, with the caller's own likes and saves), the phrases and the marketplace's front page. */
    private void defineRoutesComm() {
        route("marketplace/getMoreMobility", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("description", mobilityDescription);
            body.add("sections", array(mobilitySections));
            body.add("discounts", array(mobilityDiscounts));
            return new Answer(200, body);
        });
        route("community/getCommunityNews", true, c -> {
            Map<Long, JsonObject> mine = newsInteractions.getOrDefault(c.account.id, new ConcurrentHashMap<>());
            Long only = c.body.has("idNew") && !c.body.get("idNew").isJsonNull() ? c.body.get("idNew").getAsLong() : null;
            Long after = c.body.has("lastIdNews") && !c.body.get("lastIdNews").isJsonNull() ? c.body.get("lastIdNews").getAsLong() : null;
            boolean savedOnly = c.body.has("seeSaved") && c.body.get("seeSaved").getAsBoolean();
            JsonArray list = new JsonArray();
            for (int i = news.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject item = news.get(i).deepCopy();
                long id = item.get("idNew").getAsLong();
                JsonObject own = mine.getOrDefault(id, new JsonObject());
                for (String[] flag : new String[][]{{"like", "ilike"}, {"save", "isave"}, {"share", "ishare"}}) {
                    item.addProperty(flag[1], own.has(flag[0]) && own.get(flag[0]).getAsBoolean());
                }
                if ((only == null || id == only) && (after == null || id < after) && (!savedOnly || item.get("isave").getAsBoolean())) {
                    list.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("listNews", list);
            return new Answer(200, body);
        });
        // by idPhrase: that phrase and its children; else all, or only the zero-priority ones
        route("appinspirationalphrase/get-inspirational-phrase", true, c -> {
            String id = c.query.get("idPhrase");
            boolean zeroOnly = "true".equals(c.query.get("zeroPriority"));
            List<JsonObject> answered = new ArrayList<>();
            for (JsonObject phrase : inspirationalPhrases) {
                if (id != null ? number(phrase, "id") == Integer.parseInt(id) || number(phrase, "parentId") == Integer.parseInt(id)
                        : !zeroOnly || number(phrase, "priority") == 0) {
                    answered.add(phrase);
                }
            }
            return new Answer(200, array(answered));
        });
    }

    /** Messages sent to customer support, with the account that sent them (null when signed out). */
    public final List<JsonObject> supportMessages = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Badges each user has earned, by year; a badge's levels are the ones reached. */
    public final Map<Long, Map<String, List<JsonObject>>> earnedBadges = new ConcurrentHashMap<>();

    /** Records the level a user reached in a badge in a year, as the badge engine does; the badge record is given back. */
    public JsonObject awardBadge(long userId, String year, int badgeId, String title, int level) {
        List<JsonObject> badges = earnedBadges.computeIfAbsent(userId, k -> new java.util.TreeMap<>())
                .computeIfAbsent(year, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        JsonObject badge = badges.stream().filter(b -> b.get("badgeId").getAsInt() == badgeId).findFirst().orElseGet(() -> {
            JsonObject created = new JsonObject();
            created.addProperty("badgeId", badgeId);
            created.addProperty("badgeTitle", title);
            created.add("earnedLevel", new JsonObject());
            badges.add(created);
            return created;
        });
        for (int l = 1; l <= level; l++) {
            badge.getAsJsonObject("earnedLevel").addProperty("level" + l, true);
        }
        return badge;
    }

    private void defineRoutesMisc() {
        route("badge/getEarnedBadges", true, c -> {
            JsonArray history = new JsonArray();
            earnedBadges.getOrDefault(c.account.id, new java.util.TreeMap<>()).forEach((year, badges) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("year", year);
                entry.add("badges", array(badges));
                history.add(entry);
            });
            JsonObject body = new JsonObject();
            body.add("badgeHistory", history);
            return new Answer(200, body);
        });
        route("appcontact/contact", false, c -> {
            JsonObject message = c.body.deepCopy();
            String token = c.authorization == null ? null : c.authorization.replaceFirst("^Bearer\\s*", "");
            Token known = token == null ? null : accessTokens.get(token);
            if (c.authorization != null && known == null) {
                return error(401, "401", "unauthorized");
            }
            message.addProperty("accountId", known == null ? null : known.account.id);
            message.addProperty("ticket", ids());
            supportMessages.add(message);
            return new Answer(200, null);
        });
        route("community/getNewsComments", true, c -> {
            JsonArray comments = new JsonArray();
            for (JsonObject stored : newsComments.getOrDefault(c.body.get("idNew").getAsLong(), new ArrayList<>())) {
                JsonObject comment = stored.deepCopy();
                comment.addProperty("allowToDelete", stored.get("author").getAsLong() == c.account.id);
                comment.remove("author");
                comments.add(comment);
            }
            JsonObject body = new JsonObject();
            body.add("comments", comments);
            return new Answer(200, body);
        });
        route("community/addNewsComments", true, c -> {
            long id = c.body.get("idNew").getAsLong();
            if (newsItem(id) == null) {
                return error(404, "404", "no such news");
            }
            addNewsComment(id, text(c, "alias"), text(c, "descComment"), c.account.id);
            return new Answer(200, null);
        });
        route("weather/getWeatherInformation", true, c -> {
            JsonObject forecast = weather.get(place(c.body.get("latitud").getAsDouble(), c.body.get("longitud").getAsDouble()));
            return forecast == null ? error(404, "404", "no forecast for this place") : new Answer(200, forecast);
        });
        route("community/addNewsInteraction", true, c -> {
            long id = c.body.get("idNew").getAsLong();
            JsonObject item = news.stream().filter(n -> n.get("idNew").getAsLong() == id).findFirst().orElse(null);
            if (item == null) {
                return error(404, "404", "no such news");
            }
            JsonObject mine = newsInteractions.computeIfAbsent(c.account.id, k -> new ConcurrentHashMap<>())
                    .computeIfAbsent(id, k -> new JsonObject());
            for (String[] kind : new String[][]{{"like", "likes"}, {"save", "saves"}, {"share", "shares"}}) {
                if (c.body.has(kind[0]) && !c.body.get(kind[0]).isJsonNull()) {
                    boolean now = c.body.get(kind[0]).getAsBoolean();
                    boolean before = mine.has(kind[0]) && mine.get(kind[0]).getAsBoolean();
                    mine.addProperty(kind[0], now);
                    item.addProperty(kind[1], item.get(kind[1]).getAsLong() + (now == before ? 0 : now ? 1 : -1));
                }
            }
            if (c.body.has("answer") && !c.body.get("answer").isJsonNull()) {
                mine.add("answer", c.body.get("answer"));
            }
            return new Answer(200, null);
        });
        route("digi/{}", false, this::poll);
        route("marketplace/getMoreMobilityServices", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("description", mobilityDescription);
            body.add("services", array(mobilityServices));
            return new Answer(200, body);
        });
        route("rp/vehicle/brand", true, c -> {
            JsonArray brands = new JsonArray();
            vehicleCatalogue.stream().map(ev -> ev.get("brand")).distinct().forEach(brands::add);
            return new Answer(200, brands);
        });
        route("rp/vehicle/model/{}", true, c -> {
            String brand = URLDecoder.decode(c.path.substring(c.path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
            JsonArray models = new JsonArray();
            vehicleCatalogue.stream().filter(ev -> ev.getAsJsonObject("brand").get("name").getAsString().equals(brand))
                    .forEach(models::add);
            return new Answer(200, models);
        });
        route("rp/user/modifyVehicle", true, c -> {
            JsonObject stored = userVehicle(c);
            if (stored == null) {
                return error(404, "404", "no such vehicle");
            }
            c.account.vehicles.set(c.account.vehicles.indexOf(stored), c.body.deepCopy());
            return new Answer(200, null);
        });
        route("rp/user/deleteVehicle", true, c -> {
            JsonObject stored = userVehicle(c);
            return stored != null && c.account.vehicles.remove(stored) ? new Answer(200, null) : error(404, "404", "no such vehicle");
        });
        route("solicitudTarjetas/iniciarSolicitud", true, c -> {
            JsonObject start = new JsonObject();
            start.addProperty("coste", rfidCardFee);
            List<JsonObject> earlier = solicitudes(c);
            start.add("direccionEnvio", earlier.isEmpty() ? null : earlier.get(earlier.size() - 1).get("direccionEnvio"));
            return new Answer(200, start);
        });
        route("solicitudTarjetas/enviarSolicitud", true, c -> {
            JsonObject request = new JsonObject();
            request.addProperty("idSolicitud", ids());
            request.addProperty("idEstado", 1);
            request.addProperty("descEstado", "Solicitada");
            request.add("coste", c.body.get("coste"));
            request.add("direccionEnvio", c.body.get("direccionEnvio"));
            request.addProperty("fechaSolicitud", System.currentTimeMillis());
            solicitudes(c).add(request);
            return new Answer(200, request);
        });
        route("solicitudTarjetas/listarSolicitudes", true, c -> new Answer(200, array(solicitudes(c))));
        route("solicitudTarjetas/detalleSolicitud", true, c -> {
            JsonObject found = solicitude(c);
            return found == null ? error(404, "404", "no such request") : new Answer(200, found);
        });
        route("solicitudTarjetas/eliminarSolicitud", true, c -> {
            JsonObject found = solicitude(c);
            // A request not yet sent (state 1) is cancelled and an active card (3) unsubscribed; a card in the post (2) stays.
            boolean removed = found != null && found.get("idEstado").getAsInt() != 2 && solicitudes(c).remove(found);
            JsonObject body = new JsonObject();
            body.addProperty("resultado", removed);
            return new Answer(200, body);
        });
        route("solicitudTarjetas/activarTarjeta", true, c -> {
            String code = c.str("codTarjeta");
            JsonObject found = solicitudes(c).stream().filter(s -> s.get("idEstado").getAsInt() == 2
                    && s.has("codTarjeta") && s.get("codTarjeta").getAsString().equals(code)).findFirst().orElse(null);
            if (found == null) {
                return error(404, "404", "no sent card with that code");
            }
            found.addProperty("idEstado", 3);
            found.addProperty("descEstado", "Activa");
            found.addProperty("cardStatus", "2");
            found.addProperty("fechaActivacion", System.currentTimeMillis());
            return new Answer(200, found);
        });
        route("apprfidcard/request-card", true, c -> {
            JsonObject request = new JsonObject();
            request.addProperty("idSolicitud", ids());
            request.addProperty("idEstado", 1);
            request.addProperty("descEstado", "Solicitada");
            request.addProperty("coste", rfidCardFee);
            request.addProperty("direccionEnvio", String.join(", ", text(c, "street"), text(c, "number"), text(c, "postalCode"),
                    text(c, "town"), text(c, "province"), text(c, "country")));
            request.addProperty("fechaSolicitud", System.currentTimeMillis());
            solicitudes(c).add(request);
            return new Answer(200, null);
        });
        // The active cards, with their status (2 active, 4 blocked), and the cards requested or in the post.
        route("apprfidcard/get-list-user-cards", true, c -> {
            JsonArray cards = new JsonArray();
            JsonArray requests = new JsonArray();
            for (JsonObject card : solicitudes(c)) {
                JsonObject item = new JsonObject();
                if (card.get("idEstado").getAsInt() == 3) {
                    item.add("externalCode", card.get("codTarjeta"));
                    item.add("cardId", card.get("idSolicitud"));
                    item.add("cardStatus", card.get("cardStatus"));
                    cards.add(item);
                } else {
                    item.add("idRequest", card.get("idSolicitud"));
                    item.add("address", card.get("direccionEnvio"));
                    item.addProperty("requestStatus", card.get("idEstado").getAsInt() == 1 ? "REQUESTED" : "SENT");
                    requests.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("cards", cards);
            body.add("cardRequests", requests);
            return new Answer(200, body);
        });
    }

    private static String text(Call c, String key) {
        String value = c.str(key);
        return value == null ? "" : value;
    }

    // ---- services near a spot -------------------------------------------------------

    /** Points of interest (shops, cafés, ...) the places service knows, by id. */
    private final Map<String, JsonObject> places = new ConcurrentHashMap<>();

    /** Adds a point of interest at the given position, as the places service lists it; returns it for its further fields. */
    public JsonObject addPlace(String id, String name, String type, double latitude, double longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("id", id);
        place.addProperty("displayName", name);
        place.addProperty("primaryType", type);
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        place.add("location", location);
        places.put(id, place);
        return place;
    }

    /** Photos of each charge point (CUPR), as uploaded by the operator: base64 image and its type. */
    private final Map<Long, List<JsonObject>> cuprPhotos = new ConcurrentHashMap<>();

    /** Adds a photo of a charge point. */
    public void addCuprPhoto(long cuprId, String base64Image, String mimeType) {
        JsonObject photo = new JsonObject();
        photo.addProperty("image", base64Image);
        photo.addProperty("mimeType", mimeType);
        cuprPhotos.computeIfAbsent(cuprId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(photo);
    }

    private void defineRoutesNearbyServices() {
        // The photos of the charge points asked for, in the order asked; a signed-out user asks them with no token.
        route("newappchargepoint/getCuprPhotos", false, c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : c.body.has("idCuprList") ? c.body.getAsJsonArray("idCuprList") : new JsonArray()) {
                found.addAll(cuprPhotos.getOrDefault(id.getAsLong(), new ArrayList<>()));
            }
            return new Answer(200, array(found));
        });
        // The places within 1 km of the spot's position, nearest first, each with its distance.
        route("mobilityextras/getNearByPOIs", true, c -> {
            if (placesDown) {
                return error(500, "500", "places service unavailable");
            }
            double lat = c.body.get("latitude").getAsDouble();
            double lng = c.body.get("longitude").getAsDouble();
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject place : places.values()) {
                JsonObject at = place.getAsJsonObject("location");
                double meters = metersBetween(lat, lng, at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble());
                if (meters <= 1000) {
                    JsonObject found = place.deepCopy();
                    found.addProperty("distanceMeters", Math.round(meters));
                    near.add(found);
                }
            }
            near.sort((a, b) -> Double.compare(a.get("distanceMeters").getAsDouble(), b.get("distanceMeters").getAsDouble()));
            JsonObject body = new JsonObject();
            body.add("places", array(near));
            return new Answer(200, body);
        });
    }

    private static double metersBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- sign-up, profile, corporate profiles -----------------------------------------------

    /** Sign-ups as register-user received them, by document number. */
    public final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    /** The postal directory get-arvato-address searches: postalCode, province, municipality, street, number, floor, cups. */
    private final List<JsonObject> addressBook = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The dashboard's estimate of charging at home (its four estimated* figures), or null when none is offered. */
    public volatile JsonObject estimateAtHome;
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

    private void defineRoutesSignUp() {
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
            body.addProperty("userCode", c.account.email);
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

    // ---- map spots and spot details -----------------------------------------------------------

    private static boolean within(JsonObject bounds, String min, String max, JsonElement value) {
        return value != null && !value.isJsonNull()
                && (!bounds.has(min) || bounds.get(min).isJsonNull() || bounds.get(min).getAsDouble() <= value.getAsDouble())
                && (!bounds.has(max) || bounds.get(max).isJsonNull() || value.getAsDouble() <= bounds.get(max).getAsDouble());
    }

    /** No speed asked for, or a physical socket of the point charges at one of the asked speeds (chargeSpeed.chargeSpeedId). */
    private static boolean ofSpeed(JsonObject point, JsonElement speeds) {
        if (speeds == null || !speeds.isJsonArray() || speeds.getAsJsonArray().isEmpty()) return true;
        for (JsonElement logical : point.has("logicalSocket") ? point.getAsJsonArray("logicalSocket") : new JsonArray()) {
            for (JsonElement physical : logical.getAsJsonObject().getAsJsonArray("physicalSocket")) {
                JsonElement speed = physical.getAsJsonObject().get("chargeSpeed");
                if (speed != null && speed.isJsonObject() && speeds.getAsJsonArray().contains(speed.getAsJsonObject().get("chargeSpeedId"))) return true;
            }
        }
        return false;
    }

    private void defineRoutesMapSpots() {
        // The installed charge points (addChargePoint) inside the map area asked for, of the asked speeds; a bound left out does not limit.
        // The map and the spot details are public: a guest without a token sees them too.
        route("appchargepoint/listChargePoints", false, c -> {
            List<JsonObject> inside = new ArrayList<>();
            for (JsonObject point : installedChargePoints) {
                JsonObject at = point.getAsJsonObject("locationData");
                if (at != null && within(c.body, "latitudeMin", "latitudeMax", at.get("latitude"))
                        && within(c.body, "longitudeMin", "longitudeMax", at.get("longitude")) && ofSpeed(point, c.body.get("loadSpeed"))) {
                    inside.add(point);
                }
            }
            return new Answer(200, array(inside));
        });
        // The details of the installed charge points with the asked ids (locationData.cuprId), or with the internal number;
        // a signed-in account with a debt to settle can neither charge nor reserve there.
        route("appchargepoint/getChargePoint", false, c -> {
            boolean debtor = authorize(c) == null && payDebtTotal(c.account) > 0;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject point : installedChargePoints) {
                JsonObject at = point.getAsJsonObject("locationData");
                JsonElement id = at != null && at.has("cuprId") ? at.get("cuprId") : point.get("cpId");
                boolean asked = c.body.has("cuprId") && id != null && c.body.getAsJsonArray("cuprId").contains(id);
                if (asked || (c.str("internalNumber") != null && point.has("chargePointInternalId")
                        && c.str("internalNumber").equalsIgnoreCase(point.get("chargePointInternalId").getAsString()))) {
                    JsonObject seen = point.deepCopy();
                    seen.addProperty("canUserRecharge", !debtor);
                    seen.addProperty("canUserReserve", !debtor);
                    found.add(seen);
                }
            }
            return new Answer(200, array(found));
        });
        // The picture of a charge point: its operator's first photo; an empty body when it has none.
        route("appchargepoint/getCuprPicture", false, c -> {
            List<JsonObject> photos = cuprPhotos.getOrDefault(Long.valueOf(String.valueOf(c.query.get("idCupr"))), new ArrayList<>());
            Answer picture = new Answer(200, null);
            if (photos.isEmpty()) {
                return picture;
            }
            picture.raw = Base64.getDecoder().decode(photos.get(0).get("image").getAsString());
            picture.type = photos.get(0).get("mimeType").getAsString();
            return picture;
        });
    }

    // ---- the multi-step recharge flow (configuration, condition, start) -----------

    /** Identity documents of the utility's customers, with whether their supply address is a placeholder. */
    private final Map<String, Boolean> utilityCustomers = new ConcurrentHashMap<>();

    /** A person the utility already supplies (a "delta" customer), known by document. */
    public void addUtilityCustomer(String document, boolean fictitiousAddress) {
        utilityCustomers.put(document.toUpperCase(), fictitiousAddress);
    }

    /**
     * The recharge flow as RechargeActivity and the recharge tab call it: the socket's configuration
     * (its amount range), the payment condition from the stored card, and a start that becomes the
     * account's charge the start-status and in-progress routes above report.
     */
    private void defineRoutesRechargeFlow() {
        // A document of the utility's customers is found as a delta customer; others as before.
        Function<Call, Answer> findUser = routes.get("appuserregistration/find-user");
        route("appuserregistration/find-user", false, c -> {
            Boolean fictitious = c.body.has("documentCode") ? utilityCustomers.get(String.valueOf(c.str("documentCode")).toUpperCase()) : null;
            if (fictitious == null) return findUser.apply(c);
            JsonObject body = new JsonObject();
            body.addProperty("evaCustomer", registrations.containsKey(String.valueOf(c.str("documentCode")).toUpperCase()));
            body.addProperty("deltaCustomer", true);
            body.addProperty("ficticialAddress", fictitious);
            return new Answer(200, body);
        });
        // A basic account becomes a full one: its sign-up takes the full type and what the request adds.
        route("appbasicusertofull/basic-user-to-full-user", true, c -> {
            JsonObject registration = registrationOf(c.account);
            if (registration == null) {
                return error(404, "6301", "no sign-up for this account");
            }
            registration.addProperty("registerType", "Full");
            for (String key : new String[]{"addressData", "consent"}) {
                if (c.body.has(key)) registration.add(key, c.body.get(key));
            }
            // the personal data the completed profile sends (name, surnames) over what the sign-up held
            if (c.body.has("customerData")) c.body.getAsJsonObject("customerData").entrySet()
                    .forEach(e -> registration.getAsJsonObject("customerData").add(e.getKey(), e.getValue()));
            return new Answer(200, null);
        });
        route("apprecharge/rechargeConfiguration", true, c -> {
            float[] range = amountRanges.computeIfAbsent(c.body.get("cuprId") + "/" + c.body.get("physicalSocketId"), k -> new float[]{1f, 50f});
            boolean autocharge = c.body.has("autocharge") && c.body.get("autocharge").getAsBoolean();
            JsonObject body = new JsonObject();
            body.addProperty("energyControl", !autocharge);
            body.addProperty("simulador", !autocharge);
            body.addProperty("kWhMin", range[0]);
            body.addProperty("kWhMax", range[1]);
            body.addProperty("selectedInitialEnergy", range[0]);
            body.addProperty("autocharge", autocharge);
            body.addProperty("tokenizedCardRequired", true);
            body.addProperty("preautorization", false);
            // The labels the summary shows: the account's plan or the base rate, and its best promotion.
            boolean plan = paySubscriptions.containsKey(c.account.id);
            double discount = payPromotions.getOrDefault(c.account.id, new ArrayList<>()).stream()
                    .mapToDouble(p -> p.get("percentageDiscount").getAsDouble()).max().orElse(0);
            body.addProperty("labelHeader", plan ? "PLAN" : "BASE");
            body.addProperty("labelImport", autocharge ? "AUTOCHARGE" : plan ? "PLAN" : discount >= 100 ? "PROMO_100" : discount > 0 ? "PROMO_NO_100" : "BASE");
            body.addProperty("labelRate", discount >= 100 ? "GRATIS" : discount > 0 ? "PROMO" : "NA");
            if (discount > 0) {
                body.addProperty("promotionPercentage", discount);
            }
            // The collective's balance pays part of the charge: only a member of one has it.
            if (payCollectives.containsKey(c.account.id)) {
                body.addProperty("miIbdBalance", payBalances.getOrDefault(c.account.id, 0.0));
            }
            return new Answer(200, body);
        });
        // A card is asked for only when the flow needs one and the account has none stored.
        route("apprecharge/rechargeCondition", true, c -> {
            boolean needsCard = c.body.has("tokenizedCardRequired") && c.body.get("tokenizedCardRequired").getAsBoolean()
                    && !payCards.containsKey(c.account.id);
            boolean preauth = c.body.has("preautorization") && c.body.get("preautorization").getAsBoolean();
            JsonObject body = new JsonObject();
            body.addProperty("condition", preauth ? (needsCard ? "PREAUTORIZA_TOKENIZANDO_RECARGA" : "PREAUTORIZA_RECARGA")
                    : needsCard ? "TOKENIZA_RECARGA" : "RECARGA");
            body.add("requiredPreauthAmount", c.body.get("rechargeAmount"));
            if (payCollectives.containsKey(c.account.id)) {
                body.addProperty("miIbdBalance", payBalances.getOrDefault(c.account.id, 0.0));
            }
            return new Answer(200, body);
        });
        route("apprecharge/startRecharge", true, c -> {
            if (c.account.charge != null) {
                return error(400, "201", "a charge is already in progress");
            }
            JsonObject charge = c.body.deepCopy();
            charge.addProperty("startedAt", System.currentTimeMillis());
            charge.addProperty("rechargeId", ids.incrementAndGet());
            charge.addProperty("sessionId", "S" + charge.get("rechargeId").getAsLong());
            c.account.charge = charge;
            JsonObject body = new JsonObject();
            body.addProperty("status", "OK");
            body.addProperty("activeTime", 0);
            return new Answer(200, body);
        });
        // The states a start goes through; an autocharge start also waits for the car to be recognised.
        route("apprecharge/getStartStatusMaster", true, c -> {
            boolean autocharge = c.body.has("autocharge") && c.body.get("autocharge").getAsBoolean();
            JsonArray states = new JsonArray();
            for (String code : autocharge ? new String[]{"SOLICITANDO_INICIO", "ESPERANDO_VINCULACION", "RECARGA_INICIADA"}
                    : new String[]{"SOLICITANDO_INICIO", "ACTIVANDO_CARGADOR", "ENCHUFANDO_EV", "RECARGA_INICIADA"}) {
                JsonObject state = new JsonObject();
                state.addProperty("stateCode", code);
                state.addProperty("description", code.charAt(0) + code.substring(1).toLowerCase().replace('_', ' '));
                states.add(state);
            }
            return new Answer(200, states);
        });
    }

    // The home-charger vendor's user API (auth SDK): its users by e-mail, and the tokens it issued.
    private final Map<String, JsonObject> sdkUsers = new ConcurrentHashMap<>();
    private final Map<String, String> sdkTokens = new ConcurrentHashMap<>();

    private void defineRoutesVendorUsers() {
        route("/users", false, c -> {
            JsonObject data = c.body.getAsJsonObject("data");
            JsonObject user = data.getAsJsonObject("attributes").deepCopy();
            String email = user.get("email").getAsString().toLowerCase();
            if (sdkUsers.containsKey(email)) return error(409, "409", "user already exists");
            user.add("id", data.get("id"));
            sdkUsers.put(email, user);
            return new Answer(201, null);
        });
        route("/users/emails/{}", false, c -> {
            String email = c.path.substring(c.path.lastIndexOf('/') + 1).toLowerCase();
            JsonObject status = new JsonObject();
            status.addProperty("status", sdkUsers.containsKey(email) ? "confirmed" : "not_registered");
            return new Answer(200, sdkData(email, "email", status));
        });
        route("/users/signin", false, c -> {
            String basic = c.authorization == null ? "" : c.authorization.replaceFirst("^Basic\\s*", "");
            String[] pair = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8).split(":", 2);
            JsonObject user = sdkUsers.get(pair[0].toLowerCase());
            if (user == null || pair.length < 2 || !user.get("password").getAsString().equals(pair[1])) {
                return error(401, "401", "wrong e-mail or password");
            }
            return new Answer(200, sdkToken(pair[0].toLowerCase()));
        });
        route("/users/refresh-token", false, c -> {
            String email = sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
            return email == null ? error(401, "401", "unknown refresh token") : new Answer(200, sdkToken(email));
        });
    }

    private JsonObject sdkToken(String email) {
        JsonObject token = new JsonObject();
        token.addProperty("user_id", sdkUsers.get(email).get("id").getAsString());
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("ttl", tokenSeconds * 1000);
        token.addProperty("refresh_token_ttl", tokenSeconds * 24000);
        sdkTokens.put(token.get("token").getAsString(), email);
        sdkTokens.put(token.get("refresh_token").getAsString(), email);
        return sdkData(token.get("user_id").getAsString(), "token", token);
    }

    private static JsonObject sdkData(String id, String type, JsonObject attributes) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("type", type);
        data.add("attributes", attributes);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** Push inbox messages by message id, as a campaign put them: subject, preview, content, actions, dates. */
    public final Map<String, JsonObject> pushInbox = new ConcurrentHashMap<>();

    /** The in-app SDK's remote config, as its operator set it. */
    public final JsonObject inAppConfig = new JsonObject();
    /** In-app campaigns by the action (screen event) they are aimed at. */
    public final Map<String, JsonObject> inAppCampaigns = new ConcurrentHashMap<>();
    /** In-app events as received, in order. */
    public final List<JsonObject> inAppEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void defineRoutesPush() {
        // .../users/{u}/channels/{c}/inbox/messages/{id}: one inbox message, for a registered channel;
        // every other push path goes on to push()
        route("/3.0/apps/{}", false, c -> {
            int at = c.path.indexOf("/inbox/messages/");
            if (at < 0) {
                return push(c);
            }
            String[] seg = c.path.substring(0, at).split("/");
            if (!pushChannels.containsKey(seg[seg.length - 1])) {
                return error(404, "404", "unknown channel " + seg[seg.length - 1]);
            }
            JsonObject message = pushInbox.get(c.path.substring(at + "/inbox/messages/".length()));
            return message == null ? error(404, "404", "no such message") : new Answer(200, message);
        });
        // In-app messaging backend (client config endpoint {base}/inapp): GET config/{os}/{bundle}/...
        // answers the remote config; POST events answers, per event, the campaigns aimed at its
        // action, routed to the context (".ri") that sent it.
        route("/inapp/config/{}", false, c -> new Answer(200, inAppConfig));
        route("/inapp/events", false, c -> {
            JsonArray answers = new JsonArray();
            for (JsonElement sent : c.body.getAsJsonArray("items")) {
                JsonObject event = sent.getAsJsonObject();
                inAppEvents.add(event);
                JsonArray campaigns = new JsonArray();
                JsonObject campaign = event.has("action") ? inAppCampaigns.get(event.get("action").getAsString()) : null;
                if (campaign != null && event.has(".ri")) {
                    JsonObject routed = campaign.deepCopy();
                    routed.add("routingId", event.get(".ri"));
                    campaigns.add(routed);
                }
                JsonObject answer = new JsonObject();
                answer.add("campaignResponses", campaigns);
                answers.add(answer);
            }
            return new Answer(200, answers);
        });
    }

    // ---- map search and charging dashboard -------------------------------------------------

    /** The finished charging sessions of each account (by e-mail), as getStopStatus ended them. */
    private final Map<String, List<JsonObject>> finishedCharges = new ConcurrentHashMap<>();

    private void defineRoutesSearchAndDashboard() {
        // The search box: installed spots whose name contains the text (CUPR, type 2) or whose EVSE id starts with it (EVSEID, type 3).
        route("appchargepoint/suggestions", false, c -> {
            String text = String.valueOf(c.str("textSearch")).trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject point : installedChargePoints) {
                JsonObject location = point.has("locationData") ? point.getAsJsonObject("locationData") : new JsonObject();
                String name = location.has("cuprName") ? location.get("cuprName").getAsString() : "";
                String evse = point.has("evseId") ? point.get("evseId").getAsString() : "";
                int type = name.toLowerCase(java.util.Locale.ROOT).contains(text) ? 2 : evse.toLowerCase(java.util.Locale.ROOT).startsWith(text) ? 3 : -1;
                if (text.isEmpty() || type < 0) continue;
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("originalSearch", c.str("textSearch"));
                suggestion.addProperty("type", type);
                suggestion.addProperty("idCupr", point.get("cpId").getAsLong());
                suggestion.addProperty("nomCupr", name);
                suggestion.addProperty("tag", type == 3 ? evse : name);
                if (location.has("latitude") && location.has("longitude")) {
                    suggestion.addProperty("latitude", location.get("latitude").getAsString());
                    suggestion.addProperty("longitude", location.get("longitude").getAsString());
                    if (c.body.has("userLatitude") && c.body.has("userLongitude")) {
                        suggestion.addProperty("distance", String.valueOf(Math.round(metersBetween(c.body.get("userLatitude").getAsDouble(),
                                c.body.get("userLongitude").getAsDouble(), location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble()))));
                    }
                }
                found.add(suggestion);
            }
            return new Answer(200, found);
        });
        // A stop that ends the charge also files it under its account, for the dashboard.
        Function<Call, Answer> stopStatus = routes.get("apprecharge/getStopStatus");
        route("apprecharge/getStopStatus", true, c -> {
            JsonObject charge = c.account.charge;
            Answer answer = stopStatus.apply(c);
            if (charge != null && c.account.charge == null) {
                finishedCharges.computeIfAbsent(c.account.email, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(charge);
            }
            return answer;
        });
        // The account's charges of the period asked ("yyyy" or "MM/yyyy"): energy, cost, count per month and spots ranked by energy.
        // The profile asked is one the account has: the personal one (-1), the collective one (1) only with a company plan.
        route("dashboard", true, c -> {
            int profile = c.body.has("profileId") ? c.body.get("profileId").getAsInt() : -1;
            if (profile != -1 && !corporatePlans.containsKey(c.account.email)) return error(400, "1404", "profile not available " + profile);
            String date = String.valueOf(c.str("date"));
            java.util.Calendar at = java.util.Calendar.getInstance();
            double kwh = 0, cost = 0;
            double[] perMonth = new double[12];
            Map<String, double[]> byPeriod = new java.util.TreeMap<>();
            Map<Long, double[]> bySpot = new LinkedHashMap<>();
            for (JsonObject charge : finishedCharges.getOrDefault(c.account.email, new ArrayList<>())) {
                at.setTimeInMillis(charge.get("endedAt").getAsLong());
                String month = String.format(java.util.Locale.ROOT, "%02d/%d", at.get(java.util.Calendar.MONTH) + 1, at.get(java.util.Calendar.YEAR));
                if (!date.equals(String.valueOf(at.get(java.util.Calendar.YEAR))) && !date.equals(month)) continue;
                double energy = kwh(charge);
                kwh += energy;
                cost += charge.has("rechargeAmount") ? charge.get("rechargeAmount").getAsDouble() : 0.0;
                perMonth[at.get(java.util.Calendar.MONTH)]++;
                String day = String.format(java.util.Locale.ROOT, "%tY-%<tm-%s", at, date.contains("/") ? String.format(java.util.Locale.ROOT, "%td", at) : "01");
                double[] period = byPeriod.computeIfAbsent(day, k -> new double[2]);
                period[0] += energy;
                period[1] += charge.has("rechargeAmount") ? charge.get("rechargeAmount").getAsDouble() : 0.0;
                bySpot.computeIfAbsent(charge.get("cuprId").getAsLong(), k -> new double[1])[0] += energy;
            }
            JsonObject consumption = new JsonObject();
            consumption.addProperty("totalRecharged", kwh);
            consumption.addProperty("totalRechargedInPublic", kwh);
            consumption.addProperty("totalCost", cost);
            consumption.addProperty("totalCostInPublic", cost);
            JsonArray energyPeriods = new JsonArray();
            JsonArray costPeriods = new JsonArray();
            for (Map.Entry<String, double[]> period : byPeriod.entrySet()) {
                for (int i = 0; i < 2; i++) {
                    JsonObject value = new JsonObject();
                    value.addProperty("date", period.getKey());
                    value.addProperty("value", period.getValue()[i]);
                    (i == 0 ? energyPeriods : costPeriods).add(value);
                }
            }
            consumption.add("energyPeriodInPublic", energyPeriods);
            consumption.add("costPeriodInPublic", costPeriods);
            JsonArray months = new JsonArray();
            int count = 0;
            for (int m = 0; m < 12; m++) {
                JsonObject period = new JsonObject();
                period.addProperty("date", String.valueOf(m + 1));
                period.addProperty("value", perMonth[m]);
                months.add(period);
                count += (int) perMonth[m];
            }
            JsonObject history = new JsonObject();
            history.add("numberRecharges", months);
            history.addProperty("totalRecharges", count);
            history.addProperty("totalRechargesInPublic", count);
            history.addProperty("rechargesAverage", count / 12);
            JsonArray ranking = new JsonArray();
            for (Map.Entry<Long, double[]> spot : bySpot.entrySet()) {
                JsonObject point = installedChargePoints.stream().filter(p -> String.valueOf(p.get("cpId")).equals(String.valueOf(spot.getKey()))).findFirst().orElse(new JsonObject());
                JsonObject location = point.has("locationData") ? point.getAsJsonObject("locationData") : new JsonObject();
                JsonObject ranked = new JsonObject();
                ranked.addProperty("location", location.has("cuprName") ? location.get("cuprName").getAsString() : "ES*PRV*E" + spot.getKey());
                ranked.addProperty("latitude", location.has("latitude") ? location.get("latitude").getAsDouble() : 0.0);
                ranked.addProperty("longitude", location.has("longitude") ? location.get("longitude").getAsDouble() : 0.0);
                ranked.addProperty("value", spot.getValue()[0]);
                ranking.add(ranked);
            }
            JsonObject heatMap = new JsonObject();
            heatMap.add("rechargesRanking", ranking);
            JsonObject savings = new JsonObject();
            savings.addProperty("energyCost", cost);
            savings.addProperty("fuelCost", 0.0);
            savings.addProperty("savedCost", 0.0);
            JsonObject sustainability = new JsonObject();
            sustainability.addProperty("totalCO2Saved", 0.0);
            sustainability.addProperty("co2SavedAtHome", 0.0);
            sustainability.addProperty("co2SavedInPublic", 0.0);
            JsonObject body = new JsonObject();
            body.add("consumption", consumption);
            body.add("savings", savings);
            body.add("sustainability", sustainability);
            body.add("rechargesHistory", history);
            body.add("heatMap", heatMap);
            JsonObject estimate = estimateAtHome;
            body.addProperty("estimatedAtHome", estimate != null);
            if (estimate != null) {
                estimate.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            }
            return new Answer(200, body);
        });
    }

    // ---- help files, Maps web services (places, geocoding), route planner -------

    /** Help files as the documents host publishes them, by file name (e.g. "Ayuda_EN.json"). */
    private final Map<String, JsonObject> helpFiles = new ConcurrentHashMap<>();

    /** Publishes a help file (FAQs, gallery, tips) under its file name. */
    public void publishHelp(String fileName, JsonObject help) {
        helpFiles.put(fileName, help);
    }

    /** Addresses the Maps web services know: description, place id, position. */
    private final List<JsonObject> mapAddresses = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds an address the places and geocoding services can find. */
    public void addAddress(String description, double latitude, double longitude) {
        JsonObject address = new JsonObject();
        address.addProperty("description", description);
        address.addProperty("place_id", "place-" + ids());
        address.addProperty("lat", latitude);
        address.addProperty("lng", longitude);
        mapAddresses.add(address);
    }

    /** Charging stations the route planner can stop at, and each vehicle model's range in km. */
    private final List<JsonObject> routeStations = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Double> vehicleRanges = new ConcurrentHashMap<>();
    /** The route requests received, in order. */
    public final List<JsonObject> routeRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addRouteStation(String idPr, String name, String address, double latitude, double longitude, double powerKw) {
        JsonObject station = new JsonObject();
        station.addProperty("idPr", idPr);
        station.addProperty("stationName", name);
        station.addProperty("stationAddress", address);
        station.addProperty("latitude", latitude);
        station.addProperty("longitude", longitude);
        station.addProperty("power", powerKw);
        routeStations.add(station);
    }

    public void setVehicleRange(String modelId, double rangeKm) {
        vehicleRanges.put(modelId, rangeKm);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Answer maps(String status, String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add(key, value);
        return new Answer(200, body);
    }

    private static JsonObject location(JsonObject address) {
        JsonObject location = new JsonObject();
        location.add("lat", address.get("lat"));
        location.add("lng", address.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        return geometry;
    }

    /** A stage of a planned route: where it ends and the leg that leads there (km, s). */
    private static JsonObject stage(JsonObject station, double lat, double lng, double legKm, double chargeMinutes) {
        JsonObject stage = station == null ? new JsonObject() : station.deepCopy();
        JsonObject destination = new JsonObject();
        destination.addProperty("latitude", lat);
        destination.addProperty("longitude", lng);
        stage.add("destination", destination);
        stage.addProperty("distance", legKm);
        stage.addProperty("duration", legKm / 90 * 3600);
        stage.addProperty("chargeTime", chargeMinutes * 60);
        stage.addProperty("type", station == null ? "DESTINATION" : "CHARGE");
        if (station != null) {
            JsonObject connector = new JsonObject();
            connector.add("power", station.get("power"));
            connector.addProperty("standard", "IEC_62196_T2_COMBO");
            stage.add("connector", connector);
            stage.remove("power");
            stage.remove("latitude");
            stage.remove("longitude");
        }
        return stage;
    }

    private void defineRoutesHelpMapsAndRoutes() {
        route("documents/{}", false, c -> {
            String file = c.path.substring(c.path.lastIndexOf('/') + 1);
            for (String segment : c.path.split("/")) {
                if (segment.endsWith(".json")) file = segment;
            }
            JsonObject help = helpFiles.get(file);
            return help == null ? error(404, "404", "no such document " + file) : new Answer(200, help);
        });
        // Places autocomplete: the known addresses whose description holds the typed text.
        route("maps/api/place/autocomplete/json", false, c -> {
            String input = String.valueOf(c.query.get("input")).toLowerCase(java.util.Locale.ROOT);
            JsonArray predictions = new JsonArray();
            for (JsonObject address : mapAddresses) {
                if (address.get("description").getAsString().toLowerCase(java.util.Locale.ROOT).contains(input)) {
                    JsonObject prediction = new JsonObject();
                    prediction.add("description", address.get("description"));
                    prediction.add("place_id", address.get("place_id"));
                    predictions.add(prediction);
                }
            }
            return maps(predictions.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions);
        });
        route("maps/api/place/details/json", false, c -> {
            JsonObject found = mapAddresses.stream().filter(a -> a.get("place_id").getAsString().equals(c.query.get("placeid"))
                    || a.get("place_id").getAsString().equals(c.query.get("place_id"))).findFirst().orElse(null);
            if (found == null) return maps("NOT_FOUND", "result", new JsonObject());
            JsonObject result = new JsonObject();
            result.add("place_id", found.get("place_id"));
            result.add("formatted_address", found.get("description"));
            result.add("geometry", location(found));
            result.add("address_components", new JsonArray());
            return maps("OK", "result", result);
        });
        // Geocoding: the known address with that description.
        route("maps/api/geocode/json", false, c -> {
            JsonArray results = new JsonArray();
            for (JsonObject address : mapAddresses) {
                if (address.get("description").getAsString().equalsIgnoreCase(String.valueOf(c.query.get("address")))) {
                    JsonObject result = new JsonObject();
                    result.add("formatted_address", address.get("description"));
                    result.add("place_id", address.get("place_id"));
                    result.add("geometry", location(address));
                    results.add(result);
                }
            }
            return maps(results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results);
        });
        // Route planner: drives straight from stop to stop; while the destination is out of the
        // charge left above the final level, it stops at the station nearest the destination that
        // the charge reaches and charges to 80 %.
        route("rp/route", true, c -> {
            routeRequests.add(c.body.deepCopy());
            JsonObject origin = c.body.getAsJsonObject("origin");
            JsonObject destination = c.body.getAsJsonObject("destination");
            double lat = origin.get("latitude").getAsDouble(), lng = origin.get("longitude").getAsDouble();
            double toLat = destination.get("latitude").getAsDouble(), toLng = destination.get("longitude").getAsDouble();
            Double range = vehicleRanges.get(c.str("modelId"));
            if (range == null) {
                return error(400, "601", "unknown vehicle model");
            }
            double finalLevel = c.body.get("finalStateOfCharge").getAsDouble();
            double reach = range * (c.body.get("stateOfCharge").getAsDouble() - finalLevel) / 100;
            JsonArray stages = new JsonArray();
            List<double[]> points = new ArrayList<>();
            points.add(new double[]{lat, lng});
            double total = 0, charging = 0;
            while (km(lat, lng, toLat, toLng) > reach) {
                JsonObject next = null;
                for (JsonObject s : routeStations) {
                    double sLat = s.get("latitude").getAsDouble(), sLng = s.get("longitude").getAsDouble();
                    if (km(lat, lng, sLat, sLng) <= reach && km(sLat, sLng, toLat, toLng) < km(lat, lng, toLat, toLng)
                            && (next == null || km(sLat, sLng, toLat, toLng)
                            < km(next.get("latitude").getAsDouble(), next.get("longitude").getAsDouble(), toLat, toLng))) {
                        next = s;
                    }
                }
                if (next == null) {
                    JsonObject none = new JsonObject();
                    none.add("stages", new JsonArray());
                    return new Answer(200, none);
                }
                double sLat = next.get("latitude").getAsDouble(), sLng = next.get("longitude").getAsDouble();
                double leg = km(lat, lng, sLat, sLng);
                double level = finalLevel + (reach - leg) / range * 100;
                double minutes = range * (80 - level) / 100 * 0.2 / next.get("power").getAsDouble() * 60;
                stages.add(stage(next, sLat, sLng, leg, minutes));
                total += leg;
                charging += minutes;
                lat = sLat;
                lng = sLng;
                points.add(new double[]{lat, lng});
                reach = range * (80 - finalLevel) / 100;
            }
            double last = km(lat, lng, toLat, toLng);
            stages.add(stage(null, toLat, toLng, last, 0));
            points.add(new double[]{toLat, toLng});
            total += last;
            List<com.google.maps.model.LatLng> line = new ArrayList<>();
            points.forEach(pt -> line.add(new com.google.maps.model.LatLng(pt[0], pt[1])));
            JsonObject route = new JsonObject();
            route.addProperty("distance", total);
            route.addProperty("duration", total / 90 * 3600 + charging * 60);
            route.addProperty("chargeTime", charging * 60);
            route.addProperty("polyline", com.google.maps.internal.PolylineEncoding.encode(line));
            route.add("stages", stages);
            return new Answer(200, route);
        });
    }

    /** Home chargers as their maker registered them, by serial number: "puk", "part_number" and "software", the version each runs. */
    public final Map<String, JsonObject> sdkChargersMade = new ConcurrentHashMap<>();
    /** The software version the vendor offers each home charger (by serial number), once it publishes one. */
    public final Map<String, String> sdkSoftwareOffered = new ConcurrentHashMap<>();

    /** A home charger's own call to the vendor cloud: it reports the version it holds and hears the one offered to it (or null). */
    public String sdkSoftwareCheck(String serial, String held) {
        sdkChargersMade.get(serial).addProperty("software", held);
        return sdkSoftwareOffer(serial);
    }

    /** The version the vendor publishes for a charger it made, when newer than the one the charger runs; else null. */
    private String sdkSoftwareOffer(String serial) {
        String offered = sdkSoftwareOffered.get(serial);
        Function<String, int[]> numbers = v -> java.util.Arrays.stream(v.split("\\.")).mapToInt(Integer::parseInt).toArray();
        return offered != null && java.util.Arrays.compare(numbers.apply(offered),
                numbers.apply(sdkChargersMade.get(serial).get("software").getAsString())) > 0 ? offered : null;
    }
    /** Serial numbers of the home chargers each vendor user (by e-mail) linked. */
    private final Map<String, List<String>> sdkLinkedChargers = new ConcurrentHashMap<>();
    /** The numeric id the vendor cloud gives each user (by e-mail) in its charger lists. */
    private final Map<String, Long> sdkUserNumbers = new ConcurrentHashMap<>();

    // The home-charger vendor's cloud (charger SDK): link a charger by serial and PUK, list the
    // user's chargers and their users; the caller is the user its auth-SDK token belongs to.
    private void defineRoutesVendorCloud() {
        route("users/chargers/add", false, c -> {
            String email = sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
            if (email == null) return error(401, "401", "unauthorized");
            String serial = c.str("serial");
            JsonObject made = sdkChargersMade.get(serial);
            if (made == null || !made.get("puk").getAsString().equals(c.str("puk"))) return error(404, "404", "wrong serial number or PUK");
            List<String> linked = sdkLinkedChargers.computeIfAbsent(email, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            if (!linked.contains(serial)) linked.add(serial);
            JsonObject answer = new JsonObject();
            answer.addProperty("charger", serial);
            answer.addProperty("code", 0);
            return new Answer(200, answer);
        });
        route("chargers/info", false, c -> {
            String email = sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
            if (email == null) return error(401, "401", "unauthorized");
            JsonArray chargers = new JsonArray();
            for (String serial : sdkLinkedChargers.getOrDefault(email, List.of())) {
                JsonObject charger = new JsonObject();
                charger.addProperty("serial_number", Long.parseLong(serial));
                charger.addProperty("part_number", sdkChargersMade.get(serial).get("part_number").getAsString());
                charger.addProperty("status_id", 0);
                charger.addProperty("current_mode", 0);
                charger.addProperty("url_image", "");
                if (sdkChargersMade.get(serial).has("name")) charger.add("name", sdkChargersMade.get(serial).get("name"));
                charger.add("config_data", sdkChargerConfig());
                chargers.add(charger);
            }
            JsonObject answer = new JsonObject();
            answer.add("chargers", chargers);
            return new Answer(200, answer);
        });
        // A linked charger's settings; a POST with a name renames it.
        route("chargers/config/{}", false, c -> {
            String email = sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
            if (email == null) return error(401, "401", "unauthorized");
            String serial = c.path.replaceAll(".*/chargers/config/([^/]+)$", "$1");
            if (!sdkLinkedChargers.getOrDefault(email, List.of()).contains(serial)) return error(404, "404", "charger not linked");
            JsonObject made = sdkChargersMade.get(serial);
            if ("POST".equals(c.method) && c.str("name") != null) made.addProperty("name", c.str("name"));
            JsonObject config = sdkChargerConfig();
            if (made.has("name")) config.add("name", made.get("name"));
            return new Answer(200, config);
        });
        // Whether the vendor offers a linked charger newer software than the one it runs.
        route("v3/chargers/{}/check-updates", false, c -> {
            String serial = c.path.replaceAll(".*/v3/chargers/([^/]+)/check-updates$", "$1");
            String offered = sdkSoftwareOffer(serial);
            JsonElement held = sdkChargersMade.get(serial).get("software");
            String current = held == null ? "" : held.getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("updateAvailable", offered != null);
            result.addProperty("currentVersion", current);
            result.addProperty("latestVersion", offered == null ? current : offered);
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return new Answer(200, answer);
        });
        route("v2/user/chargers/users", false, c -> {
            String email = sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
            if (email == null) return error(401, "401", "unauthorized");
            JsonArray chargers = new JsonArray();
            for (String serial : sdkLinkedChargers.getOrDefault(email, List.of())) {
                JsonObject charger = new JsonObject();
                charger.addProperty("id", Long.parseLong(serial));
                JsonArray users = new JsonArray();
                sdkLinkedChargers.forEach((user, linked) -> {
                    if (linked.contains(serial)) users.add(sdkUserNumbers.computeIfAbsent(user, k -> ids.incrementAndGet()));
                });
                charger.add("users", users);
                chargers.add(charger);
            }
            JsonObject answer = new JsonObject();
            answer.add("chargers", chargers);
            return new Answer(200, answer);
        });
    }

    /** A listed charger's settings as its user sees them: the user who linked it with its PUK is its admin (profile 1). */
    private static JsonObject sdkChargerConfig() {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", 1);
        profile.addProperty("name", "admin");
        JsonObject config = new JsonObject();
        config.add("profile", profile);
        return config;
    }

    /** Vendor cloud (home charger): users signed in by the app's code, keyed by their vendor token. */
    private final Map<String, Long> vendorAppTokens = new ConcurrentHashMap<>();
    /** Vendor cloud: the chargers linked to each vendor user, by serial number. */
    private final Map<Long, Map<Long, JsonObject>> vendorAppChargers = new ConcurrentHashMap<>();
    /** Vendor cloud: the app codes it issued, each naming its vendor user's number; an unknown code signs no one in. */
    public final Map<String, Long> vendorAppUsers = new ConcurrentHashMap<>();
    /** Vendor cloud: the sessions each charger (by serial) uploaded, start and end in seconds, energy in Wh. */
    public final Map<Long, List<JsonObject>> sdkChargerSessions = new ConcurrentHashMap<>();

    private void defineRoutesVendorAppCodes() {
        // the vendor's demo data, there from its start: the demo account's two app codes and the demo chargers with their PUKs
        vendorAppUsers.put("JWT_TOKEN_PLACEHOLDER_1", 1L);
        vendorAppUsers.put("JWT_TOKEN_PLACEHOLDER_2", 1L);
        String[][] demoChargers = {{"66256", "CHARGER_CODE_PLACEHOLDER_1"}, {"19733", "CHARGER_CODE_PLACEHOLDER_2"}, {"19682", "CHARGER_CODE_PLACEHOLDER_3"}};
        for (String[] demo : demoChargers) {
            sdkChargersMade.put(demo[0], JsonParser.parseString("{\"puk\":\"" + demo[1] + "\",\"part_number\":\"PLP1-0-2-4-9-002\",\"software\":\"5.5.10\"}").getAsJsonObject());
        }
        // a caller signed in through the vendor auth SDK (not by the app's code) is answered by its routes
        Function<Call, Answer> sdkInfo = routes.get("chargers/info"), sdkChargerUsers = routes.get("v2/user/chargers/users"), sdkAdd = routes.get("users/chargers/add");
        // ext/login: the app's code (Authorization) names the vendor user it was issued to; an empty or unknown code is refused; each login gets a new token.
        route("ext/login", false, c -> {
            Long user = c.authorization == null ? null : vendorAppUsers.get(c.authorization.replaceFirst("^(Bearer\\s*)+", ""));
            if (user == null) return error(401, "401", "unknown code");
            String token = UUID.randomUUID().toString();
            vendorAppTokens.put(token, user);
            JsonObject body = vendorAppOk();
            body.addProperty("jwt", token);
            return new Answer(200, body);
        });
        route("users/data", false, c -> vendorAppUser(c) == null ? error(401, "401", "unauthorized") : new Answer(200, vendorAppUserData(vendorAppUser(c))));
        route("chargers/info", false, c -> {
            Long user = vendorAppUser(c);
            if (user == null) return sdkInfo != null ? sdkInfo.apply(c) : error(401, "401", "unauthorized");
            JsonObject body = vendorAppOk();
            JsonArray chargers = new JsonArray();
            for (JsonObject charger : vendorAppChargers.getOrDefault(user, new LinkedHashMap<>()).values()) {
                JsonObject listed = charger.deepCopy();
                listed.add("config_data", sdkChargerConfig());
                chargers.add(listed);
            }
            body.add("chargers", chargers);
            return new Answer(200, body);
        });
        route("v2/user/chargers/users", false, c -> {
            Long user = vendorAppUser(c);
            if (user == null) return sdkChargerUsers != null ? sdkChargerUsers.apply(c) : error(401, "401", "unauthorized");
            JsonArray chargers = new JsonArray();
            for (Long serial : vendorAppChargers.getOrDefault(user, new LinkedHashMap<>()).keySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", serial);
                JsonArray users = new JsonArray();
                users.add(user);
                item.add("users", users);
                chargers.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("chargers", chargers);
            return new Answer(200, body);
        });
        // Linking needs the charger's serial and PUK; the charger is named after its serial, as it advertises.
        route("users/chargers/add", false, c -> {
            Long user = vendorAppUser(c);
            if (user == null) return sdkAdd != null ? sdkAdd.apply(c) : error(401, "401", "unauthorized");
            String serial = c.str("serial");
            if (serial == null || !serial.matches("\\d+") || c.str("puk") == null || c.str("puk").isEmpty()) {
                return error(400, "400", "serial and puk required");
            }
            JsonObject made = sdkChargersMade.get(serial);
            if (made == null || !made.get("puk").getAsString().equals(c.str("puk"))) return error(404, "404", "wrong serial number or PUK");
            JsonObject charger = new JsonObject();
            charger.addProperty("serial_number", Long.parseLong(serial));
            charger.addProperty("name", String.format("WB%06d", Long.parseLong(serial)));
            charger.addProperty("part_number", made.get("part_number").getAsString());
            charger.addProperty("status_id", 161);
            charger.addProperty("current_mode", 0);
            charger.addProperty("url_image", "");
            charger.addProperty("software_version", "5.5.10");
            vendorAppChargers.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(Long.parseLong(serial), charger);
            JsonObject body = vendorAppOk();
            body.addProperty("code", 200);
            body.addProperty("charger", serial);
            return new Answer(200, body);
        });
        route("v2/charger/{}/group", false, c -> {
            Long user = vendorAppUser(c);
            String email = sdkUser(c);
            if (user == null && email == null) return error(401, "401", "unauthorized");
            String id = c.path.replaceAll(".*/v2/charger/([^/]+)/group$", "$1");
            boolean removed = id.matches("\\d+") && (user != null
                    ? vendorAppChargers.getOrDefault(user, new LinkedHashMap<>()).remove(Long.parseLong(id)) != null
                    : sdkLinkedChargers.getOrDefault(email, new ArrayList<>()).remove(id));
            JsonObject body = new JsonObject();
            body.addProperty("deleted", removed);
            return new Answer(removed ? 200 : 404, body);
        });
        // Sessions: the charger's sync uploads them; lists and sums are answered for the chargers the caller linked.
        route("chargers/pulsar/sessions", false, c -> {
            if (vendorAppUser(c) == null && sdkUser(c) == null) return error(401, "401", "unauthorized");
            for (JsonElement item : c.body.getAsJsonArray("sessions")) {
                JsonObject uploaded = item.getAsJsonObject(), session = new JsonObject();
                session.addProperty("start", uploaded.get("start").getAsLong() / 1000);
                session.addProperty("end", uploaded.get("stop").getAsLong() / 1000);
                session.addProperty("energy", uploaded.get("en").getAsDouble());
                session.addProperty("time", uploaded.has("charging_time") ? uploaded.get("charging_time").getAsLong() : 0);
                sdkChargerSessions.computeIfAbsent(uploaded.get("chargerId").getAsLong(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(session);
            }
            return new Answer(200, vendorAppOk());
        });
        route("v4/sessions/stats", false, c -> {
            long charger = Long.parseLong(c.query.get("charger_id"));
            if (!vendorAppLinked(c, charger)) return error(403, "403", "not your charger");
            long from = Long.parseLong(c.query.get("start_date")), to = Long.parseLong(c.query.get("end_date"));
            JsonArray data = new JsonArray();
            for (JsonObject session : sdkChargerSessions.getOrDefault(charger, List.of())) {
                if (session.get("start").getAsLong() < from || session.get("start").getAsLong() >= to) continue;
                JsonObject attributes = session.deepCopy();
                attributes.addProperty("energy", session.get("energy").getAsDouble() / 1000);
                attributes.addProperty("energy_unit", "kWh");
                JsonObject entry = new JsonObject();
                entry.add("attributes", attributes);
                data.add(entry);
            }
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new Answer(200, body);
        });
        // Sums by year, month or day of the sessions in the filters' range, in the time zone the range is given in.
        route("v4/sessions/calculate/{}", false, c -> {
            Long charger = null;
            java.time.OffsetDateTime from = null, to = null;
            for (JsonElement filter : JsonParser.parseString(c.query.get("filters")).getAsJsonObject().getAsJsonArray("filters")) {
                JsonObject f = filter.getAsJsonObject();
                String field = f.get("field").getAsString();
                if (field.equals("charger_id")) charger = f.get("value").getAsLong();
                java.time.format.DateTimeFormatter cloud = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                if (field.equals("start_date")) from = java.time.OffsetDateTime.parse(f.get("value").getAsString(), cloud);
                if (field.equals("end_date")) to = java.time.OffsetDateTime.parse(f.get("value").getAsString(), cloud);
            }
            if (charger == null || from == null || to == null) return error(400, "400", "charger and dates required");
            if (!vendorAppLinked(c, charger)) return error(403, "403", "not your charger");
            String mode = c.path.substring(c.path.lastIndexOf('/') + 1);
            int length = mode.equals("annual") ? 4 : mode.equals("monthly") ? 7 : 10;
            Map<String, JsonObject> sums = new java.util.TreeMap<>();
            for (JsonObject session : sdkChargerSessions.getOrDefault(charger, List.of())) {
                java.time.OffsetDateTime start = java.time.Instant.ofEpochSecond(session.get("start").getAsLong()).atOffset(from.getOffset());
                if (!start.isAfter(from) || start.isAfter(to)) continue;
                JsonObject sum = sums.computeIfAbsent(start.toLocalDate().toString().substring(0, length), interval -> {
                    JsonObject group = new JsonObject();
                    group.addProperty("interval", interval);
                    group.addProperty("sessions", 0);
                    group.addProperty("time", 0L);
                    group.addProperty("energy", 0f);
                    group.addProperty("energy_unit", "kWh");
                    return group;
                });
                sum.addProperty("sessions", sum.get("sessions").getAsInt() + 1);
                sum.addProperty("time", sum.get("time").getAsLong() + session.get("time").getAsLong());
                sum.addProperty("energy", sum.get("energy").getAsDouble() + session.get("energy").getAsDouble() / 1000);
            }
            JsonArray data = new JsonArray();
            sums.values().forEach(sum -> {
                JsonObject entry = new JsonObject();
                entry.add("attributes", sum);
                data.add(entry);
            });
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new Answer(200, body);
        });
    }

    private Long vendorAppUser(Call c) {
        return c.authorization == null ? null : vendorAppTokens.get(c.authorization.replaceFirst("^Bearer\\s*", ""));
    }

    private String sdkUser(Call c) {
        return sdkTokens.get(c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer\\s*", ""));
    }

    /** Whether the caller, signed in by app code or by the vendor login, linked the charger. */
    private boolean vendorAppLinked(Call c, long charger) {
        Long user = vendorAppUser(c);
        if (user != null) return vendorAppChargers.getOrDefault(user, new LinkedHashMap<>()).containsKey(charger);
        String email = sdkUser(c);
        return email != null && sdkLinkedChargers.getOrDefault(email, List.of()).contains(Long.toString(charger));
    }

    private static JsonObject vendorAppOk() {
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("status", 200);
        return body;
    }

    private static JsonObject vendorAppUserData(long user) {
        JsonObject body = new JsonObject();
        body.addProperty("id", user);
        body.addProperty("email", "user" + user + "@vendor.example");
        return body;
    }

    // ---- the operator's settings, badge progress, comment rules, short links -------

    /** The settings the app reads at start (appcache/getCacheData), as the operator keeps them. */
    public final JsonObject settings = new JsonObject();
    /** Accounts that accepted the community's comment rules. */
    private final java.util.Set<Long> commentRulesAccepted = ConcurrentHashMap.newKeySet();
    /** Short links the link service issued: the token (a short link's last path segment) and the long URL. */
    public final Map<String, String> shortLinks = new ConcurrentHashMap<>();

    private void defineRoutesSettingsAndBadges() {
        // every feature on, the times and limits, and the operator's web pages
        for (String feature : new String[]{"enabledCommunity", "enabledDashboard", "appEnabledMarketplaceAndroid", "enabledRFID",
                "enabledHelpWalkThrough", "enabledAdvancedFilters", "enabledMiIBDSubscriptions", "enabledChatbotAllUsers",
                "appEnabledNavigationAndroid", "appEnabledCpNearByServicesAndroid"}) {
            settings.addProperty(feature, "1");
        }
        String[][] values = {{"reserveTime", "15"}, {"freeCancellationTime", "5"}, {"refreshFrequency", "10"}, {"jumpselectionreload", "500"},
                {"minRechargeSuscription", "1"}, {"maxRechargeAmountIBD", "50"}, {"maxRechargeAmountInterop", "50"}, {"maxLoginError", "3"},
                {"startStatusPollingTime", "3"}, {"stopStatusPollingTime", "3"}, {"transactionPollingTime", "10"}, {"rechargePollingTime", "10"},
                {"maxInvoicesDownloaded", "50"}, {"cleanLogMax", "100"}, {"supportPhone", "900 000 001"},
                {"esUrlAppConditions", "/web/conditions"}, {"esUrlAppPrivatePolicy", "/web/privacy"}, {"esUrlAppRights", "/web/rights"},
                {"esUrlAppPurpose", "/web/purpose"}, {"esUrlAppResponsible", "/web/responsible"}, {"loyaltyProgramLink", "/web/loyalty"},
                {"urlContratacionTarjetaPrinevio", "/web/card"}};
        for (String[] value : values) {
            settings.addProperty(value[0], value[1].startsWith("/") ? url() + value[1] : value[1]);
        }
        // The badges a user has earned, each at the highest level reached, with the communities recorded for it.
        route("badge/getBadgeProgress", true, c -> {
            Map<Integer, JsonObject> progress = new LinkedHashMap<>();
            earnedBadges.getOrDefault(c.account.id, new java.util.TreeMap<>()).values().forEach(year -> year.forEach(badge -> {
                JsonObject reached = badge.deepCopy();
                reached.addProperty("earnedBadge", true);
                reached.addProperty("progress", 100);
                // its levels as the app reads them (0 to 3), the ones reached earned, each card titled with the badge
                JsonArray levels = new JsonArray();
                for (int l = 0; l <= 3; l++) {
                    JsonObject level = new JsonObject();
                    level.addProperty("levelId", l);
                    level.addProperty("earned", badge.getAsJsonObject("earnedLevel").has("level" + l));
                    level.add("titleCard", badge.get("badgeTitle"));
                    levels.add(level);
                }
                reached.add("levels", levels);
                progress.merge(badge.get("badgeId").getAsInt(), reached, (a, b) -> b.getAsJsonObject("earnedLevel").size() > a.getAsJsonObject("earnedLevel").size() ? b : a);
            }));
            JsonObject body = new JsonObject();
            body.add("badges", array(progress.values().stream()
                    .filter(b -> !c.body.has("badgeId") || b.get("badgeId").equals(c.body.get("badgeId"))).collect(java.util.stream.Collectors.toList())));
            return new Answer(200, body);
        });
        route("community/updateUserConsents", true, c -> {
            if (c.body.getAsJsonObject("data").get("commentRulesAccepted").getAsBoolean()) commentRulesAccepted.add(c.account.id);
            else commentRulesAccepted.remove(c.account.id);
            return new Answer(200, null);
        });
        Function<Call, Answer> userData = routes.get("appuser/getUserData");
        route("appuser/getUserData", true, c -> {
            Answer base = userData.apply(c);
            JsonObject body = JsonParser.parseString(base.json).getAsJsonObject();
            body.addProperty("hasAcceptedCommentConsent", commentRulesAccepted.contains(c.account.id));
            return new Answer(base.status, body);
        });
        // Whether the user may charge at the socket: an installed socket, and no charge of theirs already going.
        route("apprecharge/recharge-validation", true, c -> {
            JsonObject body = new JsonObject();
            String refusal = installedSocket(c.body) == null ? "unknown socket" : c.account.charge != null ? "a charge is already in progress" : null;
            if (refusal != null) {
                body.addProperty("errorValidateCode", 1);
                body.addProperty("errorValidateText", refusal);
            }
            return new Answer(200, body);
        });
        // The totem host expands a short link (sent whole or as its token) to the long URL it stands for.
        route("ttcliews/{}/value", false, c -> {
            String link = c.path.substring(c.path.indexOf("ttcliews/") + 9, c.path.length() - "/value".length());
            String token = link.substring(link.lastIndexOf('/') + 1);
            if (!shortLinks.containsKey(token)) return error(404, "404", "unknown link");
            JsonObject body = new JsonObject();
            body.addProperty("urlValue", shortLinks.get(token));
            return new Answer(200, body);
        });
    }
}
