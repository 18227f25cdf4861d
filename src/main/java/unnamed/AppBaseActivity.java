package unnamed;

import android.view.View;

import androidx.activity.EdgeToEdge;

import com.prinevio.dependencies.clases.BaseActivity;

/**
 * The app screens' base activity: BaseActivity, with its bar styling under the names the screens
 * call it by.
 */
public abstract class AppBaseActivity extends BaseActivity {

    public void applyStatusColor(int color, View statusBar, View content) {
        applyBarStyle(color, statusBar, content);
    }

    public void applyStatusBarColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setStatusBarColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setupStatusBar(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void configureToolbar(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyTint(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void displaySnackbar(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setupSystemBars(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyColorToViews(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setViewsColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setSlotBackgrounds(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setBarColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setupStatusBarStyle(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyStatusBar(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void setupTabbedCategoryLayout(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyBackgroundColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyTextColor(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void showBanner(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyScreenStyle(int color, View statusBar, View content) { applyBarStyle(color, statusBar, content); }
    public void applyEdgeToEdge(int color, View content, View toolbar) { applyBarStyle(color, toolbar, content); }

    /** The screen's toolbar becomes its action bar, with the bars styled in the given colour. */
    public void initToolbar(int color, View content, androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
        applyBarStyle(color, toolbar, content);
    }

    /** Like applyBarStyle, with its own colour for the navigation bar. */
    public void setStatusBarColor(int statusBarColor, int navigationBarColor, View statusBar, View content) {
        applyBarStyle(statusBarColor, statusBar, content);
        StatusBarHelper.setBarColors(getWindow(), this, statusBarColor, navigationBarColor);
    }

    public void setupSystemBars(int statusBarColor, int navigationBarColor, View statusBar, View content) {
        setStatusBarColor(statusBarColor, navigationBarColor, statusBar, content);
    }

    public void setupSnackbarStyle(int statusBarColor, int navigationBarColor, View statusBar, View content) {
        setStatusBarColor(statusBarColor, navigationBarColor, statusBar, content);
    }

    public void setSystemBarsColor(int statusBarColor, int navigationBarColor, View statusBar, View content) {
        setStatusBarColor(statusBarColor, navigationBarColor, statusBar, content);
    }

    public void applySystemBarColors(int statusBarColor, int navigationBarColor, View statusBar, View content) {
        setStatusBarColor(statusBarColor, navigationBarColor, statusBar, content);
    }

    /** The toolbar, when given, becomes the action bar; the bars are styled in the given colour. */
    public void configureStatusBar(androidx.appcompat.widget.Toolbar toolbar, int color, View statusBar, View content) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        applyBarStyle(color, statusBar, content);
    }

    public void enableEdgeToEdge() {
        EdgeToEdge.enable(this);
    }
}
