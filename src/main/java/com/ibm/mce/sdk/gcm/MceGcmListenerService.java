/*
 * Handles GCM messages delivered to a GcmListenerService. Messages are ignored until a channel id
 * is present and unless the sender matches. Accepted ones have their message id and every bundle
 * extra logged, then the bundle is wrapped in an Intent and forwarded through
 * EventSender.forwardToSdk. Any Throwable raised along the way is logged instead of propagating.
 */
package com.ibm.mce.sdk.gcm;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.Iterator;
import java.util.Set;

import unnamed.EventSender;
import unnamed.Logger;
import unnamed.PushManager;

public class MceGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
    	try {
    		// If not registered with MCE then no-op
            if (PushManager.getInstance().getRegistrationDetails(getApplicationContext()).getChannelId() == null) {
            	return;
            }
            String senderId = PushManager.getInstance().getSenderId(getApplicationContext());
            
    		// if not us, bail w/o aborting the broadcast
    		if (senderId == null || !senderId.contains(from)) {
    			Logger.debug("MceGcmListenerService", "Ignoring notification from " + from + " - not in " + senderId);
    			return;
    		}

            Logger.debug("MceGcmListenerService", "Got gcm message from " + from);
            if (data != null) {
            	String gcmMessageId = data.getString("google.message_id");
            	
            	Logger.debug("MceGcmListenerService", "Got GCM message " + gcmMessageId);
	            Set<String> extraKeys = data.keySet();
	            Iterator<String> it = extraKeys.iterator();
	            while (it.hasNext()) {
	            	String key = it.next();
	            	Logger.debug("MceGcmListenerService", "GCM bundle extra " + key + " = " + data.get(key));
	            }
            }

            // Make an intent from the Bundle for use by EventSender
		    Intent gcmIntent = new Intent();
		    // The extras are copied into a fresh Intent with no action or component, because
		    // forwardToSdk takes an Intent rather than a Bundle.
		    gcmIntent.putExtras(data);

		    Logger.debug("MceGcmListenerService", "Forwarding gcm message to sdk");
		    EventSender.forwardToSdk(getApplicationContext(), gcmIntent);
    	} catch (Throwable t) {
    		Logger.errorWithCause("MceGcmListenerService", "Failed handling GCM message", t);
    	}
    }
}
