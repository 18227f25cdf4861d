@file:JvmName("SqlParsers")
// Stand-in for the Anko cursor parsers (org.jetbrains.anko.db), which no registry serves.
package org.jetbrains.anko.db

import android.database.Cursor

fun <T> Cursor.parseList(parser: MapRowParser<T>): List<T> {
    val list = ArrayList<T>(count)
    while (moveToNext()) list.add(parser.parseRow(readRow()))
    return list
}

fun <T> Cursor.parseOpt(parser: MapRowParser<T>): T? = if (moveToFirst()) parser.parseRow(readRow()) else null

private fun Cursor.readRow(): Map<String, Any?> = (0 until columnCount).associate { i ->
    getColumnName(i) to when (getType(i)) {
        Cursor.FIELD_TYPE_INTEGER -> getLong(i)
        Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
        Cursor.FIELD_TYPE_STRING -> getString(i)
        Cursor.FIELD_TYPE_BLOB -> getBlob(i)
        else -> null
    }
}
