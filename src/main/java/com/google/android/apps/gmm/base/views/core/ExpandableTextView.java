package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.libraries.navigation.internal.f.j;

import unnamed.hu;

/**
 * TextView that can be expanded and collapsed
 */
public final class ExpandableTextView extends hu {
    /**
     * Line limit used while collapsed, read from the styled attribute; 0 when the attribute is
     * absent.
     */
    public int collapsedMaxLines;
    public boolean expanded;

    /**
     * While true, setExpanded ignores every call, so the current state and line limit stay as they
     * are.
     */
    public boolean expansionDisabled;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, j.i);
        this.collapsedMaxLines = a.getInt(j.j, 0);
        a.recycle();

        // A click on the view flips between expanded and collapsed.
        setOnClickListener(new ExpandToggleListener(this));
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Reapplies the current state's limit whenever the text changes; Integer.MAX_VALUE means
        // no line limit.
        setMaxLines(this.expanded ? Integer.MAX_VALUE : collapsedMaxLines);
    }

    /**
     * Sets whether the text box should be expanded and shown in its entirety or clipped to the
     * collapsed max height.  No-op if expansion is disabled.
     */
    public void setExpanded(boolean expanded) {
        if (expansionDisabled || expanded == this.expanded) {
            // Nothing to do when expansion is disabled or the state isn't changing
            return;
        }
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
    }
}
