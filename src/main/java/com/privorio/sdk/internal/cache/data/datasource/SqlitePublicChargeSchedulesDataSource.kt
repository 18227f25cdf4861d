/*
 * Caches a user's public charge schedule in the SQLite table PublicChargeSchedule, keyed by
 * user_id. Most fields map column by column. The price is the exception: savePublicChargeSchedule
 * stores it as text in cost, and getPublicChargeSchedule parses that text back into
 * PublicChargePriceEntity with Gson.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorio.sdk.internal.cache.data.entity.PublicChargePriceEntity
import com.privorio.sdk.internal.cache.data.entity.PublicChargeScheduleEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.internal.common.extension.toString
import com.privorio.wallboxutils.extensions.parseOpt
import com.privorio.wallboxutils.logger.PrivorioLog
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqlitePublicChargeSchedulesDataSource(
    private val dbHelper: PrivorioSdkDbHelper
) : CachePublicChargeSchedulesDataSource {

    override fun deletePublicChargeSchedule(userId: Long?) {
        dbHelper.use {
            // A null userId becomes the text "null" through toString, and that string is bound as
            // the argument.
            this.delete("PublicChargeSchedule",
                "user_id = ?",
                arrayOf(userId.toString())
            )
        }
    }

    override fun getPublicChargeSchedule(userId: Long?): PublicChargeScheduleEntity? {
        return dbHelper.use {
            // With a null userId the clause reads user_id = null, which SQL never evaluates as
            // true, so no schedule is found.
            select("PublicChargeSchedule")
                .where("user_id = $userId")
                .parseOpt {
                    // user_id, charger_id and service_time are cast to non-null Long and throw on
                    // a NULL column. service_time is then narrowed with toInt, which keeps the low
                    // 32 bits, so 4294967297 reads as 1.
                    val cost = it["cost"] as String?
                    val userIdValue = it["user_id"] as Long
                    val chargerId = it["charger_id"] as Long
                    val paymentId = it["payment_id"] as Long?
                    val startTime = it["start_time"] as Long?
                    val endTime = it["end_time"] as Long?
                    val serviceTime = (it["service_time"] as Long).toInt()
                    // Cost is stored as JSON; a value that fails to parse is logged and read as null
                    val price: PublicChargePriceEntity? = cost?.let { json ->
                        val gson = Gson()
                        try {
                            gson.fromJson<PublicChargePriceEntity>(
                                json,
                                object : TypeToken<PublicChargePriceEntity>() {}.type
                            )
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.cause.toString())
                            null
                        }
                    }
                    PublicChargeScheduleEntity(userIdValue, chargerId, paymentId, startTime, endTime, serviceTime, price)
                }
        }
    }

    override fun savePublicChargeSchedule(schedule: PublicChargeScheduleEntity) {
        dbHelper.use {
            // A null cost writes NULL. Otherwise the text from the imported Gson toString
            // extension must be accepted by fromJson in getPublicChargeSchedule, or the price
            // reads back as null.
            insert(
                "PublicChargeSchedule",
                "user_id" to schedule.userId,
                "charger_id" to schedule.chargerId,
                "payment_id" to schedule.paymentId,
                "start_time" to schedule.startTime,
                "end_time" to schedule.endTime,
                "service_time" to schedule.serviceTime,
                "cost" to schedule.cost?.let { Gson().toString(it) },
            )
        }
    }
}
