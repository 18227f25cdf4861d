/*
 * Turns active promotions into UserPromotion objects ready for display. mapToView copies the text
 * fields and formats the end date when one is present. It then asks getPromotionLabelList for the
 * tag labels, which come from the application's string resources, so those resources must be
 * available when mapping runs. Each input promotion yields one output, in the same order.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ActivePromotions;
import com.prinevio.azkarga.domain.model.PromotionLabel;
import com.prinevio.azkarga.domain.model.UserPromotion;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;

public class PromotionsDataMapper {

    /**
     * Builds labels in a fixed order: the discount label first, then one label for each flag that
     * is Boolean.TRUE. A null flag counts as false through Boolean.TRUE.equals, and a null or
     * non-positive discount adds no label. With no discount and every flag false, the result is an
     * empty list.
     */
    private List<PromotionLabel> getPromotionLabelList(Integer percentageDiscount, Boolean applicableToInterop,
                                                       Boolean applicableToPrinevio, Boolean applicableToReserves,
                                                       Boolean applicableToAdvantageous) {
        List<PromotionLabel> promotionLabelList = new ArrayList<>();
        if (percentageDiscount != null && percentageDiscount > 0) {
            // The discount is negated before formatting, so 15 reaches the resource template as
            // -15. This is the only label built with the two-argument PromotionLabel constructor.
            String labelDiscount = AzkargaApplication.getFormattedString(R.string.chargingspot_popup_rate_promotion, (percentageDiscount * -1));
            promotionLabelList.add(new PromotionLabel(labelDiscount, true));
        }
        if (Boolean.TRUE.equals(applicableToPrinevio)) {
            String labelInterop = AzkargaApplication.getResourceString(R.string.chargingspot_title_scannable_interop);
            promotionLabelList.add(new PromotionLabel(labelInterop));
        }
        if (Boolean.TRUE.equals(applicableToAdvantageous)) {
            String labelInterop = AzkargaApplication.getResourceString(R.string.chargingspot_title_scannable_interop);
            promotionLabelList.add(new PromotionLabel(labelInterop));
        }
        if (Boolean.TRUE.equals(applicableToInterop)) {
            String labelInterop = AzkargaApplication.getResourceString(R.string.chargingspot_title_scannable_interop);
            promotionLabelList.add(new PromotionLabel(labelInterop));
        }
        if (Boolean.TRUE.equals(applicableToReserves)) {
            String labelReserve = AzkargaApplication.getResourceString(R.string.chargingspot_title_scannable_reserve_label);
            promotionLabelList.add(new PromotionLabel(labelReserve));
        }
        return promotionLabelList;
    }

    /**
     * The input list is iterated directly, so it must not be null; an empty list gives an empty
     * result.
     */
    public List<UserPromotion> mapToView(List<ActivePromotions> activePromotionsList) {
        List<UserPromotion> userPromotionList = new ArrayList<>();
        for (ActivePromotions activePromotions : activePromotionsList) {
            UserPromotion promotion = new UserPromotion();
            promotion.setTitle(activePromotions.getTitleName());
            promotion.setSubtitle(activePromotions.getPromotionDesc());
            promotion.setGeneralConditions(activePromotions.getGeneralConditions());
            // Validity stays unset when there is no end date, rather than formatting a missing
            // value.
            if (activePromotions.getPromotionEndDate() != null) {
                promotion.setValidity(DateFormatter.format(DateFormatter.toCalendar(activePromotions.getPromotionEndDate())));
            }
            // getPercentageDiscount is read with intValue, so each promotion needs a non-null
            // discount. Only the integer value is passed on.
            promotion.setLabelList(getPromotionLabelList(activePromotions.getPercentageDiscount().intValue(), activePromotions.getApplicableToInterop(),
                    activePromotions.getApplicableToPrinevio(), activePromotions.getApplicableToReserves(),
                    activePromotions.getApplicableToAdvantageous()
            ));
            promotion.setApplicableToInterop(activePromotions.getApplicableToInterop());
            promotion.setApplicableToAdvantageous(activePromotions.getApplicableToAdvantageous());
            promotion.setUrlIcono(activePromotions.getUrlIcono());
            userPromotionList.add(promotion);
        }
        return userPromotionList;
    }

}
