/*
 * Carries the six text values of one campaign banner, each a String with a getter and setter, and
 * has only the default constructor.
 */
package com.prinevio.azkarga.presentation.model;

public class CampaignBanner {
    /**
     * All six fields start null, and the setters accept any value, including null or empty
     * strings, without checks; code that renders the banner has to handle missing text itself.
     */
    private String campaignAction;
    private String campaignActionDetail;
    private String campaignDescription;
    /**
     * campaignImage is held as text like the other fields; nothing here loads or checks it.
     */
    private String campaignImage;
    private String campaignName;
    private String campaignTitle;

    public String getCampaignAction() {
        return campaignAction;
    }

    public String getCampaignActionDetail() {
        return campaignActionDetail;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public String getCampaignImage() {
        return campaignImage;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public void setCampaignAction(String campaignAction) {
        this.campaignAction = campaignAction;
    }

    public void setCampaignActionDetail(String campaignActionDetail) {
        this.campaignActionDetail = campaignActionDetail;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public void setCampaignImage(String campaignImage) {
        this.campaignImage = campaignImage;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }
}
