/*
 * Holds one row's title and subtitle, either as plain strings or as Spanned text with an optional
 * color, size and style. Each constructor fills one combination and leaves the other fields null,
 * so readers must check which form is set. The getters return the fields unchanged.
 */
package unnamed;

import android.text.Spanned;

public class StyledTextItem {

    public String title;
    public Spanned spannedTitle;

    public String subtitle;
    public Spanned spannedSubtitle;

    /**
     * These are boxed Integers, so null can mean "not set" instead of an int default of 0.
     */
    public Integer subtitleColor;
    public Integer subtitleSize;

    public Integer titleStyle;
    public Integer titleColor;
    public Integer titleSize;

    public StyledTextItem(String title, String subtitle){
        this.title = title;
        this.subtitle = subtitle;
    }

    public StyledTextItem(String title, String subtitle, Integer subtitleColor, Integer subtitleSize){
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.subtitleSize = subtitleSize;
    }

    /**
     * The Spanned constructors leave the plain title and subtitle null, so getTitle and getText
     * return null for these items.
     */
    public StyledTextItem(Spanned spannedTitle){
        this.spannedTitle = spannedTitle;
    }

    public StyledTextItem(Spanned spannedTitle, Integer titleColor){
        this.spannedTitle = spannedTitle;
        this.titleColor = titleColor;
    }

    public StyledTextItem(Spanned spannedTitle, Spanned spannedSubtitle){
        this.spannedTitle = spannedTitle;
        this.spannedSubtitle = spannedSubtitle;
    }

    /**
     * Here size comes before style, while the two-argument (Spanned, Integer) constructor treats
     * its Integer as a color, so argument order decides which field is set.
     */
    public StyledTextItem(Spanned spannedTitle, Integer titleSize, Integer titleStyle){
        this.spannedTitle = spannedTitle;
        this.titleSize = titleSize;
        this.titleStyle = titleStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Spanned getSpannedTitle() {
        return spannedTitle;
    }

    public Spanned getSpannedSubtitle() {
        return spannedSubtitle;
    }

    public Integer getSubtitleColor() {
        return subtitleColor;
    }

    public Integer getSubtitleSize() {
        return subtitleSize;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public Integer getTitleSize() {
        return titleSize;
    }

    // The screens' names for the title and subtitle, plain or styled.
    public String getText() {
        // This reads the same field as getTitle, so the two names always return identical values.
        return title;
    }

    public String getSubText() {
        return subtitle;
    }

    public Spanned getSpanned() {
        return spannedTitle;
    }

    public Spanned getSubSpanned() {
        return spannedSubtitle;
    }
}
