/*
 * Converts the raw steps found between two instructions into a sequence of SegmentSummary values,
 * one per raw step, each holding the step's start and end points converted with
 * Coordinates.toPoint.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.geo.Coordinates;
import com.google.android.libraries.navigation.internal.instruction.Instruction;
import com.google.android.libraries.navigation.internal.tripdata.SegmentSummary;
import com.google.android.libraries.navigation.internal.tripdata.SegmentSummaryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class RouteStepBuilder {

  public static ev buildSteps(
      StepProvider stepProvider, Instruction destination, Instruction origin) {
    ArrayList<SegmentSummary> steps = new ArrayList<>();
    // findSteps takes the destination before the origin; results keep the provider's order, and an
    // empty list gives an empty result.
    final List<RawStep> rawSteps = stepProvider.findSteps(destination, origin);
    for (int i = 0; i < rawSteps.size(); i++) {
      RawStep rawStep = rawSteps.get(i);
      SegmentSummaryBuilder summaryBuilder = new SegmentSummaryBuilder();
      ev emptySegments = lv.a;
      summaryBuilder.setSegments(emptySegments);
      summaryBuilder.setSegments(
          ev.r(Coordinates.toPoint(rawStep.start), Coordinates.toPoint(rawStep.end)));
      // Falls back to lv.a if the builder ends up with null segments, so SegmentSummary gets lv.a
      // rather than null.
      if (summaryBuilder.segments == null) {
        summaryBuilder.segments = emptySegments;
      }
      steps.add(new SegmentSummary(summaryBuilder.segments));
    }

    return ev.o(steps);
  }
}
