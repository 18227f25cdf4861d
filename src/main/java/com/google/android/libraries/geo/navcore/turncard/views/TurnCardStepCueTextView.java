/*
 * Renders a list of step cues as one styled spannable text, turning some cue parts into inline
 * drawables. setStepCues stores the list and draws it at once with whatever icons iconDrawables
 * already holds. It then starts Glide loads for road-badge icon keys that are not cached; each
 * target gets the view, the key, a shared set of pending keys and the cue list. updateText
 * rebuilds only for the list that is currently stored. setColorAndStyle changes size and typeface,
 * then replays setStepCues so the drawables are rebuilt in the new color.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.afz.hx;
import com.google.android.libraries.navigation.internal.tripdata.at;
import com.google.android.libraries.navigation.internal.tripdata.bb;
import com.google.android.libraries.navigation.internal.tripdata.bf;
import com.google.android.libraries.navigation.internal.tripdata.bg;
import com.google.android.libraries.navigation.internal.uz.ac;
import com.google.android.libraries.navigation.internal.uz.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TurnCardStepCueTextView extends TruncatingSqueezedTextView {
    private final Context context;
    /**
     * Drawables keyed by a part's d() string. This class only reads the map and checks its keys,
     * so a key with no entry renders as plain text.
     */
    public final Map iconDrawables;
    private ev stepCues;
    private int textColor;
    private ac textStyle;

    /**
     * Wraps all of str in one span carrying the drawable and the factor 1.2f, so the builder grows
     * by str.length(). Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not join
     * the span.
     */
    private static void appendIcon(SpannableStringBuilder spannableStringBuilder, Drawable drawable, String str) {
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(str);
        spannableStringBuilder2.setSpan(new com.google.android.libraries.navigation.internal.oi.a(drawable, 1.2f), 0, str.length(), 33);
        spannableStringBuilder.append((CharSequence) spannableStringBuilder2);
    }

    private static void applyAbsoluteSize(Spannable spannable, int i, int i2, int i3) {
        spannable.setSpan(new AbsoluteSizeSpan(i3), i, i2, 33);
    }

    private static void applyStyleSpan(Spannable spannable, int i, int i2, int i3) {
        spannable.setSpan(new StyleSpan(i3), i, i2, 33);
    }

    public final void setStepCues(ev cues) {
        this.stepCues = cues;
        updateText(cues);
        // Keys of ROAD_BADGE parts that are not yet cached; the set removes duplicates.
        Set hashSet = new HashSet();
        int size = cues.size();
        for (int i = 0; i < size; i++) {
            List list = ((bb) cues.get(i)).a();
            int count = ((lv) list).c;
            for (int i2 = 0; i2 < count; i2++) {
                bg cue = (bg) list.get(i2);
                if (cue.b() == bf.ROAD_BADGE && !this.iconDrawables.containsKey(cue.d())) {
                    hashSet.add(cue.d());
                }
            }
        }
        // Every icon is already cached, so no load starts.
        if (hashSet.isEmpty()) {
            return;
        }
        // A single copy of the pending keys, shared by every target started in this call.
        HashSet hashSet2 = new HashSet(hashSet);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Context context = this.context;
            // A null context, or a destroyed or finishing Activity, returns from the whole method,
            // so keys the loop has not reached get no load.
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                Glide.with(context).load(str).into(new TurnCardStepCueImageTarget(this, str, hashSet2, cues));
            } else {
                return;
            }
        }
    }

    public final void updateText(ev cues) {
        // A late icon load for cues that were replaced since leaves the current text alone.
        if (cues != this.stepCues) {
            return;
        }
        // Each part appends its text, optionally as an icon, then gets size and style spans over
        // the range from length to the new end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int size = cues.size();
        for (int i = 0; i < size; i++) {
            List list = ((bb) cues.get(i)).a();
            int i2 = 0;
            while (true) {
                int count = ((lv) list).c;
                if (i2 >= count) {
                    break;
                }
                bg cue = (bg) list.get(i2);
                // Set when a neighbouring cue is a preposition.
                boolean besidePreposition = i2 > 0 && ((bg) list.get(i2 - 1)).b().equals(bf.PREPOSITION)
                        || i2 < count - 1 && ((bg) list.get(i2 + 1)).b().equals(bf.PREPOSITION);
                int length = spannableStringBuilder.length();
                styled:
                {
                    // Parts with kind ordinals 0, 1 and 3 use the drawable cached under their d()
                    // key when one exists.
                    switch (cue.b().ordinal()) {
                        case 0:
                        case 1:
                        case 3: {
                            String text = cue.e();
                            String iconKey = cue.d();
                            Drawable drawable = (Drawable) this.iconDrawables.get(iconKey);
                            if (drawable == null) {
                                spannableStringBuilder.append((CharSequence) text);
                            } else {
                                appendIcon(spannableStringBuilder, drawable, text);
                            }
                            break;
                        }
                        // The badge is inflated as a TextView and given one of three backgrounds
                        // by the ordinal of c(): 0, 1, or anything else. It is turned into a
                        // Drawable and tinted with textColor through SRC_ATOP, which recolors only
                        // its non-transparent pixels.
                        case 2: {
                            String text = cue.e();
                            hx badgeStyle = cue.c();
                            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
                            com.google.android.libraries.navigation.internal.aal.aq.q(layoutInflater);
                            TextView textView = (TextView) layoutInflater.inflate(com.google.android.libraries.navigation.internal.uy.c.b, null);
                            textView.setText(text);
                            int ordinal2 = badgeStyle.ordinal();
                            if (ordinal2 != 0) {
                                if (ordinal2 != 1) {
                                    textView.setBackgroundResource(com.google.android.libraries.navigation.internal.uy.a.c);
                                } else {
                                    textView.setBackgroundResource(com.google.android.libraries.navigation.internal.uy.a.b);
                                }
                            } else {
                                textView.setBackgroundResource(com.google.android.libraries.navigation.internal.uy.a.a);
                            }
                            textView.setTextColor(this.textColor);
                            Drawable badge = com.google.android.libraries.navigation.internal.ks.c.a(textView);
                            badge.setColorFilter(this.textColor, PorterDuff.Mode.SRC_ATOP);
                            appendIcon(spannableStringBuilder, badge, text);
                            break;
                        }
                        // The maneuver drawable carries a non-breaking space as its text, so its
                        // span covers one character.
                        case 4: {
                            at maneuver = cue.a();
                            appendIcon(spannableStringBuilder, TurnCardUtils.getManeuverDrawable(getContext().getResources(), maneuver, this.textColor), "\u00a0");
                            break;
                        }
                        // A part next to a preposition is styled like case 5 with size d and style
                        // e; otherwise it is plain text with the shared styling below.
                        case 6:
                            if (!besidePreposition) {
                                spannableStringBuilder.append((CharSequence) cue.e());
                                break;
                            }
                            // Falls through: styled like case 5.
                        case 5: {
                            spannableStringBuilder.append((CharSequence) cue.e());
                            applyAbsoluteSize(spannableStringBuilder, length, spannableStringBuilder.length(), ((j) this.textStyle).d);
                            applyStyleSpan(spannableStringBuilder, length, spannableStringBuilder.length(), ((j) this.textStyle).e);
                            break styled;
                        }
                        // Unlisted kinds append nothing, so the shared spans below cover an empty
                        // range.
                        default:
                            break;
                    }
                    // Parts whose f() is false get size f and style g. The others keep the view's
                    // own text size and get only style b.
                    if (!cue.f()) {
                        applyAbsoluteSize(spannableStringBuilder, length, spannableStringBuilder.length(), ((j) this.textStyle).f);
                        applyStyleSpan(spannableStringBuilder, length, spannableStringBuilder.length(), ((j) this.textStyle).g);
                    } else {
                        applyStyleSpan(spannableStringBuilder, length, spannableStringBuilder.length(), ((j) this.textStyle).b);
                    }
                }
                i2++;
            }
        }
        setTextColor(this.textColor);
        setText(spannableStringBuilder);
    }

    /**
     * Style is compared by reference. Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so jVar.a is in
     * pixels. Replaying setStepCues rebuilds the badge and maneuver drawables, which take
     * textColor when they are built. It also restarts loads for any icons still not cached.
     */
    public final void setColorAndStyle(int i, ac acVar) {
        if (this.textColor == i && this.textStyle == acVar) {
            return;
        }
        this.textColor = i;
        this.textStyle = acVar;
        j jVar = (j) acVar;
        setTextSize(0, jVar.a);
        setTypeface(jVar.c);
        ev cues = this.stepCues;
        // stepCues stays null until the first setStepCues, so an earlier call only stores the
        // color and style.
        if (cues != null) {
            setStepCues(cues);
        }
    }

    public TurnCardStepCueTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textColor = -1;
        this.textStyle = ac.h().a();
        this.iconDrawables = new HashMap();
        this.context = context;
    }

    public TurnCardStepCueTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.textColor = -1;
        this.textStyle = ac.h().a();
        this.iconDrawables = new HashMap();
        this.context = context;
    }
}
