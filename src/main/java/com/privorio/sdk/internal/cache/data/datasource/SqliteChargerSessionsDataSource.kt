/*
 * Caches charger sessions in the ChargerSession SQLite table, with the same delete, read and save
 * shape as the schedule store. Rows are filtered by charger id, read back column by column into
 * ChargerSessionEntity, and written one row per session with the session's uid as the _id column.
 * Some column names differ from the entity's field names, so the insert and the read mapping must
 * change together.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.wallboxutils.extensions.parseList
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqliteChargerSessionsDataSource(private val dbHelper: PrivorioSdkDbHelper) : CacheChargerSessionsDataSource {

    /**
     * Deletes all sessions of the charger through a bound ? argument; a charger with no sessions
     * leaves the table unchanged.
     */
    override fun deleteChargerSessions(chargerId: Long) {
        dbHelper.use {
            delete(
                "ChargerSession",
                "charger_id = ?",
                arrayOf(chargerId.toString())
            )
        }
    }

    /**
     * Charging time, order id and the discharge values may be NULL and stay null in the entity,
     * while energy, mid_energy and the other non-null casts throw on NULL. A NULL green_energy
     * becomes 0.0, so the entity never gets a null there.
     */
    override fun getChargerSessions(chargerId: Long): List<ChargerSessionEntity> = dbHelper.use {
        select("ChargerSession")
            .where("charger_id = $chargerId")
            .parseList { map ->
                ChargerSessionEntity(
                    map["_id"] as Long,
                    map["charger_id"] as Long,
                    map["energy"] as Double,
                    map["start"] as Long,
                    map["stop"] as Long,
                    map["user_id"] as Long,
                    map["charging_time"] as Long?,
                    map["order_id"] as String?,
                    map["discharged_energy"] as Double?,
                    map["discharged_time"] as Long?,
                    map["mid_energy"] as Double,
                    map["no_mid_energy"] as Double,
                    map["green_energy"] as Double? ?: 0.0
                )
            }
    }

    /**
     * The session's own uid is written as _id, so a read returns the same id. paymentId goes into
     * order_id and noMidEnergyPerSessionInWh into no_mid_energy, which are the names the read side
     * expects.
     */
    override fun saveChargerSession(session: ChargerSessionEntity) {
        dbHelper.use {
            insert(
                "ChargerSession",
                Pair("_id", session.uid),
                Pair("charger_id", session.chargerId),
                Pair("energy", session.energy),
                Pair("start", session.start),
                Pair("stop", session.stop),
                Pair("user_id", session.userId),
                Pair("charging_time", session.chargingTime),
                Pair("order_id", session.paymentId),
                Pair("discharged_energy", session.dischargedEnergy),
                Pair("discharged_time", session.dischargedTime),
                Pair("mid_energy", session.midEnergy),
                Pair("no_mid_energy", session.noMidEnergyPerSessionInWh),
                Pair("green_energy", session.greenEnergy)
            )
        }
    }
}
