/*
 * Turns a sequence of StepInfo entries into one Instruction. A format resource with a {0}
 * placeholder supplies prefix and suffix text around the parts. Each step then becomes a named
 * part, trimmed plain text, or a text part with hint, joined by separators chosen from
 * neighbouring steps. Word sets loaded once in the constructor from comma-separated resources
 * decide what is trimmed off plain text.
 */
package com.google.android.libraries.navigation.internal.trip;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aal.bi;
import com.google.android.libraries.navigation.internal.guidance.StepHint;
import com.google.android.libraries.navigation.internal.instruction.Instruction;
import com.google.android.libraries.navigation.internal.instruction.InstructionPartBuilder;
import com.google.android.libraries.navigation.internal.instruction.InstructionParts;
import com.google.android.libraries.navigation.internal.resources.StringResources;
import com.google.android.libraries.navigation.internal.route.StepInfo;
import com.google.android.libraries.navigation.internal.tripapi.InstructionFormatter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Trip instruction formatter. */
public final class TripInstructionFormatter implements InstructionFormatter {

  public final Context context;
  public final StepProvider delegate = new DefaultStepProvider();

  /**
   * Words trimmed from the start and end of unnamed, non-plain step text; filled once in the
   * constructor and only read afterwards.
   */
  private final Set<String> leadingWords;
  private final Set<String> trailingWords;

  private static final int formatResIdFirst = StringResources.instruction_format_first;

  private static final int formatResIdSecond = StringResources.instruction_format_second;

  private static final int formatResIdThird = StringResources.instruction_format_third;

  private static final int noDistanceResId = StringResources.instruction_separator;

  public TripInstructionFormatter(Context context) {
    this.context = context;
    leadingWords = loadWordSet(context, StringResources.leading_words);
    trailingWords = loadWordSet(context, StringResources.trailing_words);
  }

  /** Reads a comma separated list of words from a string resource. */
  private static Set<String> loadWordSet(Context context, int resId) {
    // Each entry is trimmed so spaces around commas in the resource don't stop a word from
    // matching the space-free substrings tested later.
    Iterable<String> words = bi.b(',').g(context.getString(resId));
    Set<String> wordSet = new HashSet<>();
    for (String word : words) {
      wordSet.add(word.trim());
    }
    return wordSet;
  }

  /**
   * True for named steps and for plain steps; only unnamed, non-plain steps are insignificant.
   */
  private static boolean isSignificant(final StepInfo step) {
    return step.getName() != null || step.isPlain();
  }

  @Override
  public final Instruction buildInstruction(final Collection<StepInfo> steps, int formatResId) {
    InstructionBuilder builder = new InstructionBuilder();
    if (steps.isEmpty()) {
      return Instruction.builder().build();
    }
    String suffix = null;
    final String noDistanceText = context.getString(noDistanceResId);
    // With an unrecognized formatResId this default stays: {0} starts at 0 and ends at the
    // string's length 3, so neither prefix nor suffix is set.
    String instructionFormat = "{0}";
    // Asking for the separator resource as a format means no format at all, so the instruction
    // gets no prefix or suffix.
    if (formatResId == noDistanceResId) {
      builder.separator = noDistanceText;
      instructionFormat = null;
    } else {
      if (formatResId == formatResIdFirst
          || formatResId == formatResIdSecond
          || formatResId == formatResIdThird) {
        instructionFormat = context.getResources().getString(formatResId);
      }

      // For "Take {0} now", startNamePos is 5 and endNamePos 8, giving prefix "Take " and suffix "
      // now"; without {0} the index is -1, so there is no prefix and the suffix starts at index 2.
      int startNamePos = instructionFormat.indexOf("{0}");
      int endNamePos = startNamePos + "{0}".length();
      if (startNamePos > 0) {
        builder.setPrefix(instructionFormat.substring(0, startNamePos));
      }
      if (endNamePos < instructionFormat.length()) {
        suffix = instructionFormat.substring(endNamePos);
      }
    }
    StepInfo priorStep = null;
    for (final StepInfo currentStep : steps) {
      if (priorStep != null) {
        // From the second step on, a space follows a significant step lacking an abbreviation or
        // precedes a significant step; between two unnamed non-plain steps the separator text is
        // used.
        builder.separator =
            (isSignificant(priorStep) && priorStep.getAbbreviation() == null)
                        || isSignificant(currentStep)
                    ? " "
                    : noDistanceText;
      }

      String name = currentStep.getName();
      String abbreviation = currentStep.getAbbreviation();
      // Null and empty abbreviations become empty text; others are upper-cased in the default
      // locale.
      if (abbreviation == null || abbreviation.isEmpty()) {
        abbreviation = "";
      } else {
        abbreviation = abbreviation.toUpperCase(Locale.getDefault());
      }

      if (name != null) {
        String searchString = currentStep.getText();
        InstructionPartBuilder partBuilder = InstructionParts.create();
        builder.addNamePart(partBuilder, name, searchString);
        builder.addAbbreviation(partBuilder, abbreviation, false);
        builder.parts.h(partBuilder.build());
        // Kind of a named part.
        builder.kind = 3;
      } else if (!currentStep.isPlain()) {
        String text = currentStep.getText();
        int plainTextStartIndex = 0;
        int plainTextEndIndex = text.length();

        if (text.length() >= 4 && text.charAt(1) == ' ' && text.charAt(3) == ' ') {
          // Leading words are kept when the second and fourth characters are spaces.
        } else {
          // remove leading tokens if in set
          int start = 0;
          // Strips set words from the left one at a time: for "onto the road" with onto and the in
          // the set, start moves to 5, then 9, and stops since no space follows, leaving "road".
          int match = -1;
          do {
            match = text.indexOf(' ', start);
            if (match > 0 && match > start && leadingWords.contains(text.substring(start, match))) {
              start = match + 1;
            } else {
              match = -1;
            }
          } while (match >= 0);
          plainTextStartIndex = start;
        }

        // remove trailing tokens if in set
        int end = text.length();
        int match = -1;
        do {
          // Strips set words from the right: for "Main St north" with north in the set, end drops
          // to 7, then St fails the lookup and the loop stops; a space at index 0 or just before
          // end also stops it.
          match = text.lastIndexOf(' ', end - 1);
          if (match > 0 && match < end - 1 && trailingWords.contains(text.substring(match + 1, end))) {
            end = match;
          } else {
            match = -1;
          }
        } while (match >= 0);
        plainTextEndIndex = end;

        // Fall back to the full text if trimming left nothing.
        if (plainTextEndIndex <= plainTextStartIndex) {
          plainTextStartIndex = 0;
          plainTextEndIndex = text.length();
        }

        // Trimmed-off pieces go to addPlainText separately, null when nothing was cut on that
        // side.
        String leadingPlainTextToSpeech =
            plainTextStartIndex <= 0 ? null : text.substring(0, plainTextStartIndex);
        String trailingPlainTextToSpeech = plainTextEndIndex >= text.length() ? null : text.substring(plainTextEndIndex);
        builder.addPlainText(
            leadingPlainTextToSpeech,
            text.substring(plainTextStartIndex, plainTextEndIndex),
            trailingPlainTextToSpeech);
      } else {
        String text = currentStep.getText();
        StepHint hint = currentStep.getHint();
        InstructionPartBuilder partBuilder = InstructionParts.create();
        builder.addTextPart(partBuilder, text, hint);
        builder.addAbbreviation(partBuilder, abbreviation, false);
        builder.parts.h(partBuilder.build());
        // Kind of a text part.
        builder.kind = 1;
      }
      priorStep = currentStep;
    }
    // The suffix is added once after all parts; in separator mode suffix is null, so nothing is
    // added.
    if (instructionFormat != null && suffix != null) {
      builder.setSuffix(suffix);
    }
    return builder.build();
  }
}
