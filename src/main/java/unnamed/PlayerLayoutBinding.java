package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * A view binding class for the layout player_layout.xml.
 */
public final class PlayerLayoutBinding implements ViewBinding {
  /**
   * The root view of the inflated layout.
   */
  public final ConstraintLayout rootView;

  /**
   * Main player view for the layout.
   */
  public final YouTubePlayerView playerView;

  /**
   * Thumbnail image view for the layout.
   */
  public final ImageView thumbnailView;

  /**
   * Secondary player view for the layout.
   */
  public final YouTubePlayerView webView;

  /**
   * Keeps the views that bind found. The constructor does no checks, so each argument should be a
   * non-null view from the same inflated layout.
   */
  public PlayerLayoutBinding(ConstraintLayout rootView,
      YouTubePlayerView playerView, ImageView thumbnailView,
      YouTubePlayerView webView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.thumbnailView = thumbnailView;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent until the caller adds
   * it.
   */
  public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false so it returns the layout root itself
    // rather than the parent. The root is then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three required children in turn. The first one missing leaves the labelled block,
   * and its resource name goes into the NullPointerException. rootView must be a ConstraintLayout
   * or the cast throws.
   */
  public static PlayerLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.player_view;
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PlayerLayoutBinding((ConstraintLayout) rootView, playerView, thumbnailView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
