package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.notification.MceNotificationActionImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p/>
 * This class holds and performs any operation related to the registry of notification actions,
 * this class also holds the default MceNotificationAction and allows developers to change it's default implementation.
 */
public class MceNotificationActionRegistry
{

    public static final String TAG = "MceNotificationActionRegistry";
    /**
     * ConcurrentHashMap rejects null keys, so action types looked up or stored here must not be
     * null.
     */
    private static final Map<String, MceNotificationAction> TYPE_TO_ACTION = new ConcurrentHashMap<String, MceNotificationAction>();
    private static final MceNotificationAction DEFAULT_ACTION = new MceNotificationActionImpl();

    /**
     * These types fall back to DEFAULT_ACTION rather than to unknownAction when nothing is
     * registered for them.
     */
    private static final Set<String> STANDARD_MCE_ACTION_TYPES = new HashSet<String>();

    static
    {
        STANDARD_MCE_ACTION_TYPES.add("dial");
        STANDARD_MCE_ACTION_TYPES.add("custom");
        STANDARD_MCE_ACTION_TYPES.add("openApp");
        STANDARD_MCE_ACTION_TYPES.add("url");
    }

    /**
     * Handler for unregistered non-standard types. When null, those types use DEFAULT_ACTION.
     */
    private static MceNotificationAction unknownAction = null;

    /**
     * Gets all registered MceNotificationAction at runtime, to understand what is currently registered.
     *
     * @return {@link Set}<{@link MceNotificationAction}> A copy of the current registered actions.
     */
    public static Set<MceNotificationAction> getAllActions()
    {
        return new HashSet<MceNotificationAction>(TYPE_TO_ACTION.values());
    }


    /**
     * Retrieves a registered {@link MceNotificationAction} for the given {@link String} action type.
     *
     * @param actionType Notification action type as {@link String}.
     * @return {@link MceNotificationAction} Custom notification action class that was previously registered.
     */
    public static MceNotificationAction getNotificationAction(Context context, String actionType)
    {
        MceNotificationAction action = TYPE_TO_ACTION.get(actionType);

        //Look into custom action table and see if there are any stored custom action types
        CustomActionClassAccess actionAccess =
                new NotificationActionRegistryManagerDatabaseHelper(context).getCustomActionAccess();
        List<CustomAction> actions = actionAccess.getCustomActionByActionType(actionType);

        // A stored row without an in-memory handler means the type was registered before but not
        // yet in this process. The push is kept for replay.
        if (action == null && actions.size() > 0)
        {
            //save incoming push and wait for the action to be registered
            action = new DelayedNotificationAction();
        }

        // The last-push date is recorded even when a handler is registered. Only the first
        // matching row is updated.
        if (actions.size() > 0)
        {
            CustomAction customAction = actions.get(0);
            customAction.setLastPush();
            actionAccess.update(customAction);
        }

        if (action == null)
        {
            //if the action is not registered, and the type isn't standard, and we have an unknown action,
            //then use it, else the default action
            if (STANDARD_MCE_ACTION_TYPES.contains(actionType))
            {
                action = DEFAULT_ACTION;
            }
            else
            {
                if (unknownAction != null){
                    action = unknownAction;
                }else{
                    action = DEFAULT_ACTION;
                }
            }
        }
        return action;
    }

    public static MceNotificationAction getUnknownAction()
    {
        return unknownAction;
    }

    /**
     * Registers a new notification action {@link MceNotificationAction} with the given {@link String} action type.
     *
     * @param actionType            Notification action type as {@link String}.
     * @param mceNotificationAction Custom notification action to register, or null to unregister the type.
     * @return True if the action was registered properly, otherwise false.
     */
    public static boolean registerNotificationAction(Context context, String actionType,
                                                     MceNotificationAction mceNotificationAction)
    {
        // A null type is rejected before the database is touched, because the map below cannot
        // hold a null key.
        if (actionType == null)
        {
            return false;
        }
        //get the database
        NotificationActionRegistryManagerDatabaseHelper helper =
                new NotificationActionRegistryManagerDatabaseHelper(context);

        //get the table
        CustomActionClassAccess actionAccess = helper.getCustomActionAccess();

        //Null check the table
        if (actionAccess == null)
        {
            Logger.d(TAG, "customActionAccess is null");
            return false;
        }

        //check if the action is already registered, as a custom action
        List<CustomAction> actions = actionAccess.getCustomActionByActionType(actionType);

        //see if we are unregistering an action
        if (mceNotificationAction == null)
        {
            //if we are, then unregister
            TYPE_TO_ACTION.remove(actionType);

            //if it's in the custom action access table, then delete it
            if (actions.size() > 0)
            {
                actionAccess.removeCustomActionByActionType(actionType);
            }
            // Unregistering always returns false, so the result cannot tell whether anything was
            // removed.
            return false;
        }

        //register a new action
        TYPE_TO_ACTION.put(actionType, mceNotificationAction);

        // Saved missed actions exist only for types that have a stored row. A first-time
        // registration just creates the row below.
        if (actions.size() > 0)
        {
            //if we have it in the table, then we want to set the last registered date
            CustomAction action = actions.get(0);
            action.setLastRegistered();
            actionAccess.update(action);

            //load the received push table
            MissedActionClassAccess missedActionAccess = helper.getMissedActionAccess();
            List<MissedAction> missedActions = missedActionAccess.getUndeliveredMissedAction(actionType);

            for (MissedAction missedAction : missedActions)
            {
                // The action is marked delivered and saved before the handler runs. If the handler
                // throws, this action will not be replayed again.
                missedAction.setDelivered();
                missedActionAccess.update(missedAction);

                mceNotificationAction.handleAction(context, missedAction.getActionType(), missedAction.getActionName(),
                        missedAction.getAttribution(), missedAction.getMailingId(), missedAction.getPayload(),
                        missedAction.getFromNotification());
            }
        }
        else
        {
            Logger.d(TAG, "Registering Custom Action " + actionType);
            CustomAction action = new CustomAction(actionType);
            actionAccess.add(action);
        }

        return true;
    }

    /**
     * Passing null restores the DEFAULT_ACTION fallback for unregistered non-standard types.
     */
    public static void setUnknownAction(MceNotificationAction unknownAction)
    {
        MceNotificationActionRegistry.unknownAction = unknownAction;
    }

}
