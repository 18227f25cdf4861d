/*
 * Records the state of six registration checkboxes as Boolean flags. The six-argument constructor
 * sets all of them, while the two-argument one sets only the general conditions and over-18 flags
 * and leaves the four allow flags null. Each flag also has its own getter and setter.
 */
package com.prinevio.azkarga.presentation.model;

/**
 * POJO to check register's checkboxes
 */
public class CheckboxesRegister {

    /**
     * Fields are boxed Boolean, so a flag can be null, meaning it was never set, which is
     * different from false.
     */
    private Boolean isGeneralConditionsChecked;
    private Boolean isOver18Checked;
    private Boolean isAllowPrinevioSendChecked;
    private Boolean isAllowPrinevioInformationChecked;
    private Boolean isAllowPersonalComunicationsChecked;
    private Boolean isAllowComercialProfileChecked;

    /**
     * Parameters are primitive boolean, so every flag built through this constructor is non-null.
     */
    public CheckboxesRegister(boolean isGeneralConditionsChecked,
                              boolean isOver18Checked,
                              boolean isAllowPrinevioSendChecked,
                              boolean isAllowPrinevioInformationChecked,
                              boolean isAllowPersonalComunicationsChecked,
                              boolean isAllowComercialProfileChecked) {
        this.isGeneralConditionsChecked = isGeneralConditionsChecked;
        this.isOver18Checked = isOver18Checked;
        this.isAllowPrinevioSendChecked = isAllowPrinevioSendChecked;
        this.isAllowPrinevioInformationChecked = isAllowPrinevioInformationChecked;
        this.isAllowPersonalComunicationsChecked = isAllowPersonalComunicationsChecked;
        this.isAllowComercialProfileChecked = isAllowComercialProfileChecked;
    }

    /**
     * Sets only the first two flags; the four allow flags keep their default null, so their
     * getters return null, and using them directly in an if or with ! throws NullPointerException.
     */
    public CheckboxesRegister(boolean isGeneralConditionsChecked,
                              boolean isOver18Checked) {
        this.isGeneralConditionsChecked = isGeneralConditionsChecked;
        this.isOver18Checked = isOver18Checked;
    }

    /**
     * Getters return Boolean rather than boolean, so a null flag passes through to the caller
     * unchanged.
     */
    public Boolean isAllowComercialProfileChecked() {
        return isAllowComercialProfileChecked;
    }

    public Boolean isAllowPrinevioInformationChecked() {
        return isAllowPrinevioInformationChecked;
    }

    public Boolean isAllowPrinevioSendChecked() {
        return isAllowPrinevioSendChecked;
    }

    public Boolean isAllowPersonalComunicationsChecked() {
        return isAllowPersonalComunicationsChecked;
    }

    public Boolean isGeneralConditionsChecked() {
        return isGeneralConditionsChecked;
    }

    public Boolean isOver18Checked() {
        return isOver18Checked;
    }

    /**
     * Setters take Boolean and accept null, which puts a flag back into the unset state.
     */
    public void setAllowComercialProfileChecked(Boolean allowComercialProfileChecked) {
        isAllowComercialProfileChecked = allowComercialProfileChecked;
    }

    public void setAllowPrinevioInformationChecked(Boolean allowPrinevioInformationChecked) {
        isAllowPrinevioInformationChecked = allowPrinevioInformationChecked;
    }

    public void setAllowPrinevioSendChecked(Boolean allowPrinevioSendChecked) {
        isAllowPrinevioSendChecked = allowPrinevioSendChecked;
    }

    public void setAllowPersonalComunicationsChecked(Boolean allowPersonalComunicationsChecked) {
        isAllowPersonalComunicationsChecked = allowPersonalComunicationsChecked;
    }

    public void setGeneralConditionsChecked(Boolean generalConditionsChecked) {
        isGeneralConditionsChecked = generalConditionsChecked;
    }

    public void setOver18Checked(Boolean over18Checked) {
        isOver18Checked = over18Checked;
    }
}
