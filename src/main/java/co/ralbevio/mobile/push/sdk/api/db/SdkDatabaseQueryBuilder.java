package co.ralbevio.mobile.push.sdk.api.db;

/**
 * Builds queries over joined tables of the SDK database.
 */
public interface SdkDatabaseQueryBuilder {

    String getTables();
    SdkDatabaseCursor query(SdkDatabase database, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder);
    void setDistinct(boolean distinct);
    void setTables(String tables);
    SdkDatabaseCursor query(SdkDatabase database, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit);
}
