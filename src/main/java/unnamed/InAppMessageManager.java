/*
 * Turns campaign events into on-screen in-app messages and shows timed alert toasts, all on the
 * main thread. It holds at most one displayed message controller and one pending alert. start
 * registers this object as the campaign handler once the SDK reports running enabled, and
 * stopTracking unregisters it once the SDK no longer does. Incoming events pass through onEvent,
 * which drops non-in-app campaigns and duplicates of the current message, then through
 * trackAndShow, which records control-group impressions or replaces the current message. reset
 * re-reads every dependency from ServiceLocator, so later calls use the new instances.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;

import com.melvalor.android.internal.util.SafetyUtil;

public class InAppMessageManager implements CampaignListener {
    @Nullable
    public InAppMessageController displayedMessage;
    /**
     * Fires dismissAlert when the delay set by showAlert runs out. The isIdle check skips the
     * dismiss when the handler reports idle. dismissAlert cancels this handler.
     */
    public final SafetyUtil.DelayedRunnable timeoutHandler = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
        @Override
        public void doRun() {
            if (timeoutHandler.isIdle()) return;
            dismissAlert();
        }
    });
    public ServiceLocator.Provider<MelvalorSdk> managerProvider = ServiceLocator.getSdkProvider();
    @Nullable
    public Context context = ServiceLocator.getContext();
    public ConfigSource config = ServiceLocator.getConfig();
    /**
     * Gate set by start and cleared by stopTracking. While it is false, onEvent returns at once
     * and trackAndShow drops messages.
     */
    public boolean enabled = false;
    @Nullable
    public AlertToast pendingAlert;
    public CampaignContext impressionTracker = ServiceLocator.getCampaignContext();

    @Override
    public void onEvent(final PushMessage event) {
        SafetyUtil.assertMainThread();
        if (!enabled) return;
        // run() is called directly on the new runnable, so doRun executes at once on the calling
        // main thread rather than being posted.
        new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                PushMessage campaign = event;
                if (!(campaign instanceof CampaignMessage.InAppCampaign)) {
                    MelvalorLogger.log(2000, "UIManager", null, "Ignoring unexpected campaign: ", ((CampaignMessage) campaign).json.toString());
                    return;
                }
                CampaignMessage.InAppCampaign inAppCampaign = (CampaignMessage.InAppCampaign) campaign;
                InAppMessageController current = getCurrentMessage();
                CampaignMessage.InAppCampaign camp = current == null ? null : current.message;
                // When nothing is displayed, camp is null and equals returns false, so the new
                // campaign goes on to be shown.
                if (inAppCampaign.equals(camp)) {
                    MelvalorLogger.log(4000, "UIManager", null, "Ignoring equivalent InAppMessage [", inAppCampaign.getCampaignId(), ":", inAppCampaign.getExperienceId(), ":", inAppCampaign.getId(), "], already showing or will show");
                    return;
                }
                InAppMessageController controller = new InAppMessageController(inAppCampaign);
                trackAndShow(controller);
            }
        }.run();
    }

    @Nullable
    public InAppMessageController getCurrentMessage() {
        SafetyUtil.assertMainThread();
        return this.displayedMessage;
    }

    /**
     * Dismisses the alert and cancels its timer first, then hides the current message with
     * animation and clears the reference.
     */
    public void shutdown() {
        SafetyUtil.assertMainThread();
        dismissAlert();
        stopSession();
    }

    public void reset() {
        SafetyUtil.assertMainThread();

        // Disables only if the SDK no longer reports running enabled. Otherwise the manager stays
        // enabled while its dependencies are swapped below.
        stopTracking();

        managerProvider = ServiceLocator.getSdkProvider();
        context = ServiceLocator.getContext();
        config = ServiceLocator.getConfig();
        impressionTracker = ServiceLocator.getCampaignContext();
    }

    public void stopSession() {
        SafetyUtil.assertMainThread();
        hideMessage(true, true);
    }

    public void start() {
        SafetyUtil.assertMainThread();
        // Both conditions must hold, so repeated calls do nothing once enabled, and nothing
        // happens while the SDK is not running enabled.
        if (!enabled && managerProvider.get().isRunningEnabled()) {
            enabled = true;
            impressionTracker.setCampaignHandler(this, "evg_mn", false);
        }
    }

    public void stopTracking() {
        SafetyUtil.assertMainThread();
        if (enabled && !managerProvider.get().isRunningEnabled()) {
            enabled = false;
            dismissAlert();
            // Hides without animation. clear set to true drops the reference, so getCurrentMessage
            // then returns null.
            hideMessage(false, true);
            impressionTracker.setCampaignHandler(null, "evg_mn", false);
        }
    }

    public void pauseMessage() {
        if (displayedMessage != null) {
            displayedMessage.show();
        }
    }

    public void displayOnActivity(Activity activity) {
        InAppMessageController.removeViewForActivity(activity);
    }

    public final void trackAndShow(InAppMessageController messageController) {
        SafetyUtil.assertMainThread();
        // Messages that arrive without a context or while disabled are dropped silently. No
        // impression is recorded.
        if (context == null || !enabled) return;
        // Control-group messages count as an impression but are never rendered, and the message
        // already on screen stays in place.
        if (messageController.message.isControlGroup()) {
            MelvalorLogger.log(3000, "UIManager", null, "Tracking impression but not rendering, control group, InAppMessage [", messageController.message.getCampaignId(), ":", messageController.message.getExperienceId(), ":", messageController.message.getId(), "]");
            impressionTracker.onImpression(messageController.message);
            return;
        }
        // replace any message already shown
        hideMessage(true, true);
        // Assigned only after hideMessage has run, so the dismiss applies to the old controller
        // and not the new one.
        displayedMessage = messageController;
        messageController.show();
    }

    /**
     * animated is passed through to dismiss. With clear set to false, the controller stays
     * referenced, so getCurrentMessage still returns it after it is dismissed. Unlike its callers,
     * this method does not assert the main thread.
     */
    public final void hideMessage(boolean animated, boolean clear) {
        if (displayedMessage == null) return;
        displayedMessage.dismiss(animated);
        if (clear) {
            displayedMessage = null;
        }
    }

    public void showAlert(String title, String content) {
        SafetyUtil.assertMainThread();
        Context c = context;
        if (c == null) return;
        // A title that starts with the 9-character prefix is logged under the rest of the title.
        // For example, "Melvalor Designer" is logged with tag "Designer". Any other title is used
        // as is.
        MelvalorLogger.log(3000, title.startsWith("Melvalor ") ? title.substring(9) : title, null, content);
        // Any earlier alert is dismissed and its timer cancelled before the config check, so a
        // missing duration still clears the old alert.
        dismissAlert();
        Double duration = config.getDouble("designerAlertTime");
        // A missing or non-positive duration shows no toast, although the message has already been
        // logged above.
        if (duration == null || duration <= 0) return;
        pendingAlert = new AlertToast(title, content);
        pendingAlert.show();
        // Converts seconds to milliseconds and truncates. For example, 2.5 becomes 2500 and 0.0004
        // becomes 0.
        timeoutHandler.schedule((long) (1000 * duration));
    }

    /**
     * Cancels the timer even when no alert is pending. When one is pending, it dismisses the toast
     * and clears the field so a second call does nothing more.
     */
    public final void dismissAlert() {
        timeoutHandler.cancel();
        final AlertToast toShow = pendingAlert;
        if (toShow == null) return;
        toShow.dismiss();
        pendingAlert = null;
    }
}
