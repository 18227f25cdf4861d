/*
 * Opens the SQLite database that holds the MacDevice table through Anko's managed helper. onCreate
 * builds the table and onUpgrade drops it, and both log an SQLiteException as a warning instead of
 * throwing it.
 */
package com.privorio.bluetooth.internal.commons.mac.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.privorio.wallboxutils.logger.PrivorioLog
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable

internal class PrivorioMacDbHelper(context: Context) : ManagedSQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
        const val DB_NAME = "privorio-bt.db"
        const val DB_VERSION = 1
    }

    private fun SQLiteDatabase.createMacTable() {
        try {
            // The true flag creates the table only if it is absent; _id is the integer primary
            // key, while name and mac are plain text columns with no uniqueness constraint.
            createTable("MacDevice", true,
                    "_id" to INTEGER + PRIMARY_KEY,
                    "name" to TEXT,
                    "mac" to TEXT)
        } catch (e: SQLiteException) {
            PrivorioLog.warning("${e.cause}")
        }
    }

    private fun SQLiteDatabase.dropMacTable() {
        try {
            execSQL("DROP TABLE MacDevice")
        } catch (e: SQLiteException) {
            PrivorioLog.warning("${e.cause}")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.createMacTable()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade to any version above 1 drops the table and every stored entry.
        if(newVersion > 1) {
            db.dropMacTable()
        }
    }
}
