/*
 * Holds one help section as a numeric id, a title, a HelpSectionType category and an Android
 * Drawable icon, all mutable through setters.
 */
package com.prinevio.azkarga.domain.model;

import android.graphics.drawable.Drawable;

public class HelpSection {
  private Integer id;
  private String title;
  private HelpSectionType type;
  /**
   * Android's Drawable does not implement Serializable, and this class does not implement it
   * either, unlike several sibling models.
   */
  private Drawable iconTitle;

  public HelpSection(Integer id, String title, HelpSectionType type, Drawable iconTitle) {
    this.id = id;
    this.title = title;
    this.type = type;
    this.iconTitle = iconTitle;
  }

  /**
   * HelpQuestions imports this nested enum to tie each question to a section.
   */
  public enum HelpSectionType {
    HOW_TO_RECHARGE,
    PAYMENTS,
    PLAN_THE_TRIP,
    HOW_TO_BOOK,
    FIRST_STEPS;
  }

  public Drawable getIconTitle() {
    return iconTitle;
  }

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public HelpSectionType getType() {
    return type;
  }

  public void setIconTitle(Drawable iconTitle) {
    this.iconTitle = iconTitle;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(HelpSectionType type) {
    this.type = type;
  }
}
