// Stand-in for the card-payment gateway, a billing service that cannot be had here (details in the class comment).
package example.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the card-payment gateway (a billing service), for tests and the start command only.
 * An HTTPS server on 127.0.0.1 that answers the payment library's three calls: signing a payment
 * (generaFirmaPagoVirtual), the payment page (realizarPago, which sends the browser back to
 * URL_OK or URL_KO) and direct card payment (pagoVirtual). Every message is checked against the
 * merchant's licence the way the library signs it. Like the real gateway, it tells the merchant's
 * backend of each payment at the payment's notification URL (DS_MERCHANT_MERCHANTURL), signed the
 * same way, before it answers the app. It refuses every payment (Ds_Response 0190)
 * unless a test calls acceptPayments(true). Its certificate is made at start with the JDK's
 * keytool and trusted as this JVM's default, and the setting "tpvv.gateway.url" points the
 * library at it.
 */
public final class PaymentGatewayStandIn {

    private final String license;
    private final HttpsServer server;
    private volatile boolean accepting;

    public PaymentGatewayStandIn(String license) throws Exception {
        this.license = license;
        File store = File.createTempFile("gateway", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "gateway", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "standin").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("gateway", keys.getCertificate("gateway"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/sis/virtualControllerV2/generaFirmaPagoVirtual", this::sign);
        server.createContext("/sis/virtualControllerV2/pagoVirtual", this::payDirect);
        server.createContext("/sis/realizarPago", this::paymentPage);
        server.start();
    }

    /** Scheme, host and port, the value for the setting "tpvv.gateway.url". */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Only a test sets this: from then on the gateway accepts the payments it is sent. */
    public void acceptPayments(boolean accept) {
        accepting = accept;
    }

    public void stop() {
        server.stop(0);
    }

    /** The form body that the app's web view posts to the payment page, sent with the card number the user types there. */
    public String postPaymentPage(byte[] form, String cardNumber) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new java.net.URL(url() + "/sis/realizarPago").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form);
            out.write(("&cardNumber=" + cardNumber).getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    private void sign(HttpExchange exchange) throws IOException {
        JsonObject request = signedMessage(exchange);
        if (request == null) {
            return;
        }
        JsonElement parameters = request.get("parametros");
        String merchantParameters = encode(parameters.isJsonPrimitive() ? parameters.getAsString() : parameters.toString());
        JsonObject data = new JsonObject();
        data.addProperty("Ds_SignatureVersion", "HMAC_SHA256_V1");
        data.addProperty("Ds_MerchantParameters", merchantParameters);
        data.addProperty("Ds_Signature", hash(merchantParameters + license));
        JsonObject answer = answer("0", "OK");
        answer.add("datosPeticion", data);
        reply(exchange, answer);
    }

    private void payDirect(HttpExchange exchange) throws IOException {
        JsonObject request = signedMessage(exchange);
        if (request == null) {
            return;
        }
        JsonObject answer = answer("0", "OK");
        answer.add("datosRespuesta", result(request.getAsJsonObject("datosPeticion")));
        notifyMerchant(request.getAsJsonObject("datosPeticion"),
                Base64.getUrlEncoder().encodeToString(answer.get("datosRespuesta").toString().getBytes(StandardCharsets.UTF_8)));
        reply(exchange, answer);
    }

    private void paymentPage(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String parameters = form.get("Ds_MerchantParameters");
        if (parameters == null || !hash(parameters + license).equals(form.get("Ds_Signature"))) {
            send(exchange, 200, "text/html", "<html><body>Error en datos enviados. Contacte con su comercio.</body></html>");
            return;
        }
        JsonObject payment = JsonParser.parseString(new String(Base64.getDecoder().decode(parameters),
                StandardCharsets.UTF_8)).getAsJsonObject();
        payment.addProperty("DS_MERCHANT_PAN", form.getOrDefault("cardNumber", ""));
        JsonObject result = result(payment);
        String back = string(payment, accepting ? "DS_MERCHANT_URL_OK" : "DS_MERCHANT_URL_KO");
        String resultParameters = Base64.getUrlEncoder().encodeToString(result.toString().getBytes(StandardCharsets.UTF_8));
        notifyMerchant(payment, resultParameters);
        exchange.getResponseHeaders().add("Location", back + (back.contains("?") ? "&" : "?")
                + "Ds_SignatureVersion=HMAC_SHA256_V1&Ds_MerchantParameters=" + resultParameters
                + "&Ds_Signature=" + hash(resultParameters + license));
        send(exchange, 302, "text/html", "");
    }

    /** Posts the payment's result to the merchant's notification URL, if the payment names one; an unreachable one leaves the payment as it is. */
    private void notifyMerchant(JsonObject payment, String resultParameters) {
        String notice = string(payment, "DS_MERCHANT_MERCHANTURL");
        if (notice.isEmpty()) {
            return;
        }
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(notice).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("Ds_SignatureVersion=HMAC_SHA256_V1&Ds_MerchantParameters=" + java.net.URLEncoder.encode(resultParameters, StandardCharsets.UTF_8)
                        + "&Ds_Signature=" + hash(resultParameters + license)).getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
        } catch (IOException unreachable) {
            // the merchant learns of the payment later, as with a real gateway whose notice fails
        }
    }

    /** The gateway's answer to a payment: accepted (0000, with an authorisation code) or refused (0190). */
    private JsonObject result(JsonObject payment) {
        String order = string(payment, "DS_MERCHANT_ORDER");
        JsonObject result = new JsonObject();
        result.addProperty("Ds_Amount", string(payment, "DS_MERCHANT_AMOUNT"));
        result.addProperty("Ds_Currency", string(payment, "DS_MERCHANT_CURRENCY"));
        result.addProperty("Ds_Order", order);
        result.addProperty("Ds_MerchantCode", string(payment, "DS_MERCHANT_MERCHANTCODE"));
        result.addProperty("Ds_Terminal", string(payment, "DS_MERCHANT_TERMINAL"));
        result.addProperty("Ds_TransactionType", string(payment, "DS_MERCHANT_TRANSACTIONTYPE"));
        result.addProperty("Ds_Response", accepting ? "0000" : "0190");
        result.addProperty("Ds_AuthorisationCode", accepting ? hash(order).substring(0, 6) : "");
        String pan = string(payment, "DS_MERCHANT_PAN");
        if (pan.length() > 4) {
            result.addProperty("Ds_CardNumber", "************" + pan.substring(pan.length() - 4));
        }
        if (accepting && "REQUIRED".equals(string(payment, "DS_MERCHANT_IDENTIFIER"))) {
            result.addProperty("Ds_Merchant_Identifier", hash(order + license).substring(0, 40));
            result.addProperty("Ds_ExpiryDate", string(payment, "DS_MERCHANT_EXPIRYDATE"));
        }
        return result;
    }

    /** The "mensaje" of a signed request, or null after answering error 42 to a bad signature. */
    private JsonObject signedMessage(HttpExchange exchange) throws IOException {
        JsonObject envelope = JsonParser.parseString(form(exchange).get("datoEntrada")).getAsJsonObject();
        String message = envelope.get("mensaje").getAsString();
        if (!hash(message + license).equals(envelope.get("firma").getAsString())) {
            reply(exchange, answer("42", "Firma incorrecta"));
            return null;
        }
        return JsonParser.parseString(message).getAsJsonObject();
    }

    private JsonObject answer(String code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        return answer;
    }

    private void reply(HttpExchange exchange, JsonObject message) throws IOException {
        Map<String, String> signed = new HashMap<>();
        signed.put("firma", hash(message.toString() + license));
        signed.put("mensaje", message.toString());
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(signed));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** SHA-256 in lower-case hex of the text's ISO-8859-1 bytes, as the library signs (and the merchant's backend checks). */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.ISO_8859_1))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
