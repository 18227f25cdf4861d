package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

/**
 * The table of action types that the app has registered at some time, kept across processes so
 * that pushes for a type not yet registered in this process can be held back.
 */
public class CustomActionClassAccess extends DatabaseHelper.ClassAccess<CustomAction> {

    static final String COLUMN_ACTION_TYPE = "action_type";

    public CustomActionClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate tableTemplate) {
        super(helper, tableTemplate);
    }

    public List<CustomAction> getCustomActionByActionType(String actionType) {
        TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();
        selectionBuilder.and(COLUMN_ACTION_TYPE, "=", actionType);
        return getAll(selectionBuilder, null);
    }

    public int removeCustomActionByActionType(String actionType) {
        TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();
        selectionBuilder.and(COLUMN_ACTION_TYPE, "=", actionType);
        return delete(selectionBuilder);
    }
}
