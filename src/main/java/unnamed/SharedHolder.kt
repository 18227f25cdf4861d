/*
 * Holds one top-level value, created when the file class initializes.
 */
package unnamed

val instance: SharedValue = SharedValues.create()
