package com.lorlavan.tpvvinapplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lorlavan.tpvvinapplibrary.crypto.JsonCodec;
import com.lorlavan.tpvvinapplibrary.hash.Sha256Util;
import com.lorlavan.tpvvinapplibrary.network.BalanceResponseMapper;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.payload.PaymentRequest;
import com.lorlavan.tpvvinapplibrary.payload.RequestEnvelope;
import com.lorlavan.tpvvinapplibrary.request.DirectPaymentCallback;
import com.lorlavan.tpvvinapplibrary.request.DirectPaymentTask;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentRulesTest {

    @Test
    public void requestIsSignedWithHashOfMessageAndLicense() throws Exception {
        TPVVConfiguration.setLicense("merchant-licence");
        HashMap<String, String> params = new HashMap<>();
        params.put("DS_MERCHANT_ORDER", "0001AB");
        params.put("parametros", "{\"DS_MERCHANT_AMOUNT\":\"1250\"}");

        JSONObject signed = JsonCodec.toSignedJson(params);

        String message = signed.getString("mensaje");
        JSONObject parsed = new JSONObject(message);
        assertEquals("0001AB", parsed.getString("DS_MERCHANT_ORDER"));
        assertEquals("1250", parsed.getJSONObject("parametros").getString("DS_MERCHANT_AMOUNT"));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((message + "merchant-licence").getBytes("ISO-8859-1"))) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), signed.getString("firma"));
        assertEquals(hex.toString(), Sha256Util.sha256Hex(message + "merchant-licence"));
    }

    /** With extra parameters the envelope goes out through its map, and the platform keeps its field name there. */
    @Test
    public void envelopeSentAsMapCarriesThePlatform() throws Exception {
        TPVVConfiguration.setLicense("merchant-licence");
        RequestEnvelope envelope = new RequestEnvelope();
        envelope.setRequest(new PaymentRequest());
        envelope.setBundle("app.example");
        JSONObject message = new JSONObject(JsonCodec.toSignedJson(envelope.toMap()).getString("mensaje"));
        assertEquals("Android", message.getString("so"));
    }

    /** Hands a gateway answer through the mapper to a direct-payment task and returns what its listener got. */
    private static DirectPaymentTask.Result[] directAnswer(String message) {
        DirectPaymentTask task = new DirectPaymentTask(new RequestServiceHolder(null));
        DirectPaymentTask.Result[] got = new DirectPaymentTask.Result[2];
        task.listener = new AbstractTask.PaymentCallback<DirectPaymentTask.Result>() {
            @Override public void onSuccess(DirectPaymentTask.Result result) { got[0] = result; }
            @Override public void onError(DirectPaymentTask.Result result) { got[1] = result; }
        };
        SignatureResponse response = new Gson().fromJson(new Gson().toJson(
                java.util.Collections.singletonMap("mensaje", message)), SignatureResponse.class);
        new BalanceResponseMapper(new DirectPaymentCallback(task)).onSuccess(response);
        return got;
    }

    @Test
    public void gatewayAnswersAreParsedIntoAcceptedOrRefusedPayments() {
        DirectPaymentTask.Result[] accepted = directAnswer("{\"code\":\"0\",\"datosRespuesta\":{\"Ds_Order\":\"0001AB\","
                + "\"Ds_Response\":\"0000\",\"Ds_AuthorisationCode\":\"4F2A11\",\"Ds_Amount\":\"1250\"}}");
        assertNull(accepted[1]);
        assertEquals("4F2A11", accepted[0].data.getAuthorisationCode());
        assertEquals("1250", accepted[0].data.getAmount());

        DirectPaymentTask.Result[] refused = directAnswer("{\"code\":\"0\",\"datosRespuesta\":{\"Ds_Order\":\"0001AB\","
                + "\"Ds_Response\":\"0190\",\"Ds_AuthorisationCode\":\"\"}}");
        assertNull(refused[0]);
        assertEquals("78", refused[1].error.getCode());
        assertEquals("0190", refused[1].error.getDesc());

        DirectPaymentTask.Result[] rejected = directAnswer("{\"code\":\"42\",\"desc\":\"Firma incorrecta\"}");
        assertEquals("42", rejected[1].error.getCode());
        assertEquals("Firma incorrecta", rejected[1].error.getDesc());

        DirectPaymentTask.Result[] garbled = directAnswer("not json");
        assertEquals("5548", garbled[1].error.getCode());
        assertEquals("MAPPING_ERROR", garbled[1].error.getDesc());
    }
}
