/*
 * Process-wide singleton that installs a tint hook into a shared DrawableManager and then forwards
 * drawable and color-state lookups to it under a lock. The hook answers per resource id:
 * createDrawable builds layered and rating-bar drawables, getTintList and getTintMode supply color
 * state lists and blend modes, tintDrawable sets theme-color filters on listed ids, and
 * tintSpecialDrawable tints single layers of progress and rating-bar drawables. install, or the
 * first getInstance call, must run before the instance methods, because delegate is only set
 * there.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager{

  /**
   * SRC_IN is the mode used whenever no other mode is chosen. It keeps the drawable's alpha shape
   * and replaces its colors with the filter color.
   */
  public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

  /**
   * Lazily created singleton, written only inside the synchronized install.
   */
  public static DrawableTintManager instance;

  /**
   * Shared manager that holds the hook; every instance lookup is forwarded to it.
   */
  public DrawableManager delegate;

  public static PorterDuff.Mode getDefaultMode() {
    return DEFAULT_MODE;
  }

  /**
   * Uses the same class lock as install, so concurrent first calls create only one instance.
   */
  public static synchronized DrawableTintManager getInstance() {
    if (instance == null) {
      install();
    }
    return instance;
  }

  /**
   * Holds the class lock, the same one install and getInstance use, while fetching a filter for
   * the given color and mode.
   */
  public static synchronized PorterDuffColorFilter getColorFilter(int color,
      PorterDuff.Mode mode) {
    return DrawableManager.getPorterDuffColorFilter(color, mode);
  }

  /**
   * After the first successful call, later calls return without creating a new instance or
   * registering the hook again.
   */
  public static synchronized void install() {
    if (instance == null) {
      instance = new DrawableTintManager();
      instance.delegate = DrawableManager.get();
      instance.delegate.setTintHook(new DrawableManager.TintHook() {

        // Ids that tintDrawable filters with the theme's normal control color in SRC_IN.
        public final int[] primaryTintIds = {
            ResourceIds.normalTintedDrawable1,
            ResourceIds.normalTintedDrawable2,
            ResourceIds.normalTintedDrawable3
        };

        // Ids whose tint list is the theme's normal-color state list.
        public final int[] colorStateIds = {
            ResourceIds.normalTintListDrawable1,
            ResourceIds.normalTintListDrawable2,
            ResourceIds.normalTintListDrawable3,
            ResourceIds.normalTintListDrawable4,
            ResourceIds.normalTintListDrawable5,
            ResourceIds.normalTintListDrawable6,
            ResourceIds.normalTintListDrawable7
        };

        // Ids that tintDrawable filters with the theme's activated control color.
        public final int[] secondaryTintIds = {
            ResourceIds.activatedTintedDrawable1,
            ResourceIds.activatedTintedDrawable2,
            ResourceIds.activatedTintedDrawable3,
            ResourceIds.activatedTintedDrawable4,
            ResourceIds.activatedTintedDrawable5,
            ResourceIds.activatedTintedDrawable6,
            ResourceIds.activatedTintedDrawable7
        };

        // Ids filtered with the window background color in MULTIPLY mode, which darkens the
        // drawable instead of replacing its color.
        public final int[] multiplyIds = {
            ResourceIds.multiplyTintedDrawable1,
            ResourceIds.multiplyTintedDrawable2,
            ResourceIds.multiplyTintedDrawable3
        };

        // Ids that get the accent tint list resource.
        public final int[] accentIds = {
            ResourceIds.accentTintDrawable1,
            ResourceIds.accentTintDrawable2
        };

        // Ids that get the neutral tint list resource.
        public final int[] neutralIds = {
            ResourceIds.neutralTintDrawable1,
            ResourceIds.neutralTintDrawable2,
            ResourceIds.neutralTintDrawable3,
            ResourceIds.neutralTintDrawable4
        };

        // Builds drawables only for the layered id and the three rating-bar ids; it returns null
        // for any other id.
        @Override public Drawable createDrawable(DrawableManager delegateWrapper, Context context, int resId) {
          if (resId == ResourceIds.layeredDrawable) {
            // Stacks a multiply-group drawable under an activated-group drawable, with both
            // fetched through the manager.
            return new LayerDrawable(new Drawable[] {
                delegateWrapper.getDrawable(context, ResourceIds.multiplyTintedDrawable2),
                delegateWrapper.getDrawable(context, ResourceIds.activatedTintedDrawable3),
            });
          }

          if (resId == ResourceIds.ratingBarDrawable1) {
            // The three rating-bar ids differ only in the tile-size dimension that is passed.
            return createRatingBarDrawable(delegateWrapper, context, DimenResources.ratingBarSize1);
          }

          if (resId == ResourceIds.ratingBarDrawable2) {
            return createRatingBarDrawable(delegateWrapper, context, DimenResources.ratingBarSize2);
          }

          if (resId == ResourceIds.ratingBarDrawable3) {
            return createRatingBarDrawable(delegateWrapper, context, DimenResources.ratingBarSize3);
          }

          return null;
        }

        // Single ids are checked before the id arrays, so if an id appeared in both, the earlier
        // check would decide. Null means this hook supplies no list.
        @Override public ColorStateList getTintList(Context context, int resId) {
          if (resId == ResourceIds.colorListDrawable1) {
            return ContextDrawables.getColorStateList(context, ColorResources.tintList1);
          }

          if (resId == ResourceIds.colorListDrawable2) {
            return ContextDrawables.getColorStateList(context, ColorResources.tintList2);
          }

          if (resId == ResourceIds.switchThumbDrawable) {
            return getSwitchThumbColorStateList(context);
          }

          if (resId == ResourceIds.inactiveButtonDrawable) {
            return getInactiveColorStateList(context);
          }

          if (resId == ResourceIds.defaultButtonDrawable) {
            return getDefaultColorStateList(context);
          }

          if (resId == ResourceIds.activeButtonDrawable) {
            return getActiveColorStateList(context);
          }

          if (resId == ResourceIds.sharedColorListDrawable1 || resId == ResourceIds.sharedColorListDrawable2) {
            return ContextDrawables.getColorStateList(context, ColorResources.sharedTintList);
          }

          if (containsId(colorStateIds, resId)) {
            return TintHelper.getColorStateList(context, ThemeAttrs.colorNormal);
          } else if (containsId(accentIds, resId)) {
            return ContextDrawables.getColorStateList(context, ColorResources.accentTintList);
          } else if (containsId(neutralIds, resId)) {
            return ContextDrawables.getColorStateList(context, ColorResources.neutralTintList);
          } else if (resId == ResourceIds.colorListDrawable3) {
            return ContextDrawables.getColorStateList(context, ColorResources.tintList3);
          }

          return null;
        }

        // Returns true only for ids in one of the tinted groups, after setting their color filter.
        // False leaves the drawable untouched.
        @Override public boolean tintDrawable(Context context, int resId, Drawable drawable) {
          PorterDuff.Mode porterDuffMode = DEFAULT_MODE;
          boolean tinted = false;
          int attr = 0;
          // A value of -1 means "leave alpha unchanged"; real alpha values run from 0 to 255.
          int alpha = -1;
          if (containsId(primaryTintIds, resId)) {
            attr = ThemeAttrs.colorNormal;
            tinted = true;
          } else if (containsId(secondaryTintIds, resId)) {
            attr = ThemeAttrs.colorActivated;
            tinted = true;
          } else if (containsId(multiplyIds, resId)) {
            attr = android.R.attr.colorBackground;
            porterDuffMode = PorterDuff.Mode.MULTIPLY;
            tinted = true;
          } else if (resId == ResourceIds.foregroundTintedDrawable) {
            attr = android.R.attr.colorForeground;
            // 51 * 0.80 = 40.8, which rounds to 41 on the 0–255 alpha scale.
            alpha = Math.round(51 * 0.80f);
            tinted = true;
          } else if (resId == ResourceIds.backgroundTintedDrawable) {
            attr = android.R.attr.colorBackground;
            tinted = true;
          }

          if (tinted) {
            // mutate() gives this drawable its own state, so the filter and alpha do not spread to
            // other drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setColorFilter(
                DrawableTintManager.getColorFilter(TintHelper.getThemeColor(context, attr),
                    porterDuffMode));
            if (alpha != -1) {
              drawable.setAlpha(alpha);
            }
            return true;
          }
          return false;
        }

        // Only the switch thumb gets MULTIPLY; null for every other id means this hook sets no
        // mode.
        @Override public PorterDuff.Mode getTintMode(int resId) {
          return resId == ResourceIds.switchThumbDrawable ? PorterDuff.Mode.MULTIPLY : null;
        }

        // The listed ids are cast to LayerDrawable, so those drawables must be layer drawables
        // carrying background, secondaryProgress and progress layer ids, as
        // createRatingBarDrawable builds them.
        @Override public boolean tintSpecialDrawable(Context context, int resId, Drawable drawable) {
          if (resId == ResourceIds.progressLayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            // For the progress bar, the track and secondary progress take the normal color, and
            // the main progress takes the activated color.
            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.background),
                TintHelper.getThemeColor(context, ThemeAttrs.colorNormal),
                DrawableTintManager.getDefaultMode());

            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                TintHelper.getThemeColor(context, ThemeAttrs.colorNormal),
                DrawableTintManager.getDefaultMode());

            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress),
                TintHelper.getThemeColor(context, ThemeAttrs.colorActivated),
                DrawableTintManager.getDefaultMode());

            return true;
          }

          if (resId == ResourceIds.ratingBarDrawable1 || resId == ResourceIds.ratingBarDrawable2
              || resId == ResourceIds.ratingBarDrawable3) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            // For the rating bar, the background uses the disabled variant of the normal color,
            // while both progress layers use the activated color.
            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.background),
                TintHelper.getDisabledColor(context, ThemeAttrs.colorNormal),
                DrawableTintManager.getDefaultMode());

            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                TintHelper.getThemeColor(context, ThemeAttrs.colorActivated),
                DrawableTintManager.getDefaultMode());

            applyTintFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress),
                TintHelper.getThemeColor(context, ThemeAttrs.colorActivated),
                DrawableTintManager.getDefaultMode());

            return true;
          }

          return false;
        }

        // Linear scan; each array holds at most seven ids.
        public final boolean containsId(int[] allIds, int idToTest) {
          for (int id : allIds) {
            if (id == idToTest) {
              return true;
            }
          }
          return false;
        }

        /**
         * Returns a button ColorStateList with a transparent base color.
         *
         * @param context From where to get attributes/resources.
         */
        public final ColorStateList getDefaultColorStateList(Context context) {
          return createColorStateList(context, 0);
        }

        /**
         * Creates a four-state button ColorStateList around the given base color.
         *
         * @param context   From where to get attributes/resources.
         * @param baseColor Color that should be used on active states.
         */
        public final ColorStateList createColorStateList(Context context, int baseColor) {
          // Parallel arrays: states[i] is matched against the view state, and colors[i] is used
          // for the first entry that matches.
          final int[][] states = new int[4][];
          final int[] colors = new int[4];
          final int colorButtonNormal = TintHelper.getThemeColor(context, ThemeAttrs.colorButtonNormal);
          int colorActivated = baseColor;
          int colorDisabled = TintHelper.getDisabledColor(context, ThemeAttrs.colorInactiveButton);

          // Order sets precedence, because ColorStateList returns the color of the first matching
          // entry. Disabled therefore wins over pressed and focused, and the empty-states entry
          // comes last so the more specific states are tried first.
          states[0] = TintHelper.disabledStates;
          colors[0] = colorDisabled;

          states[1] = TintHelper.pressedStates;
          // Pressed and focused both use the normal button color composited with the base color
          // through ColorMath, so the two states look the same.
          colors[1] = ColorMath.compositeColors(colorButtonNormal, colorActivated);

          states[2] = TintHelper.focusedStates;
          colors[2] = ColorMath.compositeColors(colorButtonNormal, colorActivated);

          states[3] = TintHelper.emptyStates;
          colors[3] = colorActivated;

          return new ColorStateList(states, colors);
        }

        /**
         * Returns a button ColorStateList based on the active button theme color.
         *
         * @param context From where to get attributes/resources.
         */
        public final ColorStateList getActiveColorStateList(Context context) {
          return createColorStateList(context, TintHelper.getThemeColor(context, ThemeAttrs.colorActiveButton));
        }

        /**
         * Returns a button ColorStateList based on the inactive button theme color.
         *
         * @param context From where to get attributes/resources.
         */
        public final ColorStateList getInactiveColorStateList(Context context) {
          return createColorStateList(context, TintHelper.getThemeColor(context, ThemeAttrs.colorInactiveButton));
        }

        // Builds a three-entry list for disabled, checked and the remaining state; the checked
        // color is always the theme's activated color.
        public final ColorStateList getSwitchThumbColorStateList(Context context) {
          final int[][] states = new int[3][];
          final int[] colors = new int[3];
          ColorStateList themeColorStateList = TintHelper.getColorStateList(context, ThemeAttrs.colorSwitchThumb);
          int colorThemeControlActivated = TintHelper.getThemeColor(context, ThemeAttrs.colorActivated);
          // A stateful theme list supplies its own disabled and default colors. Otherwise the
          // single theme color is used, along with TintHelper's disabled variant of it.
          if (themeColorStateList != null && themeColorStateList.isStateful()) {
            states[0] = TintHelper.disabledStates;
            colors[0] = themeColorStateList.getColorForState(states[0], 0);
            states[1] = TintHelper.checkedStates;
            colors[1] = colorThemeControlActivated;
            states[2] = TintHelper.emptyStates;
            colors[2] = themeColorStateList.getDefaultColor();
          } else {
            states[0] = TintHelper.disabledStates;
            colors[0] = TintHelper.getDisabledColor(context, ThemeAttrs.colorSwitchThumb);
            states[1] = TintHelper.checkedStates;
            colors[1] = colorThemeControlActivated;
            states[2] = TintHelper.emptyStates;
            colors[2] = TintHelper.getThemeColor(context, ThemeAttrs.colorSwitchThumb);
          }
          return new ColorStateList(states, colors);
        }

        // Builds background, secondary and progress layers from two tile drawables at a square
        // pixel size read from the dimension resource. For example, a dimension resolving to 32 px
        // gives 32 by 32 tiles.
        public final LayerDrawable createRatingBarDrawable(DrawableManager delegateWrapper, Context context,
            int dimenSizeAttr) {

          int size = context.getResources().getDimensionPixelSize(dimenSizeAttr);
          Drawable dontCareProgress = delegateWrapper.getDrawable(context, ResourceIds.ratingBarTile);
          Drawable ratingProgress = delegateWrapper.getDrawable(context, ResourceIds.ratingBarSecondaryTile);

          Bitmap backgroundBitmap;
          Bitmap ratingBitmap;
          BitmapDrawable backgroundDrawable;
          BitmapDrawable rating;
          // An existing bitmap is reused only when it already has exactly the target size; any
          // other drawable is drawn into a new ARGB_8888 bitmap of that size.
          if (dontCareProgress instanceof BitmapDrawable
              && dontCareProgress.getIntrinsicWidth() == size
              && dontCareProgress.getIntrinsicHeight() == size) {
            backgroundDrawable = (BitmapDrawable) dontCareProgress;
            // In both branches the background and progress layers wrap the same bitmap, so they
            // differ only by the color filters applied later.
            rating = new BitmapDrawable(backgroundDrawable.getBitmap());
          } else {
            backgroundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            dontCareProgress.setBounds(0, 0, size, size);
            dontCareProgress.draw(canvas);
            backgroundDrawable = new BitmapDrawable(backgroundBitmap);
            rating = new BitmapDrawable(backgroundBitmap);
          }

          // Repeating horizontally lets the progress layer show the tile again and again across
          // the bar's width.
          rating.setTileModeX(Shader.TileMode.REPEAT);

          BitmapDrawable secondary;
          if (ratingProgress instanceof BitmapDrawable
              && ratingProgress.getIntrinsicWidth() == size
              && ratingProgress.getIntrinsicHeight() == size) {
            secondary = (BitmapDrawable) ratingProgress;
          } else {
            ratingBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ratingBitmap);
            ratingProgress.setBounds(0, 0, size, size);
            ratingProgress.draw(canvas);
            secondary = new BitmapDrawable(ratingBitmap);
          }

          LayerDrawable layerDrawable =
              new LayerDrawable(new Drawable[] { backgroundDrawable, secondary, rating });
          // These layer ids are what tintSpecialDrawable uses to find each layer with
          // findDrawableByLayerId.
          layerDrawable.setId(0, android.R.id.background);
          layerDrawable.setId(1, android.R.id.secondaryProgress);
          layerDrawable.setId(2, android.R.id.progress);

          return layerDrawable;
        }

        // A null mode falls back to SRC_IN. Mutating first keeps the filter off other drawables
        // that share the same state.
        public final void applyTintFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
          drawable = drawable.mutate();
          if (mode == null) {
            mode = DrawableTintManager.getDefaultMode();
          }
          drawable.setColorFilter(DrawableTintManager.getColorFilter(color, mode));
        }
      });
    }
  }



  /**
   * Static pass-through to DrawableManager that takes no lock.
   */
  public static void applyTint(Drawable drawable, TintInfo tintInfo, int[] state) {
    DrawableManager.applyTint(drawable, tintInfo, state);
  }

  /**
   * The instance methods lock on the singleton and rely on delegate, which install sets.
   */
  public synchronized Drawable getDrawable(Context context, int resId) {
    return delegate.getDrawable(context, resId);
  }

  public synchronized Drawable getDrawableOrDefault(Context context, int resId,
      boolean failIfNotKnown) {
    return delegate.getDrawableOrDefault(context, resId, failIfNotKnown);
  }

  public synchronized ColorStateList getColorStateList(Context context, int resId) {
    return delegate.getColorStateList(context, resId);
  }

  public synchronized void clearDelegateCache(Context context) {
    delegate.clearDelegateCache(context);
  }
}
