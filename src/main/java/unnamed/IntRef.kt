/*
 * Mutable Int box; toString adds the hash code in hexadecimal.
 */
package unnamed

class IntRef(var element: Int = 0) {

    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
