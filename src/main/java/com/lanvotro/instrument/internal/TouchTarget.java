package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Result of a hit test: the chosen view plus details captured each time the target changes.
 */
public final class TouchTarget implements ElementInfo {

    private final TouchState touchPoint;

    /**
     * When false, isExcluded always returns false.
     */
    private final boolean checkLists;

    private View targetView;
    private View fallbackView;
    private String label;
    private String text;
    private String idName;
    private String className;
    private String screenName;
    private String resourceName;
    private String testTag;
    private boolean disabled;
    private int percentX;
    private int percentY;

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getClassName() {
        return this.className;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getLabel() {
        return this.label;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final int getPercentX() {
        return this.percentX;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final int getPercentY() {
        return this.percentY;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getResourceName() {
        return this.resourceName;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getScreenName() {
        return this.screenName;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final Object getTarget() {
        return this.targetView;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getTestTag() {
        return this.testTag;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getText2() {
        return this.text;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final String getViewId() {
        return this.idName;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final boolean isDisabled() {
        return this.disabled;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final boolean isInteractive() {
        // Interactive requires a target attached to a parent View, a non-empty label, and a target
        // that is not a WebView.
        return this.targetView != null && (this.targetView.getParent() instanceof View) && !DrawableUtil.isEmpty(this.label) && !(this.targetView instanceof WebView);
    }

    public TouchTarget(TouchState touchState, boolean checkLists) {
        this.touchPoint = touchState;
        this.checkLists = checkLists;
    }

    @Nullable
    public final View getTargetView() {
        return this.targetView;
    }

    private void updateDetails() {
        if (this.targetView != null) {
            this.idName = DrawableUtil.getIdName(this.targetView);
            this.text = readText(this.targetView);
            this.className = this.targetView.getClass().getSimpleName();
            this.screenName = ElementIds.getScreenName(this.targetView);
            // pickLabel reads text and className, so both must be set first.
            this.label = pickLabel(this.targetView);
            int[] location = {0, 0};
            this.targetView.getLocationOnScreen(location);
            // Touch offset as a percentage of the view's size. Example: a view at x=100 with width
            // 200 and a touch at x=150 gives 25.
            this.percentX = (int) (((this.touchPoint.x - location[0]) / this.targetView.getWidth()) * 100.0f);
            this.percentY = (int) (((this.touchPoint.y - location[1]) / this.targetView.getHeight()) * 100.0f);
            // Only an EditText can be reported as disabled.
            this.disabled = (this.targetView instanceof EditText) && !this.targetView.isEnabled();
            if (!ViewTypes.isCompose(this.targetView)) {
                // For Compose views testTag and resourceName are left unchanged.
                this.testTag = ViewAttributes.getTestTag(this.targetView);
                this.resourceName = ViewAttributes.getResourceName(this.targetView);
            }
        }
    }

    public final View getFallbackView() {
        return this.fallbackView;
    }

    public final TouchState getTouchPoint() {
        return this.touchPoint;
    }

    /**
     * Label priority: own text, then for React label containers a single child's text, then id
     * name, then the recorded label source when the id is empty, and finally the class name.
     */
    private String pickLabel(View view) {
        String idLabel = DrawableUtil.getIdName(view);
        String candidate = this.text;
        if (DrawableUtil.isEmpty(candidate) && Settings.reactNative && DrawableUtil.isLabelContainer((Object) view)) {
            candidate = findChildLabel(view, idLabel);
        }
        if (!DrawableUtil.isEmpty(candidate)) {
            idLabel = candidate;
        }
        return DrawableUtil.isEmpty(idLabel) ? this.className : idLabel;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final void applyTo(ViewVisitor visitor) {
        visitor.visit(this.targetView);
    }

    public final void setTarget(View view) {
        updateTarget(view);
    }

    public final void setFallbackView(View view) {
        this.fallbackView = view;
    }

    @Override // com.lanvotro.instrument.internal.ElementInfo
    public final boolean isExcluded(List<String> keys, List<String> idNames) {
        if (!this.checkLists) {
            return false;
        }
        View view = this.targetView;
        boolean contains = keys.contains(getKey());
        if (!contains && !idNames.isEmpty()) {
            int depth = 0;
            while (depth < 6 && view != null) {
                String idName = DrawableUtil.getIdName(view);
                if (!DrawableUtil.isEmpty(idName)) {
                    // A view without an id name leaves the previous result unchanged.
                    contains = idNames.contains(idName);
                }
                if (contains || !(view.getParent() instanceof View)) {
                    break;
                }
                view = (View) view.getParent();
                depth++;
            }
        }
        return !contains;
    }

    private static String findChildLabel(View view, String fallback) {
        ViewNode node;
        String childText = findSingleChildText(view);
        if (!DrawableUtil.isEmpty(childText)) {
            return childText;
        }
        if (DrawableUtil.isEmpty(fallback)) {
            // The recorded label source is consulted only when no child text and no id name exist.
            return Settings.useLabelSource && (node = (ViewNode) SessionLog.getViewNodes().get(view.hashCode())) != null && node.labelSource != null ? node.labelSource.getLabel() : childText;
        }
        return fallback;
    }

    // Text of the only labelled TextView among at most three children, or null.
    private static String findSingleChildText(View view) {
        TextView found = null;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() <= 3) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof TextView) {
                        if (found != null) {
                            return null;
                        }
                        TextView textView = (TextView) childAt;
                        // Single-character texts are not labels, and they do not block a later
                        // TextView from being used.
                        if (textView.getText() != null && textView.length() > 1) {
                            found = textView;
                        }
                    }
                }
            }
        }
        return found != null ? readText(found) : null;
    }

    /**
     * Returns text only for TextViews under 50 characters whose node is an unmasked, unencrypted
     * TextNode. An EditText's non-null hint replaces that text. Any exception yields "".
     */
    private static String readText(View view) {
        String result = "";
        try {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() < 50) {
                    ViewNode node = SessionLog.nodeCache.get(view.hashCode());
                    if ((node instanceof TextNode) && !((TextNode) node).isMasked() && !((TextNode) node).isEncrypted()) {
                        result = text.toString();
                    }
                    if (view instanceof EditText) {
                        CharSequence hint = ((EditText) view).getHint();
                        if (hint != null) {
                            result = hint.toString();
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        return result;
    }

    public final void updateTarget(View view) {
        this.targetView = view;
        // A null target, or one not attached to a parent View, is replaced by the fallback when
        // one exists.
        if (this.fallbackView != null && (this.targetView == null || !(this.targetView.getParent() instanceof View))) {
            this.targetView = this.fallbackView;
        }
        updateDetails();
    }
}
