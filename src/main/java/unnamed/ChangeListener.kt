/*
 * Callback contract whose single method, onChanged, receives one boolean flag.
 */
package unnamed

interface ChangeListener {
    fun onChanged(changed: Boolean)
}
