package co.ralbevio.mobile.push.sdk.util.db;

import java.util.Date;

/**
 * Stores a Date column as its epoch milliseconds.
 */
public class DateTypeTemplate implements DatabaseHelper.TypeTemplate<Date, Long> {

    @Override
    public Date fromDbValue(Long value) {
        return value == null ? null : new Date(value);
    }

    @Override
    public String getColumnType() {
        return DatabaseHelper.COLUMN_TYPE_INTEGER;
    }

    @Override
    public Long toDbValue(Date value) {
        return value == null ? null : value.getTime();
    }
}
