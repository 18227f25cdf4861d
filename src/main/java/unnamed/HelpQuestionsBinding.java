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

/**
 * View binding for the help_questions layout: the FAQs of one help category.
 */
public final class HelpQuestionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final HelpQuestionsHeaderBinding includedBinding;

    public final TextView noResultsView;

    public final RecyclerView resultsList;

    public HelpQuestionsBinding(LinearLayout rootView, HelpQuestionsHeaderBinding includedBinding, TextView noResultsView, RecyclerView resultsList) {
        this.rootView = rootView;
        this.includedBinding = includedBinding;
        this.noResultsView = noResultsView;
        this.resultsList = resultsList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpQuestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpQuestionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpQuestionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.includedBinding;
            View includedBindingView = ViewBindings.findChildViewById(rootView, id);
            if (includedBindingView == null) {
                break missingId;
            }
            HelpQuestionsHeaderBinding includedBinding = HelpQuestionsHeaderBinding.bind(includedBindingView);
            id = com.prinevio.azkarga.R.id.noResultsView;
            TextView noResultsView = ViewBindings.findChildViewById(rootView, id);
            if (noResultsView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.resultsList;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }
            return new HelpQuestionsBinding((LinearLayout) rootView, includedBinding, noResultsView, resultsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
