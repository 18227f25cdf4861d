/*
 * Caches charger suggested-update records in the SQLite table ChargerSuggestedUpdate through the
 * shared PrivorioSdkDbHelper. Each operation runs inside its own dbHelper.use block.
 * saveChargerSuggestedUpdate writes rows, getChargerSuggestedUpdate finds the row by charger_id
 * and rebuilds the entity, and clear empties the table.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.privorio.sdk.internal.cache.data.entity.ChargerSuggestedUpdateEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.wallboxutils.extensions.clear
import com.privorio.wallboxutils.extensions.parseOpt
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqliteChargerSuggestedUpdateDataSource(
    private val dbHelper: PrivorioSdkDbHelper
) : CacheChargerSuggestedUpdateDataSource {

    override fun clear() {
        dbHelper.use {
            this.clear("ChargerSuggestedUpdate")
        }
    }

    override fun getChargerSuggestedUpdate(chargerId: Long): ChargerSuggestedUpdateEntity? {
        return dbHelper.use {
            select("ChargerSuggestedUpdate")
                .where("charger_id = $chargerId")
                .parseOpt {
                    // charger_id is cast to a non-null Long, so a NULL in that column throws.
                    // update_timestamp may be NULL and reads back as a null timestamp.
                    ChargerSuggestedUpdateEntity(
                        it["charger_id"] as Long,
                        it["update_timestamp"] as Long?
                    )
                }
        }
    }

    /**
     * The row is written by insert with both columns, including a null timestamp.
     */
    override fun saveChargerSuggestedUpdate(chargerSuggestedUpdateEntity: ChargerSuggestedUpdateEntity) {
        dbHelper.use {
            insert("ChargerSuggestedUpdate",
                "charger_id" to chargerSuggestedUpdateEntity.chargerId,
                "update_timestamp" to chargerSuggestedUpdateEntity.updateTimestamp,
            )
        }
    }
}
