/*
 * Describes one help question by its content layout (HelpQuestionType), the HelpSection category
 * it belongs to, and two Boolean flags. The fields are package-private and are also reachable
 * through getters and setters.
 */
package com.prinevio.azkarga.domain.model;

import com.prinevio.azkarga.domain.model.HelpSection.HelpSectionType;

public class HelpQuestions {
  HelpQuestionType type;
  HelpSectionType typeCategory;
  Boolean isFrequent;
  Boolean isOpen;

  /**
   * Takes the category before the question type, the reverse of the field order; swapping the
   * first two arguments does not compile because their enum types differ.
   */
  public HelpQuestions(
      HelpSectionType typeCategory, HelpQuestionType type, Boolean isFrequent, Boolean isOpen) {
    this.type = type;
    this.typeCategory = typeCategory;
    this.isFrequent = isFrequent;
    this.isOpen = isOpen;
  }

  public enum HelpQuestionType {
    TEXT,
    TEXT_ICON,
    TEXT_IMAGE,
    TEXT_VIDEO;
  }

  public Boolean getIsFrequent() {
    return isFrequent;
  }

  public Boolean getIsOpen() {
    return isOpen;
  }

  public HelpQuestionType getType() {
    return type;
  }

  public HelpSectionType getTypeCategory() {
    return typeCategory;
  }

  public void setIsFrequent(Boolean isFrequent) {
    this.isFrequent = isFrequent;
  }

  public void setIsOpen(Boolean isOpen) {
    this.isOpen = isOpen;
  }

  public void setType(HelpQuestionType type) {
    this.type = type;
  }

  public void setTypeCategory(HelpSectionType typeCategory) {
    this.typeCategory = typeCategory;
  }
}
