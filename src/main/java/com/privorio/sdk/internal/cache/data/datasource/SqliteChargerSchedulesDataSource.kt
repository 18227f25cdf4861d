/*
 * Stores and reads charger schedules in the ChargerSchedule SQLite table, keyed by charger id,
 * through the shared database helper. Saving writes one row per schedule with the seven day flags
 * as separate columns. Reading rebuilds each row into a ChargerScheduleEntity holding a
 * ChargerScheduleDaysEntity, so the column names used by the insert and by the row mapping must
 * stay in step. Saving only inserts, so replacing a charger's schedules means deleting its rows
 * first and then saving each schedule again.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleDaysEntity
import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.wallboxutils.extensions.parseList
import com.privorio.wallboxutils.logger.PrivorioLog
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqliteChargerSchedulesDataSource(private val dbHelper: PrivorioSdkDbHelper) : CacheChargerSchedulesDataSource {

    /**
     * Removes every schedule row for the charger, passing the id as a bound argument for the ?
     * placeholder; a charger with no rows leaves the table unchanged.
     */
    override fun deleteChargerSchedules(chargerId: Long) {
        dbHelper.use {
            delete(
                "ChargerSchedule",
                "charger_id = ?",
                arrayOf(chargerId.toString())
            )
        }
    }

    /**
     * Returns all schedule rows for the charger, in whatever order the query yields since no
     * ordering is given, or an empty list when none match. Any day column holding something other
     * than 1, including NULL, reads as false, while the casts below throw on NULL or on a wrong
     * type, for example a NULL start_time fails the String cast.
     */
    override fun getChargerSchedules(chargerId: Long): List<ChargerScheduleEntity> = dbHelper.use {
        select("ChargerSchedule")
            .where("charger_id = $chargerId")
            .parseList { map ->
                // Day flags are stored as 0/1 integers
                val days = ChargerScheduleDaysEntity(
                    map["monday"] == 1L,
                    map["tuesday"] == 1L,
                    map["wednesday"] == 1L,
                    map["thursday"] == 1L,
                    map["friday"] == 1L,
                    map["saturday"] == 1L,
                    map["sunday"] == 1L
                )
                // The arguments follow the constructor's parameter order, so reordering the
                // entity's parameters would silently swap same-typed values such as max_current
                // and max_energy.
                ChargerScheduleEntity(
                    map["schedule_position"] as Long,
                    map["charger_id"] as Long,
                    map["start_time"] as String,
                    map["end_time"] as String,
                    days,
                    map["max_current"] as Long,
                    map["max_energy"] as Long,
                    map["enabled"] as Long
                )
            }
    }

    /**
     * Adds a new row and never updates an existing one, so saving the same schedule twice stores a
     * second row unless a table constraint rejects it.
     */
    override fun saveChargerSchedule(schedule: ChargerScheduleEntity) {
        dbHelper.use {
            val rowId = insert(
                "ChargerSchedule",
                Pair("schedule_position", schedule.position),
                Pair("charger_id", schedule.chargerId),
                Pair("start_time", schedule.utcStartTime),
                Pair("end_time", schedule.utcEndTime),
                Pair("monday", schedule.utcDays.utcMonday),
                Pair("tuesday", schedule.utcDays.utcTuesday),
                Pair("wednesday", schedule.utcDays.utcWednesday),
                Pair("thursday", schedule.utcDays.utcThursday),
                Pair("friday", schedule.utcDays.utcFriday),
                Pair("saturday", schedule.utcDays.utcSaturday),
                Pair("sunday", schedule.utcDays.utcSunday),
                Pair("max_current", schedule.maxCurrent),
                Pair("max_energy", schedule.maxEnergy),
                Pair("enabled", schedule.enabled)
            )
            // insert returns the new row id, or -1 when SQLite rejects the row, and that value is
            // only logged.
            PrivorioLog.info( "RowID inserted = $rowId")
        }
    }
}
