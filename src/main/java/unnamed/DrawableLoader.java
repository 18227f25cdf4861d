/*
 * Loads drawables by resource ID. It first tries AppCompat's loader, which can inflate vector
 * drawables, and falls back to ResourcesCompat when that path is switched off or cannot find the
 * resource. The static flag is shared by every caller: once the AppCompat classes prove missing,
 * all later calls go straight to the fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

  /**
   * Volatile, so a switch-off made on one thread is seen by loads on other threads.
   */
  public static volatile boolean useVectorDrawables = true;

  public static Drawable getDrawable(final Context context, final int resourceId, @Nullable final Resources.Theme theme) {
    return loadDrawable(context, context, resourceId, theme);
  }

  public static Drawable getDrawableFromContext(Context context, Context resourceContext, int resourceId) {
    return loadDrawable(context, resourceContext, resourceId, null);
  }

  public static Drawable loadDrawable(Context context, Context resourceContext, int resourceId, @Nullable Resources.Theme theme) {
    try {
      if (useVectorDrawables) {
        return loadVectorDrawable(resourceContext, resourceId, theme);
      }
    } catch (NoClassDefFoundError ignored) {
      useVectorDrawables = false;
    } catch (IllegalStateException e) {
      // An IllegalStateException for the app's own package is rethrown. Only a resource from
      // another package is retried, through ContextCompat and without the theme.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(resourceContext, resourceId);
    } catch (Resources.NotFoundException e) {
    }

    // Reached when the flag is off or the resource was not found. A null theme falls back to the
    // resource context's own theme.
    return loadFromResources(resourceContext, resourceId, theme == null ? resourceContext.getTheme() : theme);
  }

  public static Drawable loadFromResources(Context context, int resourceId, @Nullable Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
  }

  public static Drawable loadVectorDrawable(Context context, int resourceId, @Nullable Resources.Theme theme) {
    // Wrapping the context applies the given theme and its resources' configuration, so the
    // drawable's theme attributes resolve against that theme instead of the context's own.
    if (theme != null) {
      ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, theme);
      themeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
      context = themeWrapper;
    }
    return AppCompatResources.getDrawable(context, resourceId);
  }
}
