package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the row of step marks inside a step header; StepIndicator draws the steps in it.
 */
public final class ImageBinder implements ViewBinding {
    @NonNull
    public final View rootView;

    private ImageBinder(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBinder bind(@NonNull View rootView) {
        return new ImageBinder(rootView);
    }
}
