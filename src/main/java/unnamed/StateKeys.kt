/*
 * Anonymous TypeParameterMarker subclass capturing StoredState as its type argument.
 */
package unnamed

val key = object : TypedExtras.TypeParameterMarker<StoredState>() {}
