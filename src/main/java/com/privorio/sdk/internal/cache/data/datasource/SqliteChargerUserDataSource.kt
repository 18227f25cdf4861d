/*
 * Caches each charger's users as one text column in the SQLite table ChargerUsers, keyed by
 * charger_id. Saving inserts a row, reading maps every row for the charger to an entity, and
 * deleting removes that charger's rows. Each call runs in its own dbHelper.use block.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.privorio.sdk.internal.cache.data.entity.ChargerUserEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.wallboxutils.extensions.parseList
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqliteChargerUserDataSource(
    private val dbHelper: PrivorioSdkDbHelper
) : CacheChargerUserDataSource {

    override fun deleteChargerUsers(chargerId: Long) {
        dbHelper.use {
            // Unlike getChargerUsers, which writes the id into the WHERE text, this binds the id
            // as a string argument.
            this.delete("ChargerUsers",
                "charger_id = ?",
                arrayOf(chargerId.toString())
            )
        }
    }

    override fun getChargerUsers(chargerId: Long): List<ChargerUserEntity> {
        return dbHelper.use {
            select("ChargerUsers")
                .where("charger_id = $chargerId")
                .parseList {
                    ChargerUserEntity(
                        it["charger_id"] as Long,
                        it["users"] as String
                    )
                }
        }
    }

    override fun saveChargerUsers(chargerUsers: ChargerUserEntity) {
        dbHelper.use {
            insert("ChargerUsers",
                "charger_id" to chargerUsers.chargerId,
                "users" to chargerUsers.users,
            )
        }
    }
}
