package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports an alert's title and message as one event unless matchesAny finds it in the seen list.
 * Nothing is added to that list here.
 */
public final class AlertTextCapture extends ViewElement {

    private static List<String> seenAlerts;

    public AlertTextCapture(View view) {
        super(view);
        // The list is static and shared by all instances, and setSeenAlerts can replace it.
        if (seenAlerts == null) {
            seenAlerts = new ArrayList();
        }
        String title = readText("alertTitle", view);
        String message = readText("message", view);
        // Reported when either part has text. An empty message gives, for example, "Title\n".
        if (DrawableUtil.isEmpty(title) && DrawableUtil.isEmpty(message)) {
            return;
        }
        String alert = title + "\n" + message;
        if (!DrawableUtil.matchesAny(alert, seenAlerts)) {
            EventReporter.report(-23, alert, null);
        }
    }

    /**
     * Missing views, masked or encrypted text nodes, and any exception all read as "".
     */
    private String readText(String idName, View view) {
        try {
            View found = findViewByText(idName, view);
            if (!(found instanceof TextView) || ((TextView) found).getText() == null) {
                return "";
            }
            ViewNode node = (ViewNode) SessionLog.getViewNodes().get(found.hashCode());
            if (node instanceof TextNode) {
                TextNode textNode = (TextNode) node;
                if (textNode.masked || textNode.encrypted) {
                    return "";
                }
            }
            return ((TextView) found).getText().toString();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Depth-first search in which the first matching TextView wins. ViewGroups themselves are
     * never returned.
     */
    private View findViewByText(String idName, View view) {
        if (!(view instanceof ViewGroup)) {
            if ((view instanceof TextView) && ((TextView) view).getText() != null && DrawableUtil.getIdName(view).equals(idName)) {
                return view;
            }
            return null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findViewByText(idName, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void setSeenAlerts(List<String> list) {
        seenAlerts = list;
    }
}
