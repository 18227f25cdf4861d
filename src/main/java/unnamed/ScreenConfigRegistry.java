/*
 * Builds, once at class initialization, a lookup from each screen identifier to a ScreenItem
 * describing which chrome the screen shows: toolbar, bottom bar, drawer, search, status bar,
 * floating button, header, close and menu controls, transparency and title. Each entry is created
 * by a ScreenItem.Builder whose ScreenRoute is the constant's name(), followed by only the setters
 * that entry needs and then build(). Callers read the shared static map by enum key, and nothing
 * here changes it after the static block finishes. Not every Screen constant gets an entry, so a
 * lookup must handle a null result.
 */
package unnamed;

import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance members; all of its behaviour lives in the nested enum, the static map and the
 * static initializer.
 */
public class ScreenConfigRegistry {
    /**
     * Forty-seven constants whose name() strings double as the ScreenRoute text, so renaming a
     * constant changes the route its entry carries. Eight have no map entry: COMMUNITY_ACTIVITY,
     * BALANCE_FRAGMENT, PROMOTIONS_FRAGMENT, PLANES_FRAGMENT, DASHBOARD_ACTIVITY and the three
     * USER_CANCELATION constants.
     */
    public enum Screen {
        MAP_FRAGMENT,
        PLANES_EMPRESA_FRAGMENT,
        TARIFAS_FRAGMENT,
        ADD_PR_FRAGMENT,
        FILTERS_MAP_FRAGMENT,
        PROFILE_FRAGMENT,
        COMMUNITY_ACTIVITY,
        BALANCE_FRAGMENT,
        PAYMENTMETHOD_FRAGMENT,
        EDIT_PROFILE_FRAGMENT,
        HISTORY_FRAGMENT,
        ROUTE_PLANNER_FRAGMENT,
        HISTORYFILTERS_FRAGMENT,
        HISTORYDETAILS_FRAGMENT,
        CONTACT_FRAGMENT,
        NOTIFICATIONS_FRAGMENT_REBRANDING,
        ONBOARDING_ACTIVITY,
        RFID_ACTIVITY,
        PROMOTIONS_FRAGMENT,
        ROUTE_FRAGMENT,
        MY_DISCOUNTS_FRAGMENT,
        CORPORATE_DETAIL_FRAGMENT,
        FAVORITE_FRAGMENT,
        PLANES_FRAGMENT,
        VEHICLES_ACTIVITY,
        ADD_VEHICLE_FRAGMENT,
        VEHICLES_LIST_FRAGMENT,
        HELP_FRAGMENT,
        CORPORATE_PROFILES_ACTIVITY,
        HELP_QUESTIONS_FRAGMENT,
        HELP_SEARCHER_FRAGMENT,
        HELP_SECTIONS_FRAGMENT,
        DEBUG_FRAGMENT,
        USER_CANCELATION_FRAGMENT,
        USER_CANCELATION_ERROR_FRAGMENT,
        USER_CANCELATION_OK_FRAGMENT,
        SEARCH_BAR,
        ONBOARDING,
        NEWS_FRAGMENT,
        TUTORIAL,
        MY_PRINEVIO_FRAGMENT,
        RECHARGE_CARD,
        DASHBOARD_ACTIVITY,
        RESERVATION_FRAGMENT,
        CHARGING_FRAGMENT,
        COMMUNITY_FRAGMENT,
        MORE_MOBILITY_FRAGMENT
    }

    /**
     * Each key is put exactly once, so no entry overwrites another. Being a HashMap, its iteration
     * order follows hashing rather than the enum's declaration order, and get returns null for the
     * eight unconfigured constants.
     */
    public static final Map<Screen, ScreenItem> screenConfigs = new HashMap<>();

    static {
        // Titles are fetched through AzkargaApplication.getStringResource while this static block runs. Whatever it
        // needs must therefore be ready before the class is first used, and the titles stay as
        // fetched then. MAP_FRAGMENT and TUTORIAL enable the same five flags, and ONBOARDING sets
        // those same flags to false.
        screenConfigs.put(Screen.MAP_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.MAP_FRAGMENT.name()))
                        .setToolbarVisible(true)
                        .setBottomBarVisible(true)
                        .setDrawerEnabled(true)
                        .setSearchEnabled(true)
                        .setStatusBarVisible(true)
                        .build());

        // PLANES_EMPRESA_FRAGMENT and TARIFAS_FRAGMENT get the same title resource and the same
        // six true flags, so the two configurations are equal apart from their routes; a change
        // meant for both must be made in both.
        screenConfigs.put(Screen.PLANES_EMPRESA_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.PLANES_EMPRESA_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.menu_plans))
                        .setToolbarVisible(true)
                        .setBottomBarVisible(true)
                        .setFabVisible(true)
                        .setDrawerEnabled(true)
                        .setTransparent(true)
                        .setSearchEnabled(true)
                        .build());

        screenConfigs.put(Screen.TARIFAS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.TARIFAS_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.menu_plans))
                        .setToolbarVisible(true)
                        .setBottomBarVisible(true)
                        .setFabVisible(true)
                        .setDrawerEnabled(true)
                        .setTransparent(true)
                        .setSearchEnabled(true)
                        .build());

        // Header plus search with no toolbar or bottom-bar setter, so those stay at whatever the
        // Builder defaults to.
        screenConfigs.put(Screen.ADD_PR_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.ADD_PR_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.action_add))
                        .setHeaderEnabled(true)
                        .setSearchEnabled(true)
                        .build());

        // Shares its title resource with HISTORYFILTERS_FRAGMENT but also enables the close and
        // menu controls beside the header.
        screenConfigs.put(Screen.FILTERS_MAP_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.FILTERS_MAP_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.history_filters_title))
                        .setCloseEnabled(true)
                        .setMenuEnabled(true)
                        .setHeaderEnabled(true)
                        .build());

        // This entry and the nineteen others that call only build() take every flag and the title
        // from ScreenItem.Builder's defaults, so changing those defaults changes all twenty at
        // once.
        screenConfigs.put(Screen.PROFILE_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.PROFILE_FRAGMENT.name()))
                        .build());

        // Title plus header and nothing else, the same pattern HISTORYFILTERS_FRAGMENT uses.
        screenConfigs.put(Screen.EDIT_PROFILE_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.EDIT_PROFILE_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.title_edit_profile))
                        .setHeaderEnabled(true)
                        .build());

        // Close, toolbar and search with no title call; FAVORITE_FRAGMENT, ROUTE_FRAGMENT,
        // COMMUNITY_FRAGMENT and MORE_MOBILITY_FRAGMENT use these same three flags.
        screenConfigs.put(Screen.HISTORY_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HISTORY_FRAGMENT.name()))
                        .setCloseEnabled(true)
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

        // The explicit setTitle(null) is the only difference from HISTORY_FRAGMENT's chain;
        // whether it differs from never calling setTitle depends on the Builder's default title.
        screenConfigs.put(Screen.FAVORITE_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.FAVORITE_FRAGMENT.name()))
                        .setTitle(null)
                        .setCloseEnabled(true)
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

        screenConfigs.put(Screen.ROUTE_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.ROUTE_FRAGMENT.name()))
                        .setTitle(null)
                        .setCloseEnabled(true)
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

        screenConfigs.put(Screen.PAYMENTMETHOD_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.PAYMENTMETHOD_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.HISTORYFILTERS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HISTORYFILTERS_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.history_filters_title))
                        .setHeaderEnabled(true)
                        .build());

        // Enables only the header and sets no title.
        screenConfigs.put(Screen.HISTORYDETAILS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HISTORYDETAILS_FRAGMENT.name()))
                        .setHeaderEnabled(true)
                        .build());

        // Pairs a title with toolbar and search but sets no bottom bar, drawer or close flag.
        screenConfigs.put(Screen.CONTACT_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.CONTACT_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.generic_contact))
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

        // Header with search, like ADD_PR_FRAGMENT but with no title.
        screenConfigs.put(Screen.HELP_QUESTIONS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HELP_QUESTIONS_FRAGMENT.name()))
                        .setHeaderEnabled(true)
                        .setSearchEnabled(true)
                        .build());

        screenConfigs.put(Screen.NOTIFICATIONS_FRAGMENT_REBRANDING,
                new ScreenItem.Builder(new ScreenRoute(Screen.NOTIFICATIONS_FRAGMENT_REBRANDING.name()))
                        .build());

        screenConfigs.put(Screen.MY_DISCOUNTS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.MY_DISCOUNTS_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.ADD_VEHICLE_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.ADD_VEHICLE_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.VEHICLES_LIST_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.VEHICLES_LIST_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.ONBOARDING_ACTIVITY,
                new ScreenItem.Builder(new ScreenRoute(Screen.ONBOARDING_ACTIVITY.name()))
                        .build());

        screenConfigs.put(Screen.RFID_ACTIVITY,
                new ScreenItem.Builder(new ScreenRoute(Screen.RFID_ACTIVITY.name()))
                        .build());

        screenConfigs.put(Screen.VEHICLES_ACTIVITY,
                new ScreenItem.Builder(new ScreenRoute(Screen.VEHICLES_ACTIVITY.name()))
                        .build());

        screenConfigs.put(Screen.ROUTE_PLANNER_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.ROUTE_PLANNER_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.HELP_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HELP_FRAGMENT.name()))
                        .build());

        // The only entry with a visible toolbar that does not enable search; it adds the floating
        // button instead.
        screenConfigs.put(Screen.DEBUG_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.DEBUG_FRAGMENT.name()))
                        .setTitle(AzkargaApplication.getStringResource(R.string.debug_toggle_hint))
                        .setToolbarVisible(true)
                        .setFabVisible(true)
                        .build());

        screenConfigs.put(Screen.CORPORATE_PROFILES_ACTIVITY,
                new ScreenItem.Builder(new ScreenRoute(Screen.CORPORATE_PROFILES_ACTIVITY.name()))
                        .build());

        screenConfigs.put(Screen.CORPORATE_DETAIL_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.CORPORATE_DETAIL_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.HELP_SEARCHER_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HELP_SEARCHER_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.HELP_SECTIONS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.HELP_SECTIONS_FRAGMENT.name()))
                        .build());

        // The only entry that sets close and menu to false explicitly, so these stay off whatever
        // the Builder defaults become, while the header is turned on and the toolbar is hidden.
        screenConfigs.put(Screen.SEARCH_BAR,
                new ScreenItem.Builder(new ScreenRoute(Screen.SEARCH_BAR.name()))
                        .setCloseEnabled(false)
                        .setMenuEnabled(false)
                        .setHeaderEnabled(true)
                        .setToolbarVisible(false)
                        .build());

        // Separate key from ONBOARDING_ACTIVITY, which calls only build(); the two are configured
        // independently.
        screenConfigs.put(Screen.ONBOARDING,
                new ScreenItem.Builder(new ScreenRoute(Screen.ONBOARDING.name()))
                        .setToolbarVisible(false)
                        .setBottomBarVisible(false)
                        .setDrawerEnabled(false)
                        .setSearchEnabled(false)
                        .setStatusBarVisible(false)
                        .build());

        screenConfigs.put(Screen.NEWS_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.NEWS_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.TUTORIAL,
                new ScreenItem.Builder(new ScreenRoute(Screen.TUTORIAL.name()))
                        .setToolbarVisible(true)
                        .setBottomBarVisible(true)
                        .setDrawerEnabled(true)
                        .setSearchEnabled(true)
                        .setStatusBarVisible(true)
                        .build());

        screenConfigs.put(Screen.MY_PRINEVIO_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.MY_PRINEVIO_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.RECHARGE_CARD,
                new ScreenItem.Builder(new ScreenRoute(Screen.RECHARGE_CARD.name()))
                        .build());

        screenConfigs.put(Screen.RESERVATION_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.RESERVATION_FRAGMENT.name()))
                        .build());

        screenConfigs.put(Screen.CHARGING_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.CHARGING_FRAGMENT.name()))
                        .build());

        // These last two entries end the block. A newly added Screen constant gets no
        // configuration until a put like these is added here, and until then lookups for it return
        // null.
        screenConfigs.put(Screen.COMMUNITY_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.COMMUNITY_FRAGMENT.name()))
                        .setCloseEnabled(true)
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

        screenConfigs.put(Screen.MORE_MOBILITY_FRAGMENT,
                new ScreenItem.Builder(new ScreenRoute(Screen.MORE_MOBILITY_FRAGMENT.name()))
                        .setCloseEnabled(true)
                        .setToolbarVisible(true)
                        .setSearchEnabled(true)
                        .build());

    }

}
