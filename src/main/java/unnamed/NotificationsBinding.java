package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

public final class NotificationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout toolbarBackArea;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout filtersContainer;

    @NonNull
    public final TextView filterButton;

    @NonNull
    public final FiltersBadgeBinding filtersBadge;

    @NonNull
    public final TextView markAllReadText;

    @NonNull
    public final HorizontalScrollView activeFiltersLayout;

    @NonNull
    public final LinearLayout chipsContainer;

    @NonNull
    public final FrameLayout notificationsContent;

    @NonNull
    public final RecyclerView notificationsList;

    @NonNull
    public final TextView emptyLayout;

    @NonNull
    public final FrameLayout guestLayout;

    @NonNull
    public final GuestViewBinding guestView;

    @NonNull
    public final LinearLayout snackbar;

    private NotificationsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentLayout, @NonNull FrameLayout toolbarBackArea, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle, @NonNull ImageView closeButton, @NonNull LinearLayout filtersContainer, @NonNull TextView filterButton, @NonNull FiltersBadgeBinding filtersBadge, @NonNull TextView markAllReadText, @NonNull HorizontalScrollView activeFiltersLayout, @NonNull LinearLayout chipsContainer, @NonNull FrameLayout notificationsContent, @NonNull RecyclerView notificationsList, @NonNull TextView emptyLayout, @NonNull FrameLayout guestLayout, @NonNull GuestViewBinding guestView, @NonNull LinearLayout snackbar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbarBackArea = toolbarBackArea;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.closeButton = closeButton;
        this.filtersContainer = filtersContainer;
        this.filterButton = filterButton;
        this.filtersBadge = filtersBadge;
        this.markAllReadText = markAllReadText;
        this.activeFiltersLayout = activeFiltersLayout;
        this.chipsContainer = chipsContainer;
        this.notificationsContent = notificationsContent;
        this.notificationsList = notificationsList;
        this.emptyLayout = emptyLayout;
        this.guestLayout = guestLayout;
        this.guestView = guestView;
        this.snackbar = snackbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        // The id being looked up is kept, so the exception below names the first missing view.
        int id;
        missingId: {
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_back_area;
            FrameLayout toolbarBackArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackArea == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.filters_container;
            LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
            if (filtersContainer == null) {
                break missingId;
            }

            id = R.id.filter_button;
            TextView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.filters_badge;
            View filtersBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (filtersBadgeView == null) {
                break missingId;
            }
            FiltersBadgeBinding filtersBadge = FiltersBadgeBinding.bind(filtersBadgeView);

            id = R.id.mark_all_read_text;
            TextView markAllReadText = ViewBindings.findChildViewById(rootView, id);
            if (markAllReadText == null) {
                break missingId;
            }

            id = R.id.active_filters_layout;
            HorizontalScrollView activeFiltersLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeFiltersLayout == null) {
                break missingId;
            }

            id = R.id.chips_container;
            LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipsContainer == null) {
                break missingId;
            }

            id = R.id.notifications_content;
            FrameLayout notificationsContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationsContent == null) {
                break missingId;
            }

            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.guest_layout;
            FrameLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestLayout == null) {
                break missingId;
            }

            id = R.id.guest_view;
            View guestViewView = ViewBindings.findChildViewById(rootView, id);
            if (guestViewView == null) {
                break missingId;
            }
            GuestViewBinding guestView = GuestViewBinding.bind(guestViewView);

            id = R.id.snackbar;
            LinearLayout snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            return new NotificationsBinding((FrameLayout) rootView, scrollView, contentLayout, toolbarBackArea, toolbarBack, toolbarTitle, closeButton, filtersContainer, filterButton, filtersBadge, markAllReadText, activeFiltersLayout, chipsContainer, notificationsContent, notificationsList, emptyLayout, guestLayout, guestView, snackbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
