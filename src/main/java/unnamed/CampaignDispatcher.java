/*
 * Routes incoming campaign messages to listeners registered per scope id and target name, holding
 * at most one campaign per target until that target has a handler and its scope allows
 * dispatching. A scope must first be registered with registerContext. After that, handleCampaign,
 * setHandler and setDispatchAllowed each check the same two conditions, so whichever call
 * completes the pair delivers the held campaign through dispatch. dispatch drops expired campaigns
 * and hands the listener call to SafetyUtil, using a guarded runnable when a remote flag is on.
 * All state lives in the contexts map, which every method uses without locking, and most public
 * methods assert the main thread.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CampaignDispatcher {

    private static final String L_TAG = "CampaignDispatcher";

    /**
     * Remote configuration source, loaded by initSettings at construction and again on reset;
     * dispatch reads the callHandlersSafely flag from it on every call.
     */
    public ConfigSource settings;

    /**
     * Per-target state within one scope; a slot can exist with neither field set, because
     * handleCampaign and setHandler create slots on demand and setHandler may store a null
     * handler.
     */
    public class TargetSlot {
        // handler for target
        @Nullable public CampaignListener handler;
        // campaign held for later dispatch
        @Nullable public CampaignMessage heldCampaign;
    }

    /**
     * Per-scope state; dispatchAllowed starts false, so every campaign for a newly registered
     * scope is held until setDispatchAllowed(true, id) is called.
     */
    public class ContextState {
        // targets keyed by campaign targetName
        public Map<String, TargetSlot> targets = new HashMap<>();
        // whether dispatching of campaigns is enabled for this context
        public boolean dispatchAllowed = false;
    }

    // contexts keyed by scope id
    public HashMap<String, ContextState> contexts = new HashMap<>();

    public CampaignDispatcher() {
        // Loads settings before any dispatch call can run, since dispatch reads settings without a
        // null check.
        initSettings();
    }

    /**
     * Clears held campaigns of all contexts and targets.
     */
    public void clearAllHeld() {
        SafetyUtil.assertMainThread();
        // Only held campaigns are dropped; registrations, handlers and allow flags all stay in
        // place.
        for (String contextId : contexts.keySet()) clearHeldCampaigns(contextId);
    }

    public final void clearHeldCampaigns(String contextId) {
        ContextState context = contexts.get(contextId);
        // Unknown ids are ignored without logging.
        if (context == null) return;
        int count = 0;
        for (TargetSlot target : context.targets.values()) {
            if (target.heldCampaign != null) {
                count++;
                target.heldCampaign = null;
            }
        }
        // Logs only when something was dropped, e.g. two held campaigns across five slots logs a
        // count of 2.
        if (count > 0) MelvalorLogger.log(4000, L_TAG, null,
                "Clear ", String.valueOf(count), " campaigns held, contextId ", contextId);
    }

    /**
     * Clears all target handlers and campaigns having a specified contextId.
     * @param contextId scope id
     */
    public final void clearContext(String contextId) {
        if (contextId == null) {
            MelvalorLogger.log(1000, L_TAG, null, "Clear contextId fail, null");
            return;
        }
        ContextState context = contexts.get(contextId);
        if (context == null) {
            MelvalorLogger.log(
                    2000, L_TAG, null, "Clear contextId ", contextId, " fail, not found"
            );
            return;
        }
        // Both counts are taken before clearing and serve only the log message; one slot can count
        // toward both totals.
        int heldCount = 0;
        int handlerCount = 0;
        for (TargetSlot targetState : context.targets.values()) {
            if (targetState.handler != null) handlerCount++;
            if (targetState.heldCampaign != null) heldCount++;
        }
        MelvalorLogger.log(
                4000, L_TAG, null,
                "Clear contextId ", contextId, ", ", String.valueOf(context.targets.size()),
                " targets ", String.valueOf(handlerCount), " handlers ", String.valueOf(heldCount),
                " campaigns held"
        );
        // Removes every target slot, with its handler and held campaign, but the ContextState
        // stays in contexts with its dispatchAllowed flag unchanged, so the id remains registered.
        context.targets.clear();
    }

    /**
     * Dispatches the specified campaign to the handler, unless the campaign has expired.
     *
     * @param campaign the campaign
     * @param handler the campaign handler
     */
    public final void dispatch(
            final CampaignMessage campaign, final CampaignListener handler) {
        if (campaign == null) {
            MelvalorLogger.log(1000, L_TAG, null, "Dispatch fail, campaign null");
            return;
        }
        if (handler == null) {
            MelvalorLogger.log(1000, L_TAG, null,
                    "Dispatch fail, no handler, contextId ", campaign.routingId,
                    ", target ", campaign.getTargetName(), ", campaign: [", campaign.getCampaignName(),
                    ":", campaign.getCampaignId(), "]"
            );
            return;
        }
        // A null expiryDate means the campaign never expires; for an expired one the log gives
        // roughly how long ago, e.g. an expiry 1500 ms in the past logs about 1500 ms.
        if (campaign.expiryDate != null && campaign.expiryDate.before(new Date())) {
            MelvalorLogger.log(3000, L_TAG, null,
                    "Dispatch fail, campaign expired ",
                    String.valueOf(System.currentTimeMillis() - campaign.expiryDate.getTime()),
                    " ms ago, campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]"
            );
            return;
        }

        MelvalorLogger.log(3000, L_TAG, null,
                "Dispatching to handler, contextId ", campaign.routingId, ", target ",
                campaign.getTargetName(), ", campaign: [", campaign.getCampaignName(),
                ":", campaign.getCampaignId(), "]"
        );
        // call handler guarded by remote config flag
        Boolean remoteConfig = this.settings.getBoolean("callHandlersSafely");
        // getBoolean returns a boxed value that may be null, so a missing flag is treated as false
        // and takes the plain runnable path.
        if (remoteConfig != null && remoteConfig) {
            SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
                @Override
                public void doRun() {
                    // errorMessage is inherited from SafeRunnable, since neither this class nor
                    // the runnable declares it; it is filled in before onEvent runs and names the
                    // target, campaign, experience and message ids plus the data.
                    errorMessage = "Exception in campaign handler for target ["
                            + campaign.getTargetName() + "] campaignId [" + campaign.getCampaignId()
                            + "] experienceId [" + campaign.getExperienceId()
                            + "] messageId [" + campaign.getId() + "] data: " + campaign.getData();
                    handler.onEvent(campaign);
                }
            });
        } else {
            // When the flag is absent or false, the handler runs through runOnMainExternal as a
            // plain Runnable with no prepared error text.
            SafetyUtil.runOnMainExternal(new Runnable() {
                @Override
                public void run() {
                    handler.onEvent(campaign);
                }
            });
        }
    }

    /**
     * Processes arriving campaign message, routing to the appropriate handler.
     * Note, no operation is performed and the call is ignored if the campaign is null.
     *
     * @param campaign the campaign
     */
    public void handleCampaign(CampaignMessage campaign) {
        SafetyUtil.assertMainThread();

        if (campaign == null) {
            MelvalorLogger.log(1000, L_TAG, null, "Dispatch fail, campaign null");
            return;
        }
        // Both routingId and targetName must be non-empty because they are the two map keys used
        // below.
        if (!StringUtils.isNotEmpty(campaign.routingId) || !StringUtils.isNotEmpty(campaign.getTargetName())) {
            MelvalorLogger.log(1000, L_TAG, null,
                    "Dispatch fail, incomplete, contextId ", campaign.routingId, ", target ",
                    campaign.getTargetName(), ", campaign:[", campaign.getCampaignName(), ":",
                    campaign.getCampaignId(), "]"
            );
            return;
        }
        ContextState context = contexts.get(campaign.routingId);
        // A campaign for a scope that was never registered, or has been unregistered, is dropped
        // rather than held.
        if (context == null) {
            MelvalorLogger.log(2000, L_TAG,null,
                    "Dispatch fail, contextId ", campaign.routingId,
                    " not found (may be late response), campaign: [",
                    campaign.getCampaignName(), ":", campaign.getCampaignId(), "]"
            );
            return;
        }

        // fetch or create state for target
        TargetSlot targetState = context.targets.get(campaign.getTargetName());
        // The slot is created even when no handler exists yet, so the campaign can be held against
        // the target name.
        if (targetState == null) {
            targetState = new TargetSlot();
            context.targets.put(campaign.getTargetName(), targetState);
        }

        // Immediate delivery needs both a handler and the scope's allow flag; if either is
        // missing, the campaign is held instead.
        if (targetState.handler != null && context.dispatchAllowed) {
            // Dispatching enabled & have handler -- dispatch immediately & no need to bank campaign
            if (targetState.heldCampaign != null) {
                MelvalorLogger.log(2000, L_TAG, null,
                        "Unexpectedly found & discarding existing held campaign: [",
                        targetState.heldCampaign.getCampaignName(), ":",
                        targetState.heldCampaign.getCampaignId(), "]"
                );
                // Delivering the new campaign makes any older held one obsolete, so it is
                // discarded and never delivered.
                targetState.heldCampaign = null;
            }
            dispatch(campaign, targetState.handler);
        } else {
            // No handler yet or dispatching not yet allowed -- leave campaign waiting
            if (targetState.heldCampaign != null) {
                // Only one campaign is kept per target, so a newer arrival overwrites the held
                // one; this log prints the incoming campaign, not the one being replaced.
                MelvalorLogger.log(3000, L_TAG, null,
                        "Replacing existing held campaign: [", campaign.getCampaignName(),
                        ":", campaign.getCampaignId(), "]"
                );
            }
            // The log names each missing condition, e.g. a target with a handler in a disallowed
            // scope logs only "not yet allowed".
            MelvalorLogger.log(3000, L_TAG, null,
                    "Hold for delivery,",
                    (targetState.handler == null) ? " no handler," : "",
                    (!context.dispatchAllowed) ? " not yet allowed," : "",
                    " contextId: ", campaign.routingId, ", target: ",
                    campaign.getTargetName(),", campaign: [", campaign.getCampaignName(), ":",
                    campaign.getCampaignId(), "]"
            );
            // save campaign for later in case handler to arrive
            targetState.heldCampaign = campaign;
        }
    }

    /**
     * Registers the specified context.
     *
     * @param contextId the scope identifier
     *
     */
    public void registerContext(String contextId) {
        SafetyUtil.assertMainThread();

        if (contextId == null) {
            MelvalorLogger.log(1000, L_TAG, null,"Register contextId fail, null");
            return;
        }
        // Possibly previously unregistered context
        ContextState context = contexts.get(contextId);
        // Registering an id that already exists does nothing, so the existing scope keeps its
        // targets and allow flag.
        if (context == null) {
            MelvalorLogger.log(4000, L_TAG, null,"Register contextId ", contextId);
            context = new ContextState();
            contexts.put(contextId, context);
        }
    }

    /**
     * Only reloads settings; registered scopes, handlers and held campaigns are kept.
     */
    public void reset() {
        initSettings();
    }

    /**
     * Sets dispatch enabled flag for specified context, which if set:
     * <li>Dispatches any campaigns held in matching context if the
     * target has a handler, or if not, retains until one arrives
     *
     * @param allow whether to allow dispatch for the specified context
     * @param contextId context identifier
     */
    public void setDispatchAllowed(boolean allow, String contextId) {
        SafetyUtil.assertMainThread();
        String logPrefix = allow ? "Allow" : "Disallow"; // this message prefix

        if (contextId == null) {
            MelvalorLogger.log(1000, L_TAG, null, logPrefix, " dispatching fail, contextId null");
            return;
        }
        ContextState contextState = contexts.get(contextId);
        // An unknown scope is not created here, so registerContext must come before setting the
        // flag.
        if (contextState == null) {
            MelvalorLogger.log(4000, L_TAG, null, logPrefix,
                    " dispatching fail, did not find contextId ", contextId);
            return;
        }

        if (!allow) {
            // Disable flag
            if (contextState.dispatchAllowed) {
                MelvalorLogger.log(
                        4000, L_TAG, null, "Disallow dispatching, contextId ", contextId
                );
                contextState.dispatchAllowed = false;
            }
        } else {
            // Held campaigns are flushed only when the flag changes from false to true; allowing
            // an already allowed scope delivers nothing.
            if (!contextState.dispatchAllowed) {
                MelvalorLogger.log(4000, L_TAG, null, "Allow dispatching, contextId ", contextId);
                contextState.dispatchAllowed = true;
                // Dispatch any retained messages for any target that has a handler
                for (TargetSlot targetState : contextState.targets.values()) {
                    if (targetState.heldCampaign == null) continue; //for targets having no campaign
                    // A held campaign with no handler stays in its slot until setHandler supplies
                    // one; with a handler, the slot is cleared before dispatch so the campaign
                    // cannot be delivered twice.
                    if (targetState.handler == null) {
                        MelvalorLogger.log(
                                3000, L_TAG, null,"Campaign still held for handler, target ",
                                targetState.heldCampaign.getTargetName(), ", campaign: [",
                                targetState.heldCampaign.getCampaignName(), ":",
                                targetState.heldCampaign.getCampaignId(), "]"
                        );
                    } else {
                        CampaignMessage campaign = targetState.heldCampaign;
                        targetState.heldCampaign = null;
                        dispatch(campaign, targetState.handler);
                    }
                }
            }
        }
    }

    /**
     * Sets the handler for the specified context and target name;
     *
     * @param handler target handler
     * @param contextId name of context
     * @param targetName name of target
     */
    public void setHandler(@Nullable CampaignListener handler, String contextId, String targetName) {
        SafetyUtil.assertMainThread();
        // Both ids must be non-empty, whereas registerContext rejects only a null id.
        if (!StringUtils.isNotEmpty(contextId) || !StringUtils.isNotEmpty(targetName)) {
            MelvalorLogger.log(1000, L_TAG, null, "Set handler fail, incomplete: target ",
                    targetName, " contextId ", contextId
            );
            return;
        }
        // An unregistered scope fails here instead of being created, so the handler is not stored.
        ContextState context = contexts.get(contextId);
        if (context == null) {
            MelvalorLogger.log(1000, L_TAG, null, "Set handler fail, target ", targetName,
                    ", contextId ", contextId, " not found"
            );
            return;
        }

        TargetSlot targetState = context.targets.get(targetName);
        if (targetState == null) {
            targetState = new TargetSlot();
            context.targets.put(targetName, targetState);
        }
        // Records whether a handler existed, only to choose the log wording.
        boolean prevHandler = (targetState.handler != null);
        targetState.handler = handler;
        // Passing null clears the handler but keeps the held campaign, which waits for the next
        // non-null handler.
        if (handler == null) {
            if (prevHandler) MelvalorLogger.log(3000, L_TAG, null, "Cleared handler for target ",
                    targetName, ", contextId ", contextId
            );
            return;
        }

        MelvalorLogger.log(3000, L_TAG, null, prevHandler ? "Replaced" : "Set", " handler for target ",
                targetName, ", contextId ", contextId
        );
        CampaignMessage campaign = targetState.heldCampaign;
        if (campaign == null) return;
        // While the scope is still disallowed the campaign stays held; a later
        // setDispatchAllowed(true) delivers it to this handler.
        if (!context.dispatchAllowed) {
            MelvalorLogger.log(3000, L_TAG, null,
                    "Ignoring campaign held for handler, dispatching not yet allowed for contextId ",
                    contextId, ", campaign: [", campaign.getCampaignName(),
                    ":", campaign.getCampaignId(), "]"
            );
        } else {
            MelvalorLogger.log(3000, L_TAG, null, "Dispatch campaign held for handler");
            targetState.heldCampaign = null;
            dispatch(campaign, handler);
        }
    }

    public void unregisterAll() {
        SafetyUtil.assertMainThread();
        // The log line appears only when at least one scope existed.
        if (contexts.size() > 0) MelvalorLogger.log(4000, L_TAG, null, "Unregister all");
        // Drops every scope along with its targets and held campaigns; every later handleCampaign
        // call fails until scopes are registered again.
        contexts.clear();
    }

    /**
     * Unregisters the specified context and clears its targets.
     *
     * @param contextId the scope identifier
     *
     */
    public void unregisterContext(String contextId) {
        SafetyUtil.assertMainThread();
        if (contextId == null) {
            MelvalorLogger.log(1000, L_TAG, null,"Unregister contextId fail, null");
            return;
        }
        ContextState context = contexts.get(contextId);
        // Unknown ids return without logging, unlike clearContext, which logs a failure.
        if (context == null) return;
        MelvalorLogger.log(4000, L_TAG, null,"Unregister contextId ", contextId);
        // clearContext empties the targets first, mostly for its log counts; the scope entry is
        // then removed, so later campaigns for it are dropped.
        clearContext(contextId);
        contexts.remove(contextId);
    }

    /**
     * Fetches the config source from ServiceLocator; reset calls this again to pick up a fresh
     * source.
     */
    public final void initSettings() {
        this.settings = ServiceLocator.getSettings();
    }
}
