/*
 * Maps energy cost kinds to their JSON strings, with a Gson adapter that writes each constant's
 * value and reads it back by exact match.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@JsonAdapter(EnergyCostType.CostTypeAdapter::class)
enum class EnergyCostType(val value: String) {
    COST("cost"),
    ENERGY("energy");

    override fun toString() = value

    class CostTypeAdapter : TypeAdapter<EnergyCostType>() {
        override fun write(out: JsonWriter, value: EnergyCostType?) {
            // A null constant is written as JSON null.
            out.value(value?.value)
        }

        override fun read(reader: JsonReader): EnergyCostType? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val raw = reader.nextString()
            // An unknown string, including a different case such as "Cost", gives null rather than
            // an error.
            return EnergyCostType.entries.firstOrNull { it.value == raw }
        }
    }

    companion object
}
