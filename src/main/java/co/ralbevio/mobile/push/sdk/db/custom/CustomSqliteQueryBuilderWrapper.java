/*
 * Wraps an org.sqlite SQLiteQueryBuilder so SDK code can build queries through
 * SdkDatabaseQueryBuilder. setTables and setDistinct change the single builder, and those settings
 * apply to every later query on this instance. Both query overloads cast the given SdkDatabase to
 * CustomSqliteDatabaseWrapper to get the raw connection, so they accept only databases from that
 * wrapper; any other implementation fails with ClassCastException. Result cursors are wrapped
 * through CustomSqliteDatabaseCursorWrapper.createCursorWrapper.
 */
package co.ralbevio.mobile.push.sdk.db.custom;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;

import org.sqlite.database.sqlite.SQLiteQueryBuilder;

/**
 * @hide
 */
public class CustomSqliteQueryBuilderWrapper implements SdkDatabaseQueryBuilder {

	/**
	 * One builder per wrapper instance. Its table and distinct settings carry over between
	 * queries.
	 */
	protected SQLiteQueryBuilder source;

	public CustomSqliteQueryBuilderWrapper() {
		source = new SQLiteQueryBuilder();
	}

	@Override
	public String getTables() {
		return source.getTables();
	}

	@Override
	public SdkDatabaseCursor query(SdkDatabase sdkDatabase, String[] selectRows, String where, String[] args, String columnsGroup, String columnsFilter, String sort) {
		// Overload without a limit; the arguments pass straight to the builder in the same order.
		return CustomSqliteDatabaseCursorWrapper.createCursorWrapper(source.query(((CustomSqliteDatabaseWrapper)sdkDatabase).getSource(), selectRows, where, args, columnsGroup, columnsFilter, sort));
	}

	@Override
	public void setDistinct(boolean distinct) {
		source.setDistinct(distinct);
	}

	@Override
	public void setTables(String tableFilter) {
		source.setTables(tableFilter);
	}

	@Override
	public SdkDatabaseCursor query(SdkDatabase database, String[] projectionArr, String selection, String[] selectionArgs, String groupby, String having, String sort, String limitArg) {
		// Same as the overload above, with limitArg passed as the builder's limit clause.
		return CustomSqliteDatabaseCursorWrapper.createCursorWrapper(source.query(((CustomSqliteDatabaseWrapper)database).getSource(), projectionArr, selection, selectionArgs, groupby, having, sort, limitArg));
	}
}
