package unnamed;

/**
 * How the main activity shows one of its screens: title, bars, drawer, search and header
 * settings. Built once per screen in ScreenConfigRegistry; every flag is off unless the builder
 * sets it.
 */
public class ScreenItem {
    private final ScreenRoute route;
    private final String title;
    private final Integer color;
    private final boolean toolbarVisible;
    private final boolean bottomBarVisible;
    private final boolean drawerEnabled;
    private final boolean searchEnabled;
    private final boolean statusBarVisible;
    private final boolean fabVisible;
    private final boolean transparent;
    private final boolean closeEnabled;
    private final boolean headerEnabled;
    private final boolean menuEnabled;

    private ScreenItem(Builder builder) {
        this.route = builder.route;
        this.title = builder.title;
        this.color = builder.color;
        this.toolbarVisible = builder.toolbarVisible;
        this.bottomBarVisible = builder.bottomBarVisible;
        this.drawerEnabled = builder.drawerEnabled;
        this.searchEnabled = builder.searchEnabled;
        this.statusBarVisible = builder.statusBarVisible;
        this.fabVisible = builder.fabVisible;
        this.transparent = builder.transparent;
        this.closeEnabled = builder.closeEnabled;
        this.headerEnabled = builder.headerEnabled;
        this.menuEnabled = builder.menuEnabled;
    }

    /**
     * The Screen constant's name; it is also the tag the screen's fragment is added with.
     */
    public String getScreenName() {
        return route.getName();
    }

    public String getTitle() {
        return title;
    }

    /**
     * The toolbar colour resource, or null for the default one.
     */
    public Integer getColor() {
        return color;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public boolean isBottomBarVisible() {
        return bottomBarVisible;
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public boolean isFabVisible() {
        return fabVisible;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isCloseEnabled() {
        return closeEnabled;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public boolean isMenuEnabled() {
        return menuEnabled;
    }

    /**
     * Home screens (the map and the tutorial over it) show the toolbar, the bottom bar, the
     * drawer and the status bar together.
     */
    public boolean isHomeScreen() {
        return toolbarVisible && bottomBarVisible && drawerEnabled && statusBarVisible;
    }

    public boolean isLogoVisible() {
        return isHomeScreen();
    }

    /**
     * The drawer button carries the unread badge, so the badge shows where the drawer does.
     */
    public boolean isBadgeVisible() {
        return drawerEnabled;
    }

    public boolean isAccountVisible() {
        return isHomeScreen();
    }

    public boolean isNotificationVisible() {
        return isHomeScreen();
    }

    public static class Builder {
        private final ScreenRoute route;
        private String title;
        private Integer color;
        private boolean toolbarVisible;
        private boolean bottomBarVisible;
        private boolean drawerEnabled;
        private boolean searchEnabled;
        private boolean statusBarVisible;
        private boolean fabVisible;
        private boolean transparent;
        private boolean closeEnabled;
        private boolean headerEnabled;
        private boolean menuEnabled;

        public Builder(ScreenRoute route) {
            this.route = route;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setToolbarVisible(boolean visible) {
            this.toolbarVisible = visible;
            return this;
        }

        public Builder setBottomBarVisible(boolean visible) {
            this.bottomBarVisible = visible;
            return this;
        }

        public Builder setDrawerEnabled(boolean enabled) {
            this.drawerEnabled = enabled;
            return this;
        }

        public Builder setSearchEnabled(boolean enabled) {
            this.searchEnabled = enabled;
            return this;
        }

        public Builder setStatusBarVisible(boolean visible) {
            this.statusBarVisible = visible;
            return this;
        }

        public Builder setFabVisible(boolean visible) {
            this.fabVisible = visible;
            return this;
        }

        public Builder setTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder setCloseEnabled(boolean enabled) {
            this.closeEnabled = enabled;
            return this;
        }

        public Builder setHeaderEnabled(boolean enabled) {
            this.headerEnabled = enabled;
            return this;
        }

        public Builder setMenuEnabled(boolean enabled) {
            this.menuEnabled = enabled;
            return this;
        }

        public ScreenItem build() {
            return new ScreenItem(this);
        }
    }
}
