package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Defines the properties for follow-my-location mode to use when using Navigation SDK.
 * Allows client to define a specific zoom level that objects can be built with.
 * Use {@link Builder} to create new objects.
 */
public class FollowMyLocationOptions extends com.google.android.libraries.navigation.internal.lr.a {

    /** A builder for creating a {@link FollowMyLocationOptions} object. */
    public static final class Builder {
        // The zoom level to apply when entering follow-my-location mode.
        public Float zoomLevel;

        /**
         * Constructs a new {@link FollowMyLocationOptions} using values from this builder.
         */
        public FollowMyLocationOptions build() {
            return new FollowMyLocationOptions(this);
        }

        /**
         * Specifies the zoom level to apply when entering follow-my-location mode.
         */
        public Builder setZoomLevel(float zoomLevel) {
            // The check is inclusive, so 2.0 and 21.0 are accepted. A rejected value throws before
            // assignment, leaving any earlier zoom level in place.
            if (zoomLevel < 2.0f || zoomLevel > 21.0f)
                throw new IllegalArgumentException("Zoom level should be between 2.0 and 21.0.");
            this.zoomLevel = zoomLevel;
            return this;
        }
    }

    public static final Parcelable.Creator<FollowMyLocationOptions> CREATOR = new h();
    private final @Nullable Float zoomLevel;

    /**
     * This constructor does no range check, so it keeps any value given, including null.
     */
    public FollowMyLocationOptions(@Nullable Float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * The zoom level stays null if setZoomLevel was never called on the builder.
     */
    public FollowMyLocationOptions(Builder builder) {
        this.zoomLevel = builder.zoomLevel;
    }

    /** Creates a new {@link Builder} to configure a {@link FollowMyLocationOptions}. */
    public static Builder builder() {
        return new Builder();
    }

    public @Nullable Float getZoomLevel() {
        return this.zoomLevel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by a is passed back to c after the fields are written, so every field
        // write must sit between these two calls.
        int dest = com.google.android.libraries.navigation.internal.lr.d.a(parcel);
        // The zoom level is written as field number 1, and the reading side must use the same
        // number.
        com.google.android.libraries.navigation.internal.lr.d.m(parcel, 1, this.getZoomLevel());
        com.google.android.libraries.navigation.internal.lr.d.c(parcel, dest);
    }
}
