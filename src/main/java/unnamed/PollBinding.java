package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding of the post-charge poll screen (poll); messages show in the empty snackbar container at its foot.
 */
public final class PollBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout snackbarContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView pollRecycler;

    @NonNull
    public final Button submitButton;

    private PollBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout snackbarContainer, @NonNull Toolbar toolbar, @NonNull RecyclerView pollRecycler, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        this.pollRecycler = pollRecycler;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.snackbar_container;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.poll_recycler;
            RecyclerView pollRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pollRecycler == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new PollBinding((CoordinatorLayout) rootView, snackbarContainer, toolbar, pollRecycler, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
