/*
 * Binds a video layout with a ConstraintLayout root to a CustomVideoView, a LinearLayout and three
 * text views. inflate always inflates without attaching, optionally adds the view to the parent,
 * then calls bind. bind looks up the children in order and throws a NullPointerException naming
 * the first one missing. The root itself is stored both as rootView and as subTitle.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.presentation.customviews.customvideo.CustomVideoView;

public final class VideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The field constraintLayout holds the CustomVideoView found under R.id.constraintLayout, and
     * scanLandscape holds the LinearLayout found under R.id.videoLayout.
     */
    public final CustomVideoView constraintLayout;
    public final LinearLayout scanLandscape;
    /**
     * When built by bind, subTitle holds the root view, not a separate child.
     */
    public final ConstraintLayout subTitle;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;

    public VideoBinding(ConstraintLayout rootView, CustomVideoView videoView, LinearLayout videoLayout, ConstraintLayout subtitle, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = rootView;
        this.constraintLayout = videoView;
        this.scanLandscape = videoLayout;
        this.subTitle = subtitle;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoBinding bind(View rootView) {
        // id tracks the lookup in progress; for example, with the video and layout present but
        // textView11 missing, the exception names textView11.
        int id = R.id.constraintLayout;
        CustomVideoView videoView = (CustomVideoView) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (videoView != null) {
            id = R.id.videoLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.videoLayout);
            if (linearLayout != null) {
                // The root is cast here, after the first two children are found; a root that is
                // not a ConstraintLayout throws ClassCastException at this point, before the text
                // views are searched.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.textView10;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView10);
                if (textView != null) {
                    id = R.id.textView11;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView11);
                    if (textView2 != null) {
                        id = R.id.textView12;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView12);
                        if (textView3 != null) {
                            // The same root object is passed twice, as rootView and as the
                            // subtitle argument.
                            return new VideoBinding(constraintLayout, videoView, linearLayout,
                                    constraintLayout, textView, textView2, textView3
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

    public static VideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
