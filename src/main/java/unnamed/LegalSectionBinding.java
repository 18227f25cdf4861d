package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class LegalSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final TextView linkText;
    public final View divider;
    public final LinearLayout content;

    public LegalSectionBinding(LinearLayout rootView, TextView title, TextView description, TextView linkText, View divider, LinearLayout content) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.linkText = linkText;
        this.divider = divider;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LegalSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegalSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.legal_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LegalSectionBinding bind(View rootView) {
        int id;
        id = R.id.legal_section_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.legal_section_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.legal_section_link_text;
                TextView linkText = ViewBindings.findChildViewById(rootView, id);
                if (linkText != null) {
                    id = R.id.legal_section_divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.legal_section_content;
                        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            return new LegalSectionBinding((LinearLayout) rootView, title, description, linkText, divider, content);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
