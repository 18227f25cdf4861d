/*
 * A SpinnerAdapter that also stores and returns a theme for its drop-down views; the theme may be
 * null.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

import androidx.annotation.Nullable;

public interface ThemedSpinnerAdapter extends SpinnerAdapter
{
    @Nullable
    Resources.Theme getDropDownViewTheme();
    
    void setDropDownViewTheme(@Nullable final Resources.Theme p0);
}
