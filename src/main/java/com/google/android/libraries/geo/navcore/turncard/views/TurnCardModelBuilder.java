/*
 * Abstract builder for TurnCardModel. TurnCardModel.newBuilder returns a preset instance, and
 * build produces the value from the setters that were called.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import com.google.android.libraries.navigation.internal.tripdata.TripMessageBase;
import com.google.android.libraries.navigation.internal.tripdata.TripPhaseBase;

public abstract class TurnCardModelBuilder {
    public abstract TurnCardModel build();

    public abstract void setText(String str);

    public abstract void setStyle(TripMessageBase tripMessage);

    public abstract void setImage(TripPhaseBase tripPhase);
}
