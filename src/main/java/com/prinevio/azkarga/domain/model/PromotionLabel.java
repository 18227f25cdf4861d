/*
 * Holds a label's text and a discount flag. The one-argument constructor sets the flag to false,
 * and the two-argument constructor takes it from the caller.
 */
package com.prinevio.azkarga.domain.model;

public class PromotionLabel {

    private String labelText;
    /**
     * Both constructors store a non-null value here. Only setDiscountLabel can later put null in
     * this Boolean, and getDiscountLabel then returns that null unchanged.
     */
    private Boolean isDiscountLabel;

    public PromotionLabel(String labelText) {
        this.labelText = labelText;
        this.isDiscountLabel =false;
    }

    public PromotionLabel(String labelText, boolean isDiscountLabel) {
        this.labelText = labelText;
        this.isDiscountLabel =isDiscountLabel;
    }
    public Boolean getDiscountLabel() {
        return isDiscountLabel;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setDiscountLabel(Boolean discountLabel) {
        isDiscountLabel = discountLabel;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }
}
