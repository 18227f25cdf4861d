/*
 * Adds query helpers on top of Anko's SQLite builders: filtering by row id, emptying a table, and
 * running a select that maps each row's column map through a caller lambda. Both parse helpers
 * wrap the lambda as a MapRowParser, run the query, and close the cursor whether parsing succeeds
 * or throws.
 */
package com.privorio.wallboxutils.extensions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.db.MapRowParser;
import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.anko.db.SqlParsers;

public final class DatabaseExtensionsKt {
    public static final SelectQueryBuilder byId(SelectQueryBuilder $this$byId, long id) {
        Intrinsics.checkNotNullParameter($this$byId, "$this$byId");
        // The id is bound as a string argument to the placeholder, so for id 42 the filter is _id
        // = ? with "42".
        return $this$byId.whereSimple("_id = ?", String.valueOf(id));
    }

    public static final void clear(SQLiteDatabase $this$clear, String tableName) {
        Intrinsics.checkNotNullParameter($this$clear, "$this$clear");
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        // The table name is concatenated into the statement unquoted, so it must be a bare table
        // identifier. Every row is removed, but the table itself stays.
        $this$clear.execSQL("delete from " + tableName);
    }

    public static final <T> List<T> parseList(SelectQueryBuilder $this$parseList, Function1<? super Map<String, ? extends Object>, ? extends T> parser) {
        Intrinsics.checkNotNullParameter($this$parseList, "$this$parseList");
        Intrinsics.checkNotNullParameter(parser, "parser");
        MapRowParser<T> rowParser = new MapRowParser<T>() {
            @Override
            public T parseRow(Map<String, ? extends Object> columns) {
                Intrinsics.checkNotNullParameter(columns, "columns");
                return parser.invoke(columns);
            }
        };
        Cursor cursor = $this$parseList.doExec();
        List<T> list;
        try {
            Cursor e = cursor;
            // Each row becomes a map keyed by column name, and the lambda runs once per row. An
            // empty result gives an empty list.
            list = SqlParsers.parseList(e, rowParser);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On failure the cursor is closed, and any error from closing it is attached as
                // suppressed to the original throwable, which is then rethrown.
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, (Throwable) null);
        return list;
    }

    public static final <T> T parseOpt(SelectQueryBuilder $this$parseOpt, Function1<? super Map<String, ? extends Object>, ? extends T> parser) {
        Intrinsics.checkNotNullParameter($this$parseOpt, "$this$parseOpt");
        Intrinsics.checkNotNullParameter(parser, "parser");
        MapRowParser<T> rowParser = new MapRowParser<T>() {
            @Override
            public T parseRow(Map<String, ? extends Object> columns) {
                Intrinsics.checkNotNullParameter(columns, "columns");
                return parser.invoke(columns);
            }
        };
        Cursor cursor = $this$parseOpt.doExec();
        T result;
        try {
            Cursor cursor2 = cursor;
            // Anko returns null for zero rows and throws if the cursor holds more than one row.
            result = (T) SqlParsers.parseOpt(cursor2, rowParser);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, (Throwable) null);
        return result;
    }
}
