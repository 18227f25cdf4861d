package unnamed;

/**
 * One entry of the main screen's drawer list: the screen it opens, its title and whether it is
 * the selected row.
 */
public class ScreenConfig {
    private final ScreenConfigRegistry.Screen screen;
    private final int titleRes;
    private Boolean selected = Boolean.FALSE;

    public ScreenConfig(ScreenConfigRegistry.Screen screen, int titleRes) {
        this.screen = screen;
        this.titleRes = titleRes;
    }

    public ScreenConfigRegistry.Screen getScreen() {
        return screen;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
