/*
 * Holds the content and styling of one phrase item: texts, colours, image and video references, up
 * to two buttons, a template id, a location and ordering values such as priority and replays. It
 * has no constructor, so every field starts at its Java default (null, 0 or false) until a setter
 * or reflection-based deserialization fills it. Getters and setters map one to one onto the
 * fields, except that priority is reached through isZeroPriority and setZeroPriority.
 */
package com.prinevio.azkarga.data.model.inspirationalphrase;

import java.io.Serializable;

/**
 * It declares no serialVersionUID, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes older serialized copies unreadable.
 */
public class InspirationalPhraseResponse implements Serializable {
    private String background;
    private String backgroundType;
    private String buttonColor;
    private String buttonCta1;
    private String buttonCta2;
    private String buttonDatoAdicional1;
    private String buttonText1;
    private String buttonText2;
    private String buttonTextColor;
    /**
     * Primitive, so a missing value reads as false rather than null.
     */
    private boolean cross;
    private String format;
    /**
     * Primitive int, so it reads as 0 when never set.
     */
    private int id;
    private String image;
    private String imageAlign;
    private String imageType;
    private String location;
    /**
     * Boxed Integer, unlike the other numeric fields, so an absent value stays null rather than
     * becoming 0.
     */
    private Integer parentId;
    private int priority;
    private int replays;
    private String templateId;
    private String text;
    private String textColor;
    private String title;
    private String video;


    /**
     * Getters return stored references directly; String fields are null when never set.
     */
    public String getBackground() {
        return background;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonCta1() {
        return buttonCta1;
    }

    public String getButtonCta2() {
        return buttonCta2;
    }

    public String getButtonDatoAdicional1() {
        return buttonDatoAdicional1;
    }

    public String getButtonText1() {
        return buttonText1;
    }

    public String getButtonText2() {
        return buttonText2;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getFormat() {
        return format;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageAlign() {
        return imageAlign;
    }

    public String getImageType() {
        return imageType;
    }

    public String getLocation() {
        return location;
    }

    /**
     * May return null; unboxing into an int without a check throws NullPointerException.
     */
    public Integer getParentId() {
        return parentId;
    }

    /**
     * Returns 0 when never set, since replays is a primitive int.
     */
    public int getReplays() {
        return replays;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public boolean isCross() {
        return cross;
    }

    /**
     * Returns the raw priority number, not a boolean; any int value passes through unchanged.
     */
    public int isZeroPriority() {
        return priority;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonCta1(String buttonCta1) {
        this.buttonCta1 = buttonCta1;
    }

    public void setButtonCta2(String buttonCta2) {
        this.buttonCta2 = buttonCta2;
    }

    public void setButtonDatoAdicional1(String buttonDatoAdicional1) {
        this.buttonDatoAdicional1 = buttonDatoAdicional1;
    }

    public void setButtonText1(String buttonText1) {
        this.buttonText1 = buttonText1;
    }

    public void setButtonText2(String buttonText2) {
        this.buttonText2 = buttonText2;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCross(boolean cross) {
        this.cross = cross;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageAlign(String imageAlign) {
        this.imageAlign = imageAlign;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setReplays(int replays) {
        this.replays = replays;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Writes the priority field; the field name, not this method name, is what field-based
     * serializers such as Gson read.
     */
    public void setZeroPriority(int priority) {
        this.priority = priority;
    }
}
