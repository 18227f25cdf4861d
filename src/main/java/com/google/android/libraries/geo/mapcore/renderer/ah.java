/*
 * Marker interface with no methods; ag extends it and ai.a returns it.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ah {
}
