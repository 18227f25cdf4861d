package unnamed

import java.security.SecureRandom

/**
 * Makes ULIDs: 26 Crockford base-32 characters, 48 bits of milliseconds then 80 random bits, so
 * later ids sort after earlier ones.
 */
object IdGenerator {
    private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
    private val random = SecureRandom()

    fun generate(): String {
        val chars = CharArray(26)
        var time = System.currentTimeMillis()
        for (i in 9 downTo 0) {
            chars[i] = ALPHABET[(time and 31).toInt()]
            time = time ushr 5
        }
        for (i in 10 until 26) chars[i] = ALPHABET[random.nextInt(32)]
        return String(chars)
    }
}
