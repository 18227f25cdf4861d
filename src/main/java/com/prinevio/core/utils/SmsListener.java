/*
 * Receives incoming SMS broadcasts and joins the message parts into one body. For sender UTILITYCO
 * it passes the second space-separated word to the static CodeListener. The listener is shared by
 * all instances, so bindListener must be called before a matching message arrives.
 */
package com.prinevio.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsListener extends BroadcastReceiver {

    public static CodeListener listener;

    public static void bindListener(CodeListener codeListener) {
        listener = codeListener;
    }

    public final void readMessages(Intent intent) {

        final Bundle bundle = intent.getExtras();
        try {
            String _bodyStr = "";
            String _phoneString = "";
            if (bundle != null) {
                // "pdus" holds one PDU per message part. Bodies are joined in order, and the
                // sender kept is the last part's address.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                SmsMessage[] _smgs = new SmsMessage[pdusObj.length];
                for (int i = 0; i < _smgs.length; i++) {
                    _smgs[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    _phoneString = _smgs[i].getOriginatingAddress();
                    _bodyStr += _smgs[i].getMessageBody();
                }
                handleMessage(_phoneString, _bodyStr);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void handleMessage(String remitente, String body) {
        if ("UTILITYCO".equals(remitente) && !"".equals(body)) {
            // Example: body "CODE 4821 valid" splits into three words and passes "4821". A
            // one-word body passes nothing.
            String[] bodySplit = body.split(" ");
            if (bodySplit.length > 1) {
                listener.onCodeReceived(bodySplit[1]);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            readMessages(intent);
        }
    }

    public interface CodeListener {
        void onCodeReceived(String code);
    }

}
