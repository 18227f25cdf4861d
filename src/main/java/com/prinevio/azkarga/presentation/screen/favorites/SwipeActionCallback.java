/*
 * Adds left-swipe action buttons to RecyclerView rows: a swiped row stays shifted and its buttons
 * are drawn in the space it leaves, and taps on them reach their listeners. While a row is
 * dragged, onChildDraw gets buttons from the subclass through addButtons, caches them per adapter
 * position and draws them scaled to the swipe. onSwiped then records the open position and makes
 * that row's cached buttons the tap targets. A touch listener on the RecyclerView passes touches
 * inside the open row to a GestureDetector and closes the row on touches outside it, and a global
 * layout listener closes it too. Closing queues the position in pendingRefresh, and
 * notifyPendingChanges calls notifyItemChanged so the row is rebound.
 */
package com.prinevio.azkarga.presentation.screen.favorites;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback{

    public RecyclerView recyclerView;
    /**
     * Buttons per adapter position, filled in onChildDraw and emptied on every swipe.
     */
    public Map<Integer, List<SwipeButton>> buttonsCache;
    /**
     * Tap targets for the open row. After a swipe this is the list that was cached for that row.
     */
    public List<SwipeButton> buttons;
    public ItemTouchHelper touchHelper;

    public GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Tap coordinates and the drawn bounds are both relative to the RecyclerView, so
            // contains can compare them. Only the first button hit receives the tap.
            for (SwipeButton button : buttons) {
                if(button.onTap(event.getX(), event.getY())) {
                    break;
                }
            }
            return true;
        }
    };
    public GestureDetector gestureDetector;
    /**
     * RecyclerView.NO_POSITION, which is -1, means no row is open.
     */
    public int openPosition = RecyclerView.NO_POSITION;
    public Queue<Integer> pendingRefresh;
    /**
     * Fraction of the row width, returned to ItemTouchHelper by getSwipeThreshold.
     */
    public float swipeThreshold = 0.5f;

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are compared with the row's global visible rectangle, and both are
            // in screen space. Only the vertical band is checked, so any touch at the open row's
            // height goes to the gesture detector.
            if(openPosition >= 0) {
                Point point = new Point((int)event.getRawX(), (int)event.getRawY());
                View swipeView = recyclerView.findViewHolderForAdapterPosition(openPosition).itemView;
                Rect rect = new Rect();
                swipeView.getGlobalVisibleRect(rect);
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (rect.top < point.y && rect.bottom > point.y) {
                        gestureDetector.onTouchEvent(event);
                    } else {
                        pendingRefresh.add(openPosition);
                        openPosition = RecyclerView.NO_POSITION;
                        notifyPendingChanges();
                    }
                }
            }

            // Returning false lets the RecyclerView and ItemTouchHelper go on handling the same
            // touch.
            return false;
        }
    };

    public SwipeActionCallback(Context context, RecyclerView recyclerView) {
        // No drag directions and only left swipes.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttons= new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, tapListener);

        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonsCache = new HashMap<>();

        // Queue that ignores positions already waiting for a refresh
        this.pendingRefresh = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer item) {
                if (contains(item))
                    return false;

                return super.add(item);
            }
        };


        // Any layout pass closes the open row, for example after the data changes.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);

        setupTouchHelper();

    }

    /**
     * The contains check avoids queueing a position that is already waiting.
     */
    public final void onGlobalLayout() {
        if (openPosition >= 0 && !pendingRefresh.contains(openPosition)) {
            pendingRefresh.add(openPosition);
            notifyPendingChanges();
            openPosition = RecyclerView.NO_POSITION;
        }
    }



    public final synchronized void notifyPendingChanges() {
        while (!pendingRefresh.isEmpty()) {
            // Queued -1 values are dropped. onSwiped queues openPosition even when no row was
            // open, so the first swipe adds -1, which is skipped here.
            int position = pendingRefresh.poll();
            if (position > -1) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (openPosition != position) {
            pendingRefresh.add(openPosition);
        }
        openPosition = position;

        if (buttonsCache.containsKey(openPosition)) {
            this.buttons = buttonsCache.get(openPosition);
        } else {
            this.buttons.clear();
        }
        // After this, the next drag of any row calls addButtons again.
        buttonsCache.clear();

        // Half of the row width, which the scaled drawing shows as half of the total button width.
        swipeThreshold = 0.5f;

        notifyPendingChanges();
    }

    public void setupTouchHelper() {
        if (touchHelper == null) {
            touchHelper = new ItemTouchHelper(this);
        }

        touchHelper.attachToRecyclerView(recyclerView);
    }


    public void detachTouchHelper() {
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }

    }


    public final float sumButtonWidths(List<SwipeButton> buttons) {
        float total = 0f;
        for (SwipeButton b : buttons) {
            total += b.getWidth();
        }
        return total;
    }

    /**
     * Called from onChildDraw once per position until the cache is emptied by a swipe.
     */
    public abstract void addButtons(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buffer);


    @Override
    public boolean onMove(RecyclerView recyclerView,
                      RecyclerView.ViewHolder viewHolder,
                      RecyclerView.ViewHolder target) {
        // Drag is off, so moves are always refused.
        return false;
    }

    public final void drawButtons(
            Canvas canvas,
            View itemView,
            List<SwipeButton> buttons,
            int pos,
            float dX
    ) {
        // Starts at the row's right edge and steps left, giving every button an equal share of the
        // swipe. With dX -400 and two buttons, each is 200px wide: the first covers right-200 to
        // right and the second right-400 to right-200.
        float left = itemView.getRight();
        float width = -dX / buttons.size();

        for (SwipeButton button : buttons) {
            float right = left - width;

            RectF rect = new RectF(
                    right,
                    itemView.getTop(),
                    left,
                    itemView.getBottom()
            );

            drawButton(button, canvas, rect, pos);

            left = right;
        }
    }

    @Override
    public void onChildDraw(Canvas c,
                                  RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  float dX,
                                  float dY,
                                  int actionState,
                                  boolean isCurrentlyActive)
    {
        int pos = viewHolder.getBindingAdapterPosition();
        View item = viewHolder.itemView;

        // A negative position means the row is no longer bound. openPosition takes that value, and
        // nothing is drawn, including the row itself.
        if (pos < 0) {
            openPosition = pos;
            return;
        }

        // Only leftward swipes draw buttons, and other states pass dX to super unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {

            List<SwipeButton> buttons = new ArrayList<>();

            if (!buttonsCache.containsKey(pos)) {
                addButtons(viewHolder, buttons);
                buttonsCache.put(pos, buttons);
            } else {
                buttons = buttonsCache.get(pos);
            }

            float totalWidth = sumButtonWidths(buttons);

            // Scale the swipe distance to the total width of the buttons
            dX = dX * totalWidth / item.getWidth();

            // With a 1000px row and two 200px buttons, a raw dX of -1000 becomes -400. super gets
            // the scaled value too, so a fully swiped row stops exactly at the buttons' total
            // width.
            drawButtons(c, item, buttons, pos, dX);
        }

        super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
        );
    }


    private static void drawButton(SwipeButton button, Canvas c, RectF rect, int pos) {
        button.drawContent(c, rect, pos);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
            // A fling counts as a swipe at half the default speed.
            return defaultValue * 0.5f;
        }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
            // Fling speed is measured up to five times the default cap before it is clamped.
            return defaultValue * 5f;
        }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    /**
     * One action button. Sizes start in pixels, and setDimensionsDp replaces them with values
     * converted from dp.
     */
    public static class SwipeButton {
        public String text;
        public int textColor;
        public Drawable icon;
        public int iconTint;
        public int backgroundColor;
        public OnButtonClickListener clickListener;
        public RectF bounds;
        public int position;

        public int textSize = 40;
        public int iconSize = 120;
        public int buttonWidth = 200;

        public SwipeButton(String text,
                           int textColor,
                           Drawable icon,
                           int iconTint,
                           int backgroundColor,
                           OnButtonClickListener clickListener) {
            this.text = text;
            this.textColor = textColor;
            this.icon = icon;
            this.iconTint = iconTint;
            this.backgroundColor = backgroundColor;
            this.clickListener = clickListener;
        }

        /**
         * Returns the configured width, not the width of the last drawn rectangle.
         */
        public float getWidth() {
            return buttonWidth;
        }

        public boolean onTap(float tapX, float tapY) {
            // bounds is null until the button has been drawn once, so a tap before that is
            // ignored.
            if (bounds != null && bounds.contains(tapX, tapY)) {
                clickListener.onButtonClick(position);
                return true;
            }
            return false;
        }

        public final void drawContent(Canvas c, RectF rect, int position) {

            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            c.drawRect(rect, paint);

            Rect bounds = new Rect();

            float cellHeight = rect.height();
            // Content is centred on buttonWidth measured from rect.left rather than on the
            // rectangle's width, so during a partial swipe it sits where it would in a fully open
            // button.
            float cellWidth = buttonWidth;

            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);


            paint.getTextBounds(text, 0, text.length(), bounds);

            float textHorizontalCenter = (cellWidth / 2f)
                    - (bounds.width() / 2f)
                    - bounds.left;

            // The text baseline sits 80px above the measured text's top offset from the cell
            // bottom. With a 200px cell and 30px text, the baseline lands at rect.top + 90.
            float textVerticalCenter = (cellHeight - bounds.height()) - 50;

            c.drawText(
                    text,
                    rect.left + textHorizontalCenter,
                    rect.top + (textVerticalCenter - 30),
                    paint
            );

            if (icon != null) {


                int iconFinalSize = iconSize;

                PorterDuffColorFilter colorFilter =
                        new PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

                icon.setColorFilter(colorFilter);

                int intrinsicWidth = icon.getIntrinsicWidth();
                int intrinsicHeight = icon.getIntrinsicHeight();

                // The icon is scaled down to iconSize keeping its aspect ratio and never scaled
                // up. A 240x240 icon with iconSize 120 becomes 120x120, while a 96x48 icon stays
                // 96x48.
                float scaledIconWidth = Math.min(iconFinalSize, intrinsicWidth);

                int scaledIconHeight = (int) (
                        (float) intrinsicHeight / intrinsicWidth * scaledIconWidth
                );

                // Icon is centred on the button width and raised by 30px
                int iconLeft = (int) (
                        rect.left + cellWidth / 2f - scaledIconWidth / 2f
                );

                int iconTop = (int) (
                        rect.top + cellHeight / 2f - scaledIconHeight / 2f - 30
                );

                int iconRight = (int) (
                        rect.left + cellWidth / 2f + scaledIconWidth / 2f
                );

                int iconBottom = (int) (
                        rect.top + cellHeight / 2f + scaledIconHeight / 2f - 30
                );

                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                icon.draw(c);
            }

            // Saves the drawn rectangle and position for onTap, so taps match the most recent
            // draw.
            this.bounds = rect;
            this.position = position;
        }

        public void setDimensionsDp(Context context, int textSizeDp, int iconSizeDp, int buttonWidthDp) {
            // Converts dp to pixels with truncation. At density 2.75, 14dp gives 38px, since 38.5
            // is cut to 38.
            float density = context.getResources().getDisplayMetrics().density;

            this.textSize = (int) (textSizeDp * density);
            this.iconSize = (int) (iconSizeDp * density);
            this.buttonWidth = (int) (buttonWidthDp * density);
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position);
    }

}
