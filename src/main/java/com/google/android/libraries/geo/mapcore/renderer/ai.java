/*
 * A single-method provider whose a returns an ah, which may be an ag since ag extends ah.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ai {
    ah a();
}
