package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

/**
 * Database class for Received push table.
 */
public class MissedActionClassAccess extends DatabaseHelper.ClassAccess<MissedAction>
{

    static final String COLUMN_ID = "received_push_id";
    static final String COLUMN_ACTION_TYPE = "action_type";
    static final String COLUMN_ACTION_NAME = "action_name";
    static final String COLUMN_ATTRIBUTION = "attribution";
    static final String COLUMN_MAILING_ID = "mailing_id";
    static final String COLUMN_PAYLOAD = "payload";
    static final String COLUMN_FROM_NOTIFICATION = "from_notification";
    static final String COLUMN_RECEIVED = "received";
    static final String COLUMN_DELIVERED = "delivered";
    static final String TABLE_NAME = "recevied_push";

    public MissedActionClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate tableTemplate)
    {
        super(helper, tableTemplate);
    }

    /**
     * Retrieves the MissedAction instance requested by the given id.The received id uniquely identifies
     * the row from the table.
     *
     * @param id Received id uniquely identifies the row from the DB table.
     * @return {@link MissedAction} row object created from the database row where the id was matched.
     */
    public MissedAction getMissedActionById(final String id)
    {
        // Looks up by the primary key column received_push_id.
        return getInstance(id);
    }

    /**
     * Retrieves a list of undelivered {@link MissedAction} events that still need to be delivered
     * to the newly registered custom action class.
     *
     * @param actionType Identifies what missed actions have been received since it was last registered.
     * @return A list of missed action events that still need to be delivered to the newly registered custom class.
     */
    public List<MissedAction> getUndeliveredMissedAction(final String actionType)
    {
        TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();
        // Filters to one action type, so another type's pending actions are never handed to this
        // handler.
        selectionBuilder.and(COLUMN_ACTION_TYPE, "=", actionType);
        // Keeps only actions whose delivered date has not been set, which is what the registry
        // replays.
        selectionBuilder.and(COLUMN_DELIVERED, "=", null);
        return getAll(selectionBuilder, null);
    }

    public void cleanup()
    {
        //Do nothing
    }
}
