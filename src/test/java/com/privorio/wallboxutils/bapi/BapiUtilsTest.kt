package com.privorio.wallboxutils.bapi

import com.privorio.sdk.internal.bapi.request.LockRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class BapiUtilsTest {

    @Test
    fun frameCarriesLengthJsonInDeclaredOrderAndChecksum() {
        // The null payment id is left out, and the fields follow the declared order.
        val frame = BapiUtils.createBapi(LockRequest(1, 7L))
        val bytes = frame.toByteArray(Charsets.ISO_8859_1)
        val json = """{"met":"s_lck","par":1,"usid":7,"id":0}"""

        assertEquals("EaE", frame.substring(0, 3))
        assertEquals(json.length, bytes[3].toInt() and 0xff)
        assertEquals(json, String(bytes, 4, json.length, Charsets.ISO_8859_1))
        assertEquals((bytes.dropLast(1).sumOf { it.toInt() } % 256).toByte(), bytes.last())
    }
}
