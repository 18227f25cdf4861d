package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import es.prinevio.recargaverde.R;

/**
 * Header of a list screen (included layout): back button, title, a link and a secondary view.
 */
public final class ActionsLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView linkText;
    public final View secondaryView;

    public ActionsLayoutBinding(View rootView, ImageView backButton, TextView titleText, TextView linkText, View secondaryView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.linkText = linkText;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionsLayoutBinding bind(View view) {
        return new ActionsLayoutBinding(view, view.findViewById(R.id.header_back_button), view.findViewById(R.id.header_title),
                view.findViewById(R.id.header_link), view.findViewById(R.id.header_secondary));
    }
}
