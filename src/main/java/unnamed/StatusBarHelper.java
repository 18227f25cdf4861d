package unnamed;

import android.app.Activity;
import android.content.Context;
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
}
