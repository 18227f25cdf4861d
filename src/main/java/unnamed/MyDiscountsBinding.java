package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of fragment_my_discounts: the user's plans and promotions, with loading and empty states.
 */
public final class MyDiscountsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarMyDiscountsBinding toolbar;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView plansTitle;
    @NonNull
    public final RecyclerView plansRecycler;
    @NonNull
    public final TextView promotionsTitle;
    @NonNull
    public final RecyclerView promotionsRecycler;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout viewSnack;

    private MyDiscountsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMyDiscountsBinding toolbar, @NonNull ProgressBar loadingView, @NonNull LinearLayout contentLayout, @NonNull TextView plansTitle, @NonNull RecyclerView plansRecycler, @NonNull TextView promotionsTitle, @NonNull RecyclerView promotionsRecycler, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout viewSnack) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.plansTitle = plansTitle;
        this.plansRecycler = plansRecycler;
        this.promotionsTitle = promotionsTitle;
        this.promotionsRecycler = promotionsRecycler;
        this.emptyLayout = emptyLayout;
        this.viewSnack = viewSnack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_discounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDiscountsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarMyDiscountsBinding toolbar = ToolbarMyDiscountsBinding.bind(toolbarView);

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.plans_title;
            TextView plansTitle = ViewBindings.findChildViewById(rootView, id);
            if (plansTitle == null) {
                break missingId;
            }

            id = R.id.plans_recycler;
            RecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
            if (plansRecycler == null) {
                break missingId;
            }

            id = R.id.promotions_title;
            TextView promotionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (promotionsTitle == null) {
                break missingId;
            }

            id = R.id.promotions_recycler;
            RecyclerView promotionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (promotionsRecycler == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.view_snack;
            LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
            if (viewSnack == null) {
                break missingId;
            }

            return new MyDiscountsBinding((LinearLayout) rootView, toolbar, loadingView, contentLayout, plansTitle, plansRecycler, promotionsTitle, promotionsRecycler, emptyLayout, viewSnack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
