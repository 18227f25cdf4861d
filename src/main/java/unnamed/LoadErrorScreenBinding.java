package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import es.prinevio.recargaverde.R;

/**
 * Image, title and description of a list screen's empty/error state (included layout).
 */
public final class LoadErrorScreenBinding implements ViewBinding {
    public final View rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView descriptionText;

    public LoadErrorScreenBinding(View rootView, ImageView imageView, TextView titleText, TextView descriptionText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadErrorScreenBinding bind(View view) {
        return new LoadErrorScreenBinding(view, view.findViewById(R.id.empty_image), view.findViewById(R.id.empty_title),
                view.findViewById(R.id.empty_description));
    }
}
