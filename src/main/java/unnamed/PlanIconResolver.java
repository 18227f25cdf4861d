package unnamed;

import android.content.res.Resources;

/**
 * Drawable of a plan's icon (passed on as "planIcon" / "toContractPlanIcon" and drawn by
 * ValidacionContratacionActivity): the basic plan, a "mayor" plan or any other subscription plan.
 */
public final class PlanIconResolver {

    private PlanIconResolver() {
    }

    /** Resource id of the plan icon, looked up by name in the app's drawables (0 if missing). */
    public static int getPlanIcon(String packageName, Resources resources, boolean basic, boolean mayor) {
        String name = basic ? "icon_loyalty_basic_on" : mayor ? "icon_loyalty_gold_on" : "icon_loyalty_silver_on";
        return resources.getIdentifier(name, "drawable", packageName);
    }

    public static int resolve(String packageName, Resources resources, boolean basic, boolean mayor) {
        return getPlanIcon(packageName, resources, basic, mayor);
    }
}
