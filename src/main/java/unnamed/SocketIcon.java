package unnamed;

/**
 * The icon of one socket type, shown in the socket rows and icon lists of the map screens.
 */
public class SocketIcon {
    private final int iconRes;

    public SocketIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getResId() {
        return iconRes;
    }
}
