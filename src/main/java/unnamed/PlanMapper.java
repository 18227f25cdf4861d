package unnamed;

import com.prinevio.azkarga.data.model.plans.Plan;
import com.prinevio.azkarga.data.model.plans.PlanPricePowerInfo;
import com.prinevio.azkarga.data.model.plans.Promotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns a plan into the rows of the plan screen: its fee (primary), its price per power range
 * (secondary) and its promotion (snowflake, empty when the plan has none).
 */
public class PlanMapper {

    public List<CellItem> mapPrimaryItems(Plan plan) {
        List<CellItem> items = new ArrayList<>();
        if (plan.getSubscriptionFeeWithTax() != null) {
            items.add(new CellItem(null, plan.getName(), plan.getRenewalFrequencyType(), null,
                    NumberFormatter.INSTANCE.formatEuro(plan.getSubscriptionFeeWithTax()), null));
        }
        return items;
    }

    public List<CellItem> mapSecondaryItems(Plan plan) {
        List<CellItem> items = new ArrayList<>();
        if (plan.getPlanPricePowerInfo() == null) return items;
        for (PlanPricePowerInfo info : plan.getPlanPricePowerInfo()) {
            String range = format(info.getRangeMinimumPower()) + " - " + format(info.getRangeMaximumPower()) + " kW";
            Double price = info.getRangePriceWithPromotion() != null ? info.getRangePriceWithPromotion() : info.getRangeOriginalPrice();
            items.add(new CellItem(null, range, null, null, price != null ? NumberFormatter.INSTANCE.formatEuro(price) : null, null));
        }
        return items;
    }

    public List<CellItem> mapSnowflakeItems(Plan plan) {
        Promotion promotion = plan.getPromotion();
        if (promotion == null) return Collections.emptyList();
        String discount = promotion.getPercentageDiscount() != null ? format(promotion.getPercentageDiscount()) + " %" : null;
        return Collections.singletonList(new CellItem(null, promotion.getPromotionName(), promotion.getPromotionDesc(), null, discount, null));
    }

    private static String format(Double value) {
        return value == null ? "" : NumberFormatter.INSTANCE.formatTwoDecimalsComma(value);
    }
}
