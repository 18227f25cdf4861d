package unnamed

import java.util.Locale
import java.util.regex.Pattern

/**
 * Utility class to validate Spanish document numbers: DNI, CIF, NIE, etc.
 */
class SpanishDocumentValidator {

    companion object {
        private val controlLetters = arrayOf("J", "A", "B", "C", "D", "E", "F", "G", "H", "I")

        /**
         * Verify if a number is a valid NIE. For that, the algorithm for assigning identification
         * numbers has to be followed. This algorithm is based on converting the X, Y or Z of the types
         * of identification, into a 0,1 or 2 respectively and after this conversion we verify the letter
         * associated with the id number.
         * This number, converted to a string and with the first letter converted to a number, is used
         * by isValidDniFormat function to verify if it corresponds to a valid NIE.
         *
         * @param cartaTrabajo the document number used to verify if it is NIE
         * @return true if the document number is valid, false if not.
         */
        private fun isValidNieNumber(cartaTrabajo: String): Boolean {
            //verify id type
            if (cartaTrabajo.startsWith("X") || cartaTrabajo.startsWith("x")) {
                return isValidDniFormat(cartaTrabajo.replaceFirst("[Xx]".toRegex(), "0"))
            } else if (cartaTrabajo.startsWith("Y") || cartaTrabajo.startsWith("y")) {
                return isValidDniFormat(cartaTrabajo.replaceFirst("[Yy]".toRegex(), "1"))
            } else if (cartaTrabajo.startsWith("Z") || cartaTrabajo.startsWith("z")) {
                return isValidDniFormat(cartaTrabajo.replaceFirst("[Zz]".toRegex(), "2"))
            }
            return false
        }

        /**
         * Verify if the charcarter inserted in the last position is a letter and is the correct one to the
         * number introduced in the rest of the positions, if all these checks are true that implies that the Id is valid.
         *
         * @param dni String with the identity number.
         * @return true if the id is valid or false if there any mistake.
         */
        private fun hasValidDniLetter(dni: String): Boolean {
            // Nine characters starting with a letter (the L/M form) pass without a letter check.
            if (dni.length == 9 && Character.isLetter(dni[0])) {
                return true
            } else if (dni.length == 9 && Character.isLetter(dni[8])) {
                val key1 = "TRWAGMYFPDXBNJZSQVHLCKE"
                val key2 = "trwagmyfpdxbnjzsqvhlcke"
                val dni2 = dni.substring(0, dni.length - 1)
                // The letter is picked by taking the 8-digit number mod 23 as an index into the
                // 23-letter table. 12345678 % 23 = 14, which gives "Z", so "12345678Z" passes. The
                // 8 digits always fit in an Int.
                val keyLetter1 = key1[dni2.toInt(10) % 23]
                val keyLetter2 = key2[dni2.toInt(10) % 23]
                return if (keyLetter1 == dni[8]) {
                    keyLetter1 == dni[8]
                } else if (keyLetter2 == dni[8]) {
                    keyLetter2 == dni[8]
                } else {
                    false
                }
            } else {
                return false
            }
        }

        /**
         * Verifies that the string received is a valid number.
         *
         * @param str String to verify
         * @return true if the string can work like a number or false if not.
         */
        private fun isNumeric(str: String): Boolean {
            try {
                str.toDouble()
                return true
            } catch (e: NumberFormatException) {
                return false
            }
        }

        /**
         * Method that is called for the algorithm that verifies the check digit of a given CIF.
         *
         * @param dig0 First character
         * @param dig7 Seven central digits
         * @param dig8 Last character
         * @return true: the CIF is valid, false : the CIF is wrong.
         */
        private fun isValidCifControl(
            dig0: String?,
            dig7: String,
            dig8: String
        ): Boolean {
            var isValidControlDigit = false
            val parity = arrayOfNulls<String>(7)
            val controlLetters1 = controlLetters
            // Called only after the pattern has checked exactly 7 digits, so the 7 slots are
            // always filled.
            for (i in 0..<dig7.length) {
                parity[i] = dig7.substring(i, i + 1)
            }
            // Step 1: add the parity of the even positions
            var parityEven = (if (parity[1] != null) parity[1]!!.toInt() else 0) +
                    (if (parity[3] != null) parity[3]!!.toInt() else 0) +
                    (if (parity[5] != null) parity[5]!!.toInt() else 0)
            // Step 2: Add the odd positions
            val val1 = 10
            var oddAux: Int
            var oddAux2: Int
            for (i in 0..6 step 2) {
                oddAux = 2 * (if (parity[i] != null) parity[i]!!.toInt() else 0)
                oddAux2 = 0
                // Doubled digits range from 0 to 18. Two-digit results are reduced to their digit
                // sum, for example 16 gives 1 + 6 = 7.
                if (oddAux.toString().length > 1) {
                    oddAux2 += oddAux.toString().substring(0, 1).toInt() + oddAux.toString().substring(1, 2).toInt()
                }
                // When the doubled value is a single digit, the sum is still 0, so the value
                // itself is used. Two-digit values never sum to 0.
                if (oddAux2 == 0) oddAux2 = oddAux.toString().toInt()
                parityEven += oddAux2
            }
            // Step 3: Calculate the control digit
            var controlDigit1 = val1 - (parityEven % val1)
            // A sum ending in 0 gives 10, which maps to control digit 0. Example: central digits
            // 5881850 give an even sum of 14 and an odd sum of 1+7+7+0 = 15. The total is 29, so
            // the control is 10 - 9 = 1, which is digit "1" or letter "A".
            if (controlDigit1 == val1) controlDigit1 = 0
            // Prefixes N, P, Q, R, S and W use a control letter
            if (dig0 != null && "NPQRSW".contains(dig0)) {
                isValidControlDigit = dig8 == controlLetters1[controlDigit1]
            } else if (dig0 != null && "H".contains(dig0)) { // H accepts either a control letter or a control digit
                isValidControlDigit =
                    dig8 == controlLetters1[controlDigit1] || dig8 == controlDigit1.toString()
            } else { // any other prefix uses a control digit
                isValidControlDigit = dig8 == controlDigit1.toString()
            }
            return isValidControlDigit
        }

        /**
         * Verifies that the CIF numeric part is valid and that the control digit is correct.
         * 1- It adds up the digits in the 2nd, 4th and 6th of the 7 central positions.
         * 2- It doubles the digits in the 1st, 3rd, 5th and 7th positions. If the result is a two digits
         * number, it adds both digits together. Lastly, it adds the values of the results of these positions.
         * 3- It sums the results of steps 1 and 2.
         * So the control digit will be: 10 - (parity sum mod 10). If the result is 10, the control digit will be 0.
         *
         * @param numDoc Number to verify
         * @return true if it is a valid CIF, false in other case
         */
        fun isValidCifFormat(numDoc: String?): Boolean {
            if (numDoc == null) return false
            // Uppercasing first lets the prefix and control-letter checks compare against
            // uppercase strings only.
            val doc = numDoc.uppercase(
                Locale.getDefault()
            )
            if (doc.length != 9) return false
            val cContol = doc.substring(0, 1)
            val digitControl = doc.substring(doc.length - 1, doc.length)
            val six = doc.substring(1, doc.length - 1)
            val CIF: Pattern = Pattern.compile("^[ABCDEFGHJNPQRSUVWabcdefghjnpqrsuvw]\\d{7}[a-jA-J\\d]$") // 1 alpha + 7 digits + 1 alpha/digit
            // isNumeric alone would accept forms such as "1e5". The pattern limits the middle to
            // exactly 7 plain digits.
            if (!isValidCifPrefix(cContol) || !isNumeric(six) || !CIF.matcher(doc).matches()) {
                return false
            }
            return isValidCifControl(
                cContol,
                six,
                digitControl
            )
        }

        /**
         * Verify if the CIF first digit is valid.
         *
         * @param dig0
         * @return true: value is valid; false: value is not valid.
         */
        private fun isValidCifPrefix(dig0: String?): Boolean {
            return if (dig0 != null && dig0.length > 0) {
                "ABCDEFGHJNPQRSUVW".contains(dig0)
            } else {
                false
            }
        }

        fun isValidNieFormat(nie: String?): Boolean {
            // The pattern accepts T, but isValidNieNumber returns false for a T prefix.
            val niePattern: Pattern = Pattern.compile("^[XxTtYyZz]{1}[0-9]{7}[a-zA-Z]{1}$")
            return nie != null && niePattern.matcher(nie).matches() && isValidNieNumber(
                nie
            )
        }

        fun isValidDniFormat(dni: String?): Boolean {
            // matches() must cover the whole input, so the second alternative, which has no ^,
            // still has to match the entire string.
            val dniPattern: Pattern = Pattern.compile("^\\d{8}[a-zA-Z]$|[lLmM]\\d{7}[a-zA-Z]$")
            return dni != null && dniPattern.matcher(dni).matches() && hasValidDniLetter(dni)
        }

        fun isValidLength(doc: String?): Boolean {
            if (doc == null) return false
            // Accepts 1 to 31 characters. An empty string, or one containing a line break, fails.
            val length: Pattern = Pattern.compile("^.{1,31}$")
            return length.matcher(doc).matches()
        }

        @JvmStatic
        fun isValidCif(dni: String?): Boolean {
            return isValidCifFormat(dni)
        }

        @JvmStatic
        fun isValidNie(str: String?): Boolean {
            return isValidNieFormat(str)
        }

        @JvmStatic
        fun isValidDni(numDoc: String?): Boolean {
            return isValidDniFormat(numDoc)
        }

        @JvmStatic
        fun isWithinLength(numDoc: String?): Boolean {
            return isValidLength(numDoc)
        }
    }
}
