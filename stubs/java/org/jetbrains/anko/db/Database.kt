@file:JvmName("DatabaseKt")
// Stand-in for the Anko SQLite helpers (org.jetbrains.anko.db), which no registry serves:
// only the members that the privorio SDK calls, working on android.database.sqlite.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class ManagedSQLiteOpenHelper(
    context: Context, name: String?, factory: SQLiteDatabase.CursorFactory? = null, version: Int = 1
) : SQLiteOpenHelper(context, name, factory, version) {
    @Synchronized
    fun <T> use(f: SQLiteDatabase.() -> T): T = writableDatabase.f()
}

class SqlType(val definition: String) {
    operator fun plus(other: SqlType) = SqlType("$definition ${other.definition}")
    override fun toString() = definition

    companion object {
        fun create(definition: String) = SqlType(definition)
    }
}

val INTEGER = SqlType("INTEGER")
val TEXT = SqlType("TEXT")
val REAL = SqlType("REAL")
val PRIMARY_KEY = SqlType("PRIMARY KEY")

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val body = columns.joinToString(", ") { "${it.first} ${it.second}".trim() }
    execSQL("CREATE TABLE ${if (ifNotExists) "IF NOT EXISTS " else ""}`$tableName`($body)")
}

fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long =
    insert(tableName, null, values.toContentValues())

fun SQLiteDatabase.replace(tableName: String, vararg values: Pair<String, Any?>): Long =
    replace(tableName, null, values.toContentValues())

fun SQLiteDatabase.delete(tableName: String, whereClause: String = "", vararg args: Pair<String, Any>): Int =
    delete(tableName, applyArgs(whereClause, args).ifEmpty { null }, null)

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

private fun Array<out Pair<String, Any?>>.toContentValues() = ContentValues().also { cv ->
    forEach { (key, value) ->
        when (value) {
            null -> cv.putNull(key)
            is Boolean -> cv.put(key, if (value) 1 else 0)
            is Int -> cv.put(key, value)
            is Long -> cv.put(key, value)
            is Float -> cv.put(key, value)
            is Double -> cv.put(key, value)
            is ByteArray -> cv.put(key, value)
            else -> cv.put(key, value.toString())
        }
    }
}

/** Replaces each {name} in the clause by its value, strings quoted. */
private fun applyArgs(clause: String, args: Array<out Pair<String, Any>>): String =
    args.fold(clause) { acc, (name, value) ->
        acc.replace("{$name}", if (value is String) DatabaseUtilsQuote(value) else value.toString())
    }

private fun DatabaseUtilsQuote(value: String) = android.database.DatabaseUtils.sqlEscapeString(value)

class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private var orderBy: String? = null

    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = arrayOf(*args)
        return this
    }

    fun whereArgs(select: String, vararg args: Pair<String, Any>): SelectQueryBuilder {
        selection = applyArgs(select, args)
        return this
    }

    fun where(select: String): SelectQueryBuilder = whereArgs(select)

    fun orderBy(value: String, direction: String = "ASC"): SelectQueryBuilder {
        orderBy = if (orderBy == null) "$value $direction" else "$orderBy, $value $direction"
        return this
    }

    fun doExec(): Cursor = db.query(tableName, null, selection, selectionArgs, null, null, orderBy)

    fun <T> exec(f: Cursor.() -> T): T = doExec().use { it.f() }
}

interface MapRowParser<out T> {
    fun parseRow(columns: Map<String, Any?>): T
}
