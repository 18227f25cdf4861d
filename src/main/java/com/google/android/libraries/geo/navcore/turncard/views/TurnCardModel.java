/*
 * Abstract value that holds a step's text, image and style, and is created through a builder with
 * preset defaults.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import com.google.android.libraries.navigation.internal.tripdata.TripMessageBase;
import com.google.android.libraries.navigation.internal.tripdata.TripPhaseBase;

public abstract class TurnCardModel {
    public static TurnCardModelBuilder newBuilder() {
        // The builder starts with empty text and a default-built image and style, so callers set
        // only the parts that differ.
        TurnCardStepBuilder turnCardStepBuilder = new TurnCardStepBuilder();
        turnCardStepBuilder.setImage(TripPhaseBase.newBuilder().build());
        turnCardStepBuilder.setText("");
        turnCardStepBuilder.setStyle(TripMessageBase.newBuilder().build());
        return turnCardStepBuilder;
    }

    public abstract TripMessageBase getStyle();

    public abstract TripPhaseBase getImage();

    public abstract String getText();
}
