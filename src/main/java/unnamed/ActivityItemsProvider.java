package unnamed;

import java.util.List;

/**
 * The entries the drawer list starts with, before the account is known: the guest ones.
 */
public final class ActivityItemsProvider {

    private ActivityItemsProvider() {
    }

    public static List<ScreenConfig> getItems() {
        return DrawerMenuItems.forGuest();
    }
}
