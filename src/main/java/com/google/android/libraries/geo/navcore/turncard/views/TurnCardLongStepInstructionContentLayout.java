/*
 * Hosts a long-form turn-card step instruction by inflating its content into itself and sizing the
 * cue container's text lines. The cue container is found by id on first use and cached only once a
 * view of the expected type is found. applyCueStyle sets the top and bottom cue max lines from a
 * text style. updateCues reads the public instruction and stepStyle fields to choose both line
 * counts, so callers set those fields first and then call it.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Optional;

/** Layout for the long step style of turn card step instruction. */
public final class TurnCardLongStepInstructionContentLayout extends FrameLayout {
  /**
   * Field initializers run before the constructor body, so this default is already set when
   * inflateContent applies it.
   */
  public com.google.android.libraries.navigation.internal.uz.t cueTextStyle =
      com.google.android.libraries.navigation.internal.uz.t.h().a();
  public ai instruction = ai.j().a();
  public com.google.android.libraries.navigation.internal.uz.aa stepStyle =
      com.google.android.libraries.navigation.internal.uz.aa.s().a();

  private Optional<TurnCardStepCueContainerLayout> cueContainer = Optional.empty();

  public TurnCardLongStepInstructionContentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateContent(context);
  }

  public TurnCardLongStepInstructionContentLayout(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateContent(context);
  }

  private final void inflateContent(Context context) {
    // Children are attached to this layout before applyCueStyle runs, so the cue container lookup
    // can find them.
    LayoutInflater.from(context).inflate(com.google.android.libraries.navigation.internal.uy.c.c, this);
    applyCueStyle(cueTextStyle);
  }

  /**
   * A missing or mistyped view leaves the result empty, and the lookup is retried on the next
   * call.
   */
  public final Optional<TurnCardStepCueContainerLayout> getCueContainer() {
    if (cueContainer.isEmpty()) {
      View view = findViewById(com.google.android.libraries.navigation.internal.uy.b.l);
      if (view instanceof TurnCardStepCueContainerLayout) {
        cueContainer = Optional.of((TurnCardStepCueContainerLayout) view);
      }
    }
    return cueContainer;
  }

  public final void updateCues() {
    // Requires instruction to be of type d and the resolved style of type uz.d; another subtype
    // fails the cast.
    com.google.android.libraries.navigation.internal.uz.d styles =
        (com.google.android.libraries.navigation.internal.uz.d) ar.d(stepStyle, ((d) instruction).b);

    int topLines = styles.c;
    int bottomLines = styles.c;
    // Both counts start at styles.c and are replaced together by j when it is present.
    if (styles.j.isPresent()) {
      Integer pairedLines = (Integer) styles.j.get();
      topLines = pairedLines;
      bottomLines = pairedLines;
    }
    if (styles.k.isPresent()) {}
    if (styles.l.isPresent()) {}

    Optional<TurnCardStepCueContainerLayout> cueContainerOpt = getCueContainer();
    if (cueContainerOpt.isPresent()) {
      TurnCardStepCueContainerLayout cued = cueContainerOpt.get();
      cued.b(topLines, stepStyle.n());
      cued.a(bottomLines, stepStyle.o());
    }
  }

  /**
   * The parameter shadows the field, so the field keeps its value; the argument must be of type
   * uz.b for the cast.
   */
  public final void applyCueStyle(com.google.android.libraries.navigation.internal.uz.t cueTextStyle) {
    Optional<TurnCardStepCueContainerLayout> cueContainerOpt = getCueContainer();
    if (cueContainerOpt.isPresent()) {
      com.google.android.libraries.navigation.internal.uz.b hackTextStyle =
          (com.google.android.libraries.navigation.internal.uz.b) cueTextStyle;
      TurnCardStepCueContainerLayout cued = cueContainerOpt.get();
      cued.setTopCueTextMaxLines(hackTextStyle.a);
      cued.setBottomCueTextMaxLines(hackTextStyle.b);
    }
  }
}
