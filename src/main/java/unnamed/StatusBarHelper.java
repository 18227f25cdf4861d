package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * System bar colours and insets for screens drawn edge to edge.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Colours the status and navigation bars with the given colour resources. */
    public static void setBarColors(Window window, Context context, int statusBarColor, int navigationBarColor) {
        window.setStatusBarColor(ContextCompat.getColor(context, statusBarColor));
        window.setNavigationBarColor(ContextCompat.getColor(context, navigationBarColor));
    }

    /** Keeps the content clear of the navigation bar. */
    public static void styleContent(View content) {
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
            return insets;
        });
    }

    /** Pads the view that sits under the status bar by the status bar height. */
    public static void styleStatusBar(View statusBar) {
        ViewCompat.setOnApplyWindowInsetsListener(statusBar, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
    }

    /** True (dark status bar icons) when the colour resource is a light colour. */
    public static boolean resolveStatusBarAppearance(int colorRes) {
        int color = ContextCompat.getColor(com.prinevio.azkarga.AzkargaApplication.getAppContext(), colorRes);
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /** Dark status bar icons when lightStatusBar is true, light icons otherwise. */
    public static void applyStatusBarAppearance(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }

    /** True when the colour is light enough to need dark status bar icons. */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static boolean isColorLight(int color) {
        return isLightColor(color);
    }

    public static boolean isDarkColor(int color) {
        return !isLightColor(color);
    }

    /** True when the device is in night (dark) mode. */
    public static boolean isDarkMode() {
        int uiMode = com.prinevio.azkarga.AzkargaApplication.getAppContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isDarkMode();
    }

    public static boolean isLightMode() {
        return !isDarkMode();
    }

    public static boolean isLightTheme() {
        return !isDarkMode();
    }

    /** Dark status bar icons when lightStatusBar is true (a light background), light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        applyStatusBarAppearance(activity, lightStatusBar);
    }

    public static void setStatusBarLight(Activity activity, boolean lightStatusBar) {
        applyStatusBarAppearance(activity, lightStatusBar);
    }

    /** A null background lightness keeps the bar as it is. */
    public static void setStatusBarIconsColor(Activity activity, Boolean lightBackground) {
        if (lightBackground != null) {
            applyStatusBarAppearance(activity, lightBackground);
        }
    }

    /** Light status bar icons over a dark screen, dark icons otherwise. */
    public static void applyStatusBarStyle(Activity activity, boolean darkTheme) {
        applyStatusBarAppearance(activity, !darkTheme);
    }
}
