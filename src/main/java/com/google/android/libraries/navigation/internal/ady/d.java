/*
 * Immutable value holding an optional panorama, plane and orientation, each of which may be null.
 * Equality compares all three fields pairwise through v.a, hashing combines the same three fields,
 * and toString labels them pano, plane and newOrientation.
 */
package com.google.android.libraries.navigation.internal.ady;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.libraries.navigation.internal.adj.an;
import com.google.android.libraries.navigation.internal.adj.v;

import java.util.Arrays;

import androidx.annotation.Nullable;

public final class d {
    @Nullable
    public final b a;
    @Nullable
    public final c b;
    @Nullable
    public final StreetViewPanoramaOrientation c;

    public d(@Nullable b panorama, @Nullable c plane, @Nullable StreetViewPanoramaOrientation orientation) {
        this.a = panorama;
        this.b = plane;
        this.c = orientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d)) {
            return false;
        }
        d other = (d) obj;
        // The && stops at the first field pair that differs, so later fields are compared only
        // when the earlier ones match.
        return v.a(this.a, other.a) && v.a(this.b, other.b) && v.a(this.c, other.c);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats a null element as 0, so null fields hash without error, and it
        // covers the same three fields that equals compares.
        return Arrays.hashCode(new Object[]{this.a, this.b, this.c});
    }

    @Override
    public final String toString() {
        an helper = an.f(this);
        helper.g("pano", this.a);
        helper.g("plane", this.b);
        helper.g("newOrientation", this.c);
        return helper.toString();
    }
}
