/*
 * Marker subinterface that declares no members of its own.
 */
package unnamed

interface Marker2 : Marker
