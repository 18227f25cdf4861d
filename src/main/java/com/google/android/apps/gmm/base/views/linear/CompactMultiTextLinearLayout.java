package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.f.j;

/**
 * A vertical LinearLayout which limits the total number of lines on its child text views. The
 * lines are taken greedily in the order that the views appear in the layout.
 */
public final class CompactMultiTextLinearLayout extends LinearLayout {
    private int maxLinesInTotal = Integer.MAX_VALUE;
    private int maxLinesPerView = Integer.MAX_VALUE;

    public CompactMultiTextLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactMultiTextLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, j.a);
            setMaxLinesInTotal(ta.getInt(j.b, Integer.MAX_VALUE));
            setMaxLinesPerView(ta.getInt(j.c, Integer.MAX_VALUE));
            ta.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE means no total limit, and children's own line limits are left as they
        // are.
        if (maxLinesInTotal == Integer.MAX_VALUE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int maxLines = this.maxLinesInTotal;

        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                // Lines of views that measure to a non-zero height count against the total.
                TextView textView = (TextView) view;
                // The limit set below becomes the view's own max lines, so the per-view limit is
                // taken from this layout rather than read back on the next measure.
                int linesPerView = this.maxLinesPerView;
                int maxLinesForView = Math.min(maxLines, linesPerView);
                // A negative limit stops the loop, and later views keep their existing limits.
                if (maxLinesForView < 0) {
                    break;
                }
                // Example: a total of 5 and 3 per view; a first view that wraps to 3 lines leaves
                // 2 for the next.
                textView.setMaxLines(maxLinesForView);
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
                // Views that measure to zero height use none of the budget.
                if (textView.getMeasuredHeight() > 0) {
                    maxLines -= textView.getLineCount();
                }
            }
        }

        // The final measure uses the adjusted limits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxLinesInTotal(int maxLines) {
        // Zero or negative values never replace the current limit.
        if (maxLinesInTotal == maxLines || maxLines <= 0) {
            // Ignore unchanged or non-positive values
            return;
        }
        this.maxLinesInTotal = maxLines;
        requestLayout();
    }

    public void setMaxLinesPerView(int maxLines) {
        if (maxLinesPerView == maxLines || maxLines <= 0) {
            // Ignore unchanged or non-positive values
            return;
        }
        this.maxLinesPerView = maxLines;
        requestLayout();
    }
}
