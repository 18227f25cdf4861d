package com.privorio.wallboxutils.bapi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.privorio.wallboxutils.bapi.annotations.PrivorioJsonProcessor
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.hexToText
import java.lang.reflect.Type

object BapiUtils {

    /**
     * Will create a bApi package formatted in Hex, ordering the fields
     * as declared for the given type.
     *
     * @param content is the body to be used to generate the package
     * @return string with the given bapi formatted in Hex
     */
    inline fun <reified T> createBapi(content: T): String {
        // The serializer is registered only for T's exact class, so a subclass instance passed as
        // T falls back to default Gson ordering.
        val jsonContent = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(T::class.java, PrivorioBapiSerializer<T>())
            .create()
            .toJson(content)

        val bApi = serializeRequest("EaE", jsonContent)
        return HexUtil.formatHexString(bApi).hexToText()
    }

    /**
     * Populate an object from Json representation.
     *
     * @param json String containing the Json representation of T
     * @param <T>  Object type is implied by the left-hand side of the statement
     *
     * @return Object of type T with members assigned from the Json values.
     */
    inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, T::class.java)

    // Generates the bApi number from the prefix to the end in [Byte].
    // @param jsonRequest is the request body (a.k.a. JSON request) to be used to generate the package
    fun serializeRequest(prefix: String, jsonRequest: String): ByteArray {
        val jsonRequestBytes = jsonRequest.toByteArray(Charsets.UTF_8)
        val jsonRequestLength = jsonRequestBytes.size
        val prefixLength = prefix.length
        // The length slot is one byte, so bodies over 255 bytes wrap when stored in it.
        val totalRequestLength = prefixLength + jsonRequestLength + 2 // One character for the length and one for the checksum
        val bapiResponse = ByteArray(totalRequestLength)
        // Copies prefix.length bytes of the UTF-8 encoding; non-ASCII characters would make the
        // byte count differ from the character count.
        System.arraycopy(prefix.toByteArray(Charsets.UTF_8), 0, bapiResponse, 0, prefix.length)
        bapiResponse[prefixLength] = jsonRequestLength.toByte()
        // The UTF-8 byte length of the JSON is used, so multibyte characters are copied whole.
        System.arraycopy(jsonRequestBytes, 0, bapiResponse, prefixLength + 1, jsonRequestLength)

        var checksum = 0
        // Bytes are signed, so values above 127 subtract from the sum; the checksum slot is still
        // zero while summing.
        for (i in bapiResponse.indices) {
            checksum += bapiResponse[i]
        }
        // The remainder can be negative, e.g. -130 % 256 = -130, and toByte keeps the low eight
        // bits.
        bapiResponse[prefixLength + 1 + jsonRequestLength] = (checksum % 256).toByte()

        return bapiResponse
    }

    // Serializes objects using the field order and null handling given by PrivorioJsonProcessor
    class PrivorioBapiSerializer<T> : JsonSerializer<T> {
        private val jsonProcessor: PrivorioJsonProcessor by lazy {
            PrivorioJsonProcessor()
        }

        private fun excludingNulls(obj: JsonObject, excludeNulls: Boolean) =
            if (excludeNulls) {
                JsonObject().apply {
                    obj.entrySet().forEach {
                        if (it.value !is JsonNull) {
                            this.add(it.key, it.value)
                        }
                    }
                }
            } else {
                obj
            }

        private fun getParamOrderFrom(c: Class<*>) =
            jsonProcessor.getParamOrder(c)


        private fun JsonObject.toSortedJson(orderedFields: Array<String>) =
            if (orderedFields.isNotEmpty()) {
                JsonObject().apply {
                    // Every listed field is added, even if absent from the object, in which case a
                    // null value is added.
                    orderedFields.forEach { jsonField ->
                        this.add(jsonField, this@toSortedJson[jsonField])
                    }
                    // Append content that didn't have a defined order at the end
                    this@toSortedJson.entrySet().forEach {
                        if (!this.has(it.key)) {
                            this.add(it.key, it.value)
                        }
                    }
                }
            } else {
                this
            }

        /**
         * The content is re-serialized with a fresh Gson rather than the context, so nested
         * adapters registered elsewhere are not applied.
         */
        override fun serialize(content: T, type: Type, context: JsonSerializationContext): JsonElement =
            (GsonBuilder()
                .serializeNulls()
                .create()
                .toJsonTree(content) as JsonObject)
                .let { obj ->
                    getParamOrderFrom(type as Class<*>).let { order ->
                        if (order.isEmpty()) {
                            // Falls back to the direct superclass only, one level up.
                            getParamOrderFrom(type.superclass)
                        } else {
                            order
                        }
                    }.let { paramOrder ->
                        val shouldExcludeNull = jsonProcessor.shouldExcludeNull(type)
                        // Nulls are removed after sorting, so ordering is computed on the full
                        // field set.
                        excludingNulls(obj.toSortedJson(paramOrder), shouldExcludeNull)
                    }
                }
    }
}
