package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

/** One year of the badge history: a header, the year, the earned count and that year's badges. */
public final class BadgeHistoryItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RecyclerView primaryList;

    public BadgeHistoryItemBinding(LinearLayout rootView, LinearLayout headerLayout, TextView subtitleText,
                                   TextView titleText, RecyclerView primaryList) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.primaryList = primaryList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BadgeHistoryItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_badge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadgeHistoryItemBinding bind(View rootView) {
        int id;
        id = R.id.badge_history_header;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.badge_history_year;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.badge_history_count;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.badge_history_list;
                    RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
                    if (primaryList != null) {
                        return new BadgeHistoryItemBinding((LinearLayout) rootView, headerLayout, subtitleText, titleText, primaryList);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
