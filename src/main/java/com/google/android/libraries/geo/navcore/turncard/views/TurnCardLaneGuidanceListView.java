/*
 * Draws lane-guidance icons for a turn card, fitted and centred in the view. rebuildItems turns
 * the public laneGuidance into a flat list of l items: one per direction in each lane, at the
 * lane's index, plus a divider at the half position between neighbouring lanes. onMeasure uses
 * those items and the unit sizes to pick laneSpacing, find the content extents and a scale that
 * only shrinks the content to fit the width. onDraw reads those measured values, then draws
 * unhighlighted items with dimFilter and highlighted ones with highlightFilter on top.
 * setTurnCardStepDimensions rebuilds the items and requests layout only when a dimension actually
 * changes.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.tripdata.am;
import com.google.android.libraries.navigation.internal.uz.al;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorMath;

/** Lane guidance list view for the turn card. */
public final class TurnCardLaneGuidanceListView extends View {

  /**
   * Cleared and refilled only by rebuildItems; onMeasure and onDraw only read it.
   */
  private final List<l> laneItems = new ArrayList<>();
  private final Context context;

  /**
   * Set by setTurnCardStepDimensions; laneSpacing is recomputed on every onMeasure and then used
   * by onDraw.
   */
  private int unitWidth;
  private int unitHeight;
  private float paddingRatio;
  private float strokeRatio;
  private int laneSpacing;
  /**
   * Assigning this does not rebuild laneItems, so rebuildItems and a new layout pass are needed
   * before the change is drawn.
   */
  public am laneGuidance;
  public ColorFilter highlightFilter =
      new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
  /**
   * Black at alpha 0xFF * 4 / 10 = 102, composited with white, used as the tint for items without
   * the h flag.
   */
  public ColorFilter dimFilter = createFilter(Color.BLACK, Color.WHITE, 0xFF * 4 / 10);
  /**
   * Written by onMeasure and read by onDraw, so they hold the last measured content box and scale.
   */
  private int contentWidth;
  private int contentHeight;
  private float scale;
  private float offsetX;

  public TurnCardLaneGuidanceListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    al.j().a();
    // The fields start at 0, so any non-zero dimension triggers rebuildItems here, which returns
    // at once because laneGuidance is still null.
    setTurnCardStepDimensions(
        com.google.android.libraries.navigation.internal.uz.y.r(context).l());
  }

  public TurnCardLaneGuidanceListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    al.j().a();
    setTurnCardStepDimensions(
        com.google.android.libraries.navigation.internal.uz.y.r(context).l());
  }

  /**
   * SRC_IN keeps the drawable's own alpha and replaces its colour with the result, so each icon is
   * tinted as one flat colour.
   */
  public static ColorFilter createFilter(int mainColor, int filterColor, int alpha) {
    mainColor = ColorMath.withAlpha(mainColor, alpha);
    mainColor = ColorMath.composite(mainColor, filterColor);
    return new PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
  }

  /**
   * For three lanes this yields dividers at 0.5 and 1.5 and each lane's direction items at 0, 1
   * and 2.
   */
  public final void rebuildItems() {
    laneItems.clear();

    if (laneGuidance == null) {
      return;
    }

    for (int lane = 0; lane < ((lv) laneGuidance.a()).c; lane++) {
      if (lane > 0) {
        Drawable measureDivider =
            ar.a(context.getResources(), com.google.android.libraries.navigation.internal.uy.a.m);
        // 10 dp converted to pixels for the current display density.
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        // The third argument is half the divider's intrinsic width, rounded half up, so a 5 px
        // divider gives 3.
        laneItems.add(
            new l(
                measureDivider,
                unitHeight,
                Math.round((float) measureDivider.getIntrinsicWidth() / 2),
                (lane + (-0.5f)),
                0,
                paddingDp,
                false,
                false,
                true));
      }

      List directions =
          ((com.google.android.libraries.navigation.internal.sz.ak) laneGuidance.a().get(lane)).a();
      for (int directionIndex = 0;
          directionIndex < ((lv) directions).c;
          directionIndex++) {

        float laneItem = lane;
        com.google.android.libraries.navigation.internal.sz.aq direction =
            (com.google.android.libraries.navigation.internal.sz.aq) directions.get(directionIndex);
        Drawable measureLaneShape;
        Context laneContext = context;
        Resources laneContextResources = laneContext.getResources();
        // The ordinal of direction.a() picks the drawable: 0 gets an empty ShapeDrawable, 1
        // through 11 a resource through ar.a, and any other ordinal throws.
        switch (direction.a().ordinal()) {
          case 0:
            measureLaneShape = new ShapeDrawable();
            break;
          case 1:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.j);
              break;
            }
          case 2:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.k);
              break;
            }
          case 3:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.h);
              break;
            }
          case 4:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.i);
              break;
            }
          case 5:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.d);
              break;
            }
          case 6:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.e);
              break;
            }
          case 7:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.f);
              break;
            }
          case 8:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.g);
              break;
            }
          case 9:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.n);
              break;
            }
          case 10:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.o);
              break;
            }
          case 11:
            {
              measureLaneShape =
                  ar.a(laneContextResources, com.google.android.libraries.navigation.internal.uy.a.l);
              break;
            }
          default:
            throw new RuntimeException(null, null);
        }

        // Fraction of the drawable's width at which it is anchored.
        float anchorFraction = 0.375f;
        // Ordinals 8 and 10 keep the 0.375 default; 0 and 11 use 0, 1 and 2 use 0.5, and the
        // others 0.25.
        switch (direction.a().ordinal()) {
          case 0:
          case 11:
            anchorFraction = 0.0f;
            break;
          case 1:
          case 2:
            anchorFraction = 0.5f;
            break;
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 9:
            anchorFraction = 0.25f;
            break;
          case 8:
          case 10:
            break;
          default:
            throw new RuntimeException(null, null);
        }
        // For a 40 px drawable at 0.375 this is 15; at 30 px, 11.25 is rounded up to 12.
        int laneOffset = (int) Math.ceil(anchorFraction * measureLaneShape.getIntrinsicWidth());
        int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int laneOffset1 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        laneItems.add(
            new l(
                measureLaneShape,
                unitWidth,
                laneOffset,
                laneItem,
                dip,
                laneOffset1,
                direction.b() == com.google.android.libraries.navigation.internal.sz.ap.SIDE_LEFT,
                direction.c(),
                false));
      }
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (laneGuidance == null) {
      return;
    }

    canvas.setDensity(context.getResources().getDisplayMetrics().densityDpi);

    int contentLeft = Math.round(((float) getWidth() - contentWidth * scale) / 2);
    int contentTop =
        getPaddingTop()
            + Math.round(
                ((float) getHeight() - getPaddingTop() - getPaddingBottom() - contentHeight * scale)
                    / 2);

    canvas.save();
    canvas.translate(contentLeft, contentTop);
    canvas.scale(scale, scale);
    // Move the origin to the left edge and the bottom of the content.
    canvas.translate(-offsetX, contentHeight);

    for (int i = 0; i < laneItems.size(); i++) {
      l item = laneItems.get(i);

      if (!item.h) {
        item.a(canvas, laneSpacing, dimFilter);
      }
    }
    // A second pass draws the h items last, so highlighted icons always sit above dimmed ones.
    for (int i = 0; i < laneItems.size(); i++) {
      l item = laneItems.get(i);
      if (item.h) {
        item.a(canvas, laneSpacing, highlightFilter);
      }
    }

    canvas.restore();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (laneGuidance == null) {
      setMeasuredDimension(
          resolveSizeAndState(0, widthMeasureSpec, 0), resolveSizeAndState(0, heightMeasureSpec, 0));
      return;
    }

    int width = MeasureSpec.getSize(widthMeasureSpec);
    int availableWidth = width - getPaddingLeft() - getPaddingRight();

    offsetX = Float.MAX_VALUE;
    float top = Float.MAX_VALUE;
    float bottom = -Float.MAX_VALUE;
    float maxEnd = -Float.MAX_VALUE;

    if (laneGuidance != null) {

      // Both limits scale with unitWidth; the maximum is truncated to an int.
      float requestedLaneSpacing = paddingRatio * unitWidth;

      int requestedTotalMaxWidth = (int) (strokeRatio * unitWidth);

      int laneGuidanceLaneCount = ((lv) laneGuidance.a()).c;
      int minLaneSpacing = (int) requestedLaneSpacing;
      if (laneGuidanceLaneCount > 0) {
        // If the lane count is greater than 0, then we need to fit this all in
        // the specified space.
        int contentMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        // For example, 400 px available, a 30 dp margin of 60 px and 4 lanes give (400 - 120) / 4
        // = 70, capped at the maximum, say 60; if the minimum exceeds the maximum, the outer
        // Math.max lets the minimum win.
        laneSpacing =
            Math.max(
                minLaneSpacing,
                Math.min(
                    requestedTotalMaxWidth,
                    (availableWidth - 2 * contentMargin) / laneGuidanceLaneCount));
      } else {
        // Otherwise use the minimum spacing.
        laneSpacing = minLaneSpacing;
      }

      // Find the horizontal and vertical extents of the lane items.

      for (int i = 0; i < laneItems.size(); i++) {
        l item = laneItems.get(i);

        // Items with the i flag do not count toward the content extents.
        if (item.i) {
          continue;
        }

        float itemWidth = item.f - item.a;

        float center = item.b * laneSpacing;

        float itemOffsetX;
        float itemOffsetEnd;

        // The e flag mirrors which side of the centre the item extends to; with centre 120, a 15
        // and f 40 (width 25), a normal item spans 105 to 145 and a mirrored one 95 to 135.
        if (item.e) {
          itemOffsetEnd = center + item.a;
          itemOffsetX = center - itemWidth;
        } else {
          itemOffsetEnd = center + itemWidth;
          itemOffsetX = center - item.a;
        }

        if (itemOffsetX < offsetX) {
          offsetX = itemOffsetX;
        }
        if (itemOffsetEnd > maxEnd) {
          maxEnd = itemOffsetEnd;
        }

        if (item.c > bottom) {
          bottom = item.c;
        }
        // The top edge is -g - d, so larger g or d values raise the content above the origin,
        // while the bottom is the largest c.
        float itemTop = -item.g - item.d;
        if (itemTop < top) {
          top = itemTop;
        }
      }

      contentWidth = Math.round(maxEnd) - Math.round(offsetX);
      contentHeight = Math.round(bottom) - Math.round(top);

      // Content is only ever shrunk: a content width of 500 in 400 px gives 0.8, while narrower
      // content stays at 1.
      if (contentWidth <= availableWidth) {
        scale = 1.0f;
      } else {
        scale = availableWidth / (float) contentWidth;
      }
    }

    // The requested height follows the scaled content plus vertical padding; invalidate() makes
    // onDraw pick up the new spacing and scale.
    int scaledHeight = Math.round(contentHeight * scale) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(
        resolveSizeAndState(width, widthMeasureSpec, 0),
        resolveSizeAndState(scaledHeight, heightMeasureSpec, 0));
    invalidate();
  }

  /**
   * Maps d to unitWidth, c to unitHeight, b to paddingRatio and a to strokeRatio; equal values
   * leave items and layout untouched.
   */
  public final void setTurnCardStepDimensions(
      com.google.android.libraries.navigation.internal.uz.y dimensions) {
    int newUnitWidth = dimensions.d();
    int newUnitHeight = dimensions.c();

    final float newPaddingRatio = dimensions.b();
    final float newStrokeRatio = dimensions.a();

    if (unitWidth != newUnitWidth
        || unitHeight != newUnitHeight
        || paddingRatio != newPaddingRatio
        || strokeRatio != newStrokeRatio) {
      unitWidth = newUnitWidth;
      unitHeight = newUnitHeight;
      paddingRatio = newPaddingRatio;
      strokeRatio = newStrokeRatio;

      rebuildItems();
      requestLayout();
    }
  }
}
