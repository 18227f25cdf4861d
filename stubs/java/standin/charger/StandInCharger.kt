// Stand-in for a privorio home charger (a device, not rebuilt): reached over the FastBle
// stand-in, it reads "EaE" bapi frames (prefix, length byte, JSON, checksum byte) and answers each
// request from its own state, as JSON notifications of at most 20 bytes. Asked for its software, it
// asks the vendor cloud (`cloud`: given its serial number and the version it holds, the version the
// cloud offers it, or null), and it reports the version it installed the same way. It keeps
// the charging sessions it stored in a ring of SESSION_SLOTS positions, for the SDK's sync to read.
package standin.charger

import com.clj.fastble.BlePeripheral
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

class StandInCharger(
    val serialNumber: Long = 123456,
    override val mac: String = "00:11:22:33:44:55",
    private val cloud: (Long, String) -> String? = { _, _ -> null }
) : BlePeripheral {

    override val name: String = "WB%06d".format(serialNumber)
    override val serviceUuids = listOf(UUID.fromString(SERVICE))

    var locked = false
        private set
    var maxChargingCurrent = 32
        private set
    var charging = false
        private set
    var autoLock = 0
        private set
    var time = 0L
        private set
    /** A car is plugged in. */
    var carConnected = false
    /** The power boost current; negative while power boost is off. */
    var powerBoost = -32
        private set
    var softwareVersion = "5.5.10"
        private set
    /** The name of the Wi-Fi network saved on the charger, null until one is set. */
    private var wifi: String? = null
    /** The grid code the charger was installed with (user, country, regulation and its settings), null for none. */
    var gridCode: JsonObject? = null
    /** The power sharing configuration saved on the charger (as the SDK sends it), null until one is set. */
    private var powerSharing: JsonObject? = null
    private var updateProgress = -1
    private val schedules = arrayOfNulls<JsonObject>(SCHEDULE_SLOTS)
    private val sessions = arrayOfNulls<JsonObject>(SESSION_SLOTS)
    /** How many sessions the charger has stored since it was made; the next one goes to this position. */
    private var sessionsStored = 0

    /** The schedule the charger keeps in a slot, or null for a slot never written. */
    fun schedule(slot: Int): JsonObject? = schedules[slot]

    /** Stores a finished charging session: start and stop in ms since the epoch, energy in Wh. */
    @Synchronized
    fun storeSession(start: Long, stop: Long, energy: Int) {
        sessions[sessionsStored % SESSION_SLOTS] = JsonObject().apply {
            addProperty("uid", "$serialNumber$sessionsStored".toLong())
            addProperty("en", energy)
            addProperty("start", start)
            addProperty("stop", stop)
            addProperty("sec", (stop - start) / 1000)
        }
        sessionsStored++
    }

    override fun onRead(serviceUuid: String, characteristicUuid: String): ByteArray =
        if (characteristicUuid.equals(DEVICE_NAME, ignoreCase = true)) name.toByteArray() else ByteArray(0)

    override fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): List<ByteArray> {
        if (!characteristicUuid.equals(RX, ignoreCase = true)) return emptyList()
        val reply = answer(data).toString().toByteArray(Charsets.ISO_8859_1)
        return reply.toList().chunked(MTU).map { it.toByteArray() }
    }

    /** The JSON of one bapi frame, or null when the frame is malformed. */
    fun decode(frame: ByteArray): JsonObject? {
        if (frame.size < PREFIX.length + 2 || String(frame, 0, PREFIX.length, Charsets.ISO_8859_1) != PREFIX) return null
        val length = frame[PREFIX.length].toInt() and 0xff
        if (frame.size != PREFIX.length + length + 2) return null
        var sum = 0
        for (i in 0 until frame.size - 1) sum += frame[i]
        if ((sum % 256).toByte() != frame.last()) return null
        val json = String(frame, PREFIX.length + 1, length, Charsets.ISO_8859_1)
        return try { JsonParser.parseString(json).asJsonObject } catch (e: Exception) { null }
    }

    @Synchronized
    private fun answer(frame: ByteArray): JsonObject {
        val request = decode(frame) ?: return error(ERROR_BAD_FRAME, 0)
        val id = request.get("id")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        val par: JsonElement? = request.get("par")?.takeUnless { it.isJsonNull }
        val result: Any = when (request.get("met")?.asString) {
            "g_sta" -> JsonObject().apply {
                addProperty("L1", 0); addProperty("L2", 0); addProperty("L3", 0)
                addProperty("st", when {
                    charging -> STATUS_CHARGING
                    locked -> STATUS_LOCKED
                    carConnected -> STATUS_PAUSED
                    else -> STATUS_READY
                })
                addProperty("cur", maxChargingCurrent)
                addProperty("en", 0)
                addProperty("s", time)
            }
            "g_lck" -> if (locked) 1 else 0
            "s_lck" -> { locked = par?.asInt == 1; OK }
            "g_alk" -> autoLock
            "s_alk" -> { autoLock = par?.asInt ?: 0; OK }
            "s_mcc" -> {
                val value = par?.asInt ?: return error(ERROR_BAD_ARGUMENT, id)
                if (value < MIN_CURRENT || value > MAX_CURRENT) return error(ERROR_BAD_ARGUMENT, id)
                maxChargingCurrent = value
                OK
            }
            "s_chg" -> { charging = par?.asInt == 1; OK }
            "s_tim" -> { time = par?.asLong ?: 0; OK }
            "g_sn" -> serialNumber
            "g_sch" -> {
                val slot = par?.asInt ?: return error(ERROR_BAD_ARGUMENT, id)
                if (slot !in 0 until SCHEDULE_SLOTS) return error(ERROR_BAD_ARGUMENT, id)
                schedules[slot] ?: emptySchedule(slot)
            }
            "s_sch" -> {
                val schedule = par?.asString?.let { parseSchedule(it) } ?: return error(ERROR_BAD_ARGUMENT, id)
                schedules[schedule.get("sid").asInt] = schedule
                OK
            }
            "g_sei" -> JsonObject().apply { addProperty("last", sessionsStored); addProperty("size", SESSION_SLOTS) }
            "g_ses" -> {
                val position = par?.asInt ?: return error(ERROR_BAD_ARGUMENT, id)
                sessions.getOrNull(position) ?: return error(ERROR_BAD_ARGUMENT, id)
            }
            "g_pbs" -> JsonObject().apply {
                listOf("v1", "v2", "v3", "c1", "c2", "c3", "e").forEach { addProperty(it, 0) }
                addProperty("st", 1)
            }
            "g_pbo" -> powerBoost
            "s_pbo" -> { powerBoost = par?.asInt ?: return error(ERROR_BAD_ARGUMENT, id); OK }
            "g_dps" -> powerSharing ?: return error(ERROR_BAD_ARGUMENT, id)
            "s_psh" -> { powerSharing = par?.takeIf { it.isJsonObject }?.asJsonObject ?: return error(ERROR_BAD_ARGUMENT, id); OK }
            "g_grc" -> gridCode ?: return error(ERROR_BAD_ARGUMENT, id)
            "s_swc" -> if (offeredSoftware() != null) "1" else "0"
            "s_upd" -> if (offeredSoftware() != null) { updateProgress = 0; "0" } else "1"
            "g_upp" -> {
                if (updateProgress in 0 until 100) updateProgress += UPDATE_STEP
                if (updateProgress == 100) offeredSoftware()?.let { softwareVersion = it; cloud(serialNumber, it) }
                maxOf(updateProgress, 0)
            }
            "g_net" -> JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "wifi")
                    addProperty("state", if (wifi != null) "connected" else "noConnected")
                    addProperty("ssid", wifi)
                })
            }
            "s_wif" -> { wifi = par?.asJsonObject?.get("ssid")?.asString ?: return error(ERROR_BAD_ARGUMENT, id); "1" }
            else -> return error(ERROR_UNKNOWN_METHOD, id)
        }
        return JsonObject().apply {
            when (result) {
                is JsonElement -> add("r", result)
                is Number -> addProperty("r", result)
                else -> addProperty("r", result.toString())
            }
            addProperty("id", id)
        }
    }

    /** "P" slot, "HHmm" start, "HHmm" stop, "DDD" day mask, then optionally "CC" current and "EEE" energy. */
    private fun parseSchedule(text: String): JsonObject? {
        if (text.length != 12 && text.length != 17) return null
        val slot = text.substring(0, 1).toIntOrNull() ?: return null
        if (slot !in 0 until SCHEDULE_SLOTS) return null
        return JsonObject().apply {
            addProperty("sid", slot)
            addProperty("start", text.substring(1, 5))
            addProperty("stop", text.substring(5, 9))
            addProperty("days", text.substring(9, 12).toIntOrNull() ?: return null)
            if (text.length == 17) {
                addProperty("mcr", text.substring(12, 14).toIntOrNull() ?: return null)
                addProperty("nrg", text.substring(14, 17))
            }
        }
    }

    /** The software the vendor cloud offers this charger, when it is not the one it runs. */
    private fun offeredSoftware() = cloud(serialNumber, softwareVersion)?.takeIf { it != softwareVersion }

    private fun emptySchedule(slot: Int) = JsonObject().apply {
        addProperty("sid", slot)
        addProperty("start", "0000")
        addProperty("stop", "0000")
        addProperty("days", 0)
    }

    private fun error(code: Int, id: Int) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", code) })
        addProperty("id", id)
    }

    companion object {
        const val SERVICE = "331a36f5-2459-45ea-9d95-6142f0c4b307"
        const val RX = "a9da6040-0823-4995-94ec-9ce41ca28833"
        const val DEVICE_NAME = "00002A00-0000-1000-8000-00805F9B34FB"
        const val PREFIX = "EaE"
        const val MTU = 20
        /** A set command answers 0 when it took effect. */
        const val OK = 0
        const val SCHEDULE_SLOTS = 4
        const val SESSION_SLOTS = 100
        const val MIN_CURRENT = 6
        const val MAX_CURRENT = 32
        /** Each progress request finds the software update this much (%) further. */
        const val UPDATE_STEP = 50
        /** Status codes as the charger reports them over Bluetooth. */
        const val STATUS_READY = 0
        const val STATUS_CHARGING = 1
        const val STATUS_PAUSED = 4
        const val STATUS_LOCKED = 6
        const val ERROR_BAD_FRAME = 1
        const val ERROR_BAD_ARGUMENT = 5
        const val ERROR_UNKNOWN_METHOD = 4
    }
}
