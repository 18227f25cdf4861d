package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import es.prinevio.recargaverde.R;

/**
 * Bottom banner with a message and a close button (included layout).
 */
public final class CloseBannerBinding implements ViewBinding {
    public final View rootView;
    public final TextView messageText;
    public final ImageView closeButton;

    public CloseBannerBinding(View rootView, TextView messageText, ImageView closeButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CloseBannerBinding bind(View view) {
        return new CloseBannerBinding(view, view.findViewById(R.id.banner_message), view.findViewById(R.id.banner_close));
    }
}
