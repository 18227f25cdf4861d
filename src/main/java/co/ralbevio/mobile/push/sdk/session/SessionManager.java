package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

import java.util.Collections;
import java.util.Date;

/**
 * App sessions: a session starts on a resume with none open and ends once the app has been paused
 * longer than the session duration. Each start and end is sent as a "session" event and broadcast.
 */
public class SessionManager {

    /** The open session: its start, and its end once the pause has outlasted the session duration. */
    public static class SessionState {
        private final Date sessionStartDate;
        private final Date sessionEndDate;

        public SessionState(Date sessionStartDate, Date sessionEndDate) {
            this.sessionStartDate = sessionStartDate;
            this.sessionEndDate = sessionEndDate;
        }

        public Date getSessionStartDate() {
            return sessionStartDate;
        }

        public Date getSessionEndDate() {
            return sessionEndDate;
        }
    }

    public static SessionState getSessionState(Context context) {
        Date start = SdkPreferences.getSessionStarTime(context);
        Date end = null;
        Date pause = SdkPreferences.getLastPauseTime(context);
        if (start != null && pause != null
                && System.currentTimeMillis() - pause.getTime() > SdkPreferences.getSessionDuration(context)) {
            end = new Date(pause.getTime() + SdkPreferences.getSessionDuration(context));
        }
        return new SessionState(start, end);
    }

    public static void startSession(Context context, Date start) {
        SdkPreferences.setSessionStarTime(context, start);
        SdkPreferences.setLastResumeTime(context, start);
        SdkPreferences.setLastPauseTime(context, null);
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionStarted", start, Collections.emptyList(), null, null));
        Bundle extras = new Bundle();
        extras.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", start.getTime());
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_START, extras, null);
    }

    /** Ends the given session and, when newStart is set, opens the next one then. */
    public static void endSession(Context context, SessionState state, Date newStart) {
        Date end = state.getSessionEndDate() != null ? state.getSessionEndDate() : new Date();
        long length = end.getTime() - state.getSessionStartDate().getTime();
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionEnded", end, Collections.emptyList(), null, null));
        Bundle extras = new Bundle();
        extras.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", end.getTime());
        extras.putLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH", length);
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_END, extras, null);
        SdkPreferences.setSessionStarTime(context, null);
        SdkPreferences.setLastPauseTime(context, null);
        if (newStart != null) {
            startSession(context, newStart);
        }
    }
}
