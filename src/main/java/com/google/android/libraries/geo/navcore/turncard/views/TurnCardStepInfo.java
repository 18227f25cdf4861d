/*
 * Immutable step model holding a maneuver, an instruction text and a style value, exposed through
 * the TurnCardModel getters. The field named distance holds the style argument and is what
 * getStyle returns. Equality, hashing and the string form all use these three values.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import com.google.android.libraries.navigation.internal.tripdata.at;

/** Turn card-specific step information. */
final class TurnCardStepInfo extends TurnCardModel {
  /** Step maneuver. */
  public final at maneuver;

  /** Instruction text. */
  public final String text;

  /** Step style information. */
  public final com.google.android.libraries.navigation.internal.sz.af distance;

  public TurnCardStepInfo(
      at maneuver, String text, com.google.android.libraries.navigation.internal.sz.af style) {
    this.maneuver = maneuver;
    this.text = text;
    this.distance = style;
  }

  @Override
  public com.google.android.libraries.navigation.internal.sz.af getStyle() {
    return distance;
  }

  @Override
  public at getImage() {
    return maneuver;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TurnCardModel) {
      TurnCardModel that = (TurnCardModel) o;
      // Equality is checked through the getters of any TurnCardModel, not only this class, so
      // another model with the same three values compares equal; all three fields must be non-null
      // here, or the equals call throws.
      return maneuver.equals(that.getImage())
          && text.equals(that.getText())
          && distance.equals(that.getStyle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1000003;
    // Each field is XORed in and multiplied by 1000003, in the same order equals compares them, so
    // equal values give equal hashes within this class.
    result = (result ^ maneuver.hashCode()) * 1000003;
    result = (result ^ text.hashCode()) * 1000003;
    return (result ^ distance.hashCode());
  }

  @Override
  public String toString() {
    final com.google.android.libraries.navigation.internal.sz.af unit = distance;
    return "{" + String.valueOf(maneuver) + ", " + text + ", " + String.valueOf(unit) + "}";
  }
}
