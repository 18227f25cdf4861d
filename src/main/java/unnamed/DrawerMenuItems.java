package unnamed;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer entries MainActivity shows for each kind of user: a guest sees only the public
 * screens, a signed-in user the account screens too, and a collective user also the company
 * screens. The collective programme entry needs a collective on the account (hasMiva).
 */
public final class DrawerMenuItems {

    private DrawerMenuItems() {
    }

    public static List<ScreenConfig> forGuest() {
        List<ScreenConfig> items = new ArrayList<>();
        addPublic(items);
        return items;
    }

    public static List<ScreenConfig> forPersonal(boolean hasMiva) {
        List<ScreenConfig> items = new ArrayList<>();
        addAccount(items, hasMiva);
        addPublic(items);
        return items;
    }

    public static List<ScreenConfig> forCollective(boolean hasMiva) {
        List<ScreenConfig> items = new ArrayList<>();
        addAccount(items, hasMiva);
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.CORPORATE_DETAIL_FRAGMENT, R.string.menu_company));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.CORPORATE_PROFILES_ACTIVITY, R.string.menu_corporate_profiles));
        addPublic(items);
        return items;
    }

    private static void addAccount(List<ScreenConfig> items, boolean hasMiva) {
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.PROFILE_FRAGMENT, R.string.menu_profile));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING, R.string.menu_notifications));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.PAYMENTMETHOD_FRAGMENT, R.string.menu_payment_methods));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.RECHARGE_CARD, R.string.menu_rfid_cards));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.VEHICLES_ACTIVITY, R.string.menu_vehicles));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT, R.string.menu_my_discounts));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.DASHBOARD_ACTIVITY, R.string.menu_dashboard));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY, R.string.menu_community));
        if (hasMiva) {
            items.add(new ScreenConfig(ScreenConfigRegistry.Screen.MY_PRINEVIO_FRAGMENT, R.string.menu_my_programme));
        }
    }

    private static void addPublic(List<ScreenConfig> items) {
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.TARIFAS_FRAGMENT, R.string.menu_plans));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.HELP_FRAGMENT, R.string.menu_help));
        items.add(new ScreenConfig(ScreenConfigRegistry.Screen.CONTACT_FRAGMENT, R.string.menu_contact));
    }
}
