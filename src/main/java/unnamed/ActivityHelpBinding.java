package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_help: the header block (content) and the help video player.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Content content;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /** The header block: title, subtitle, divider and close button. */
  public static final class Content {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Button closeButton;

    Content(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText,
        @NonNull View dividerView, @NonNull Button closeButton) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dividerView = dividerView;
      this.closeButton = closeButton;
    }
  }

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull Content content,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.content = content;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id = R.id.content;
    LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
    if (contentRoot != null) {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(contentRoot, id);
      id = titleText != null ? R.id.subtitleText : id;
      TextView subtitleText = titleText != null ? ViewBindings.findChildViewById(contentRoot, id) : null;
      id = subtitleText != null ? R.id.dividerView : id;
      View dividerView = subtitleText != null ? ViewBindings.findChildViewById(contentRoot, id) : null;
      id = dividerView != null ? R.id.closeButton : id;
      Button closeButton = dividerView != null ? ViewBindings.findChildViewById(contentRoot, id) : null;
      if (closeButton != null) {
        id = R.id.youTubePlayerView;
        YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
        if (youTubePlayerView != null) {
          return new ActivityHelpBinding((LinearLayout) rootView,
              new Content(contentRoot, titleText, subtitleText, dividerView, closeButton),
              youTubePlayerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
