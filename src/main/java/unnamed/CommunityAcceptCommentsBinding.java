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
import es.prinevio.recargaverde.R;

/**
 * View binding for community_accept_comments: the comment rules, three points (each an included
 * community_accept_point) and the accept and cancel buttons.
 */
public final class CommunityAcceptCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Point firstPoint;

  @NonNull
  public final Point secondPoint;

  @NonNull
  public final Point thirdPoint;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  /** One rule: its title and its explanation. */
  public static final class Point {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    Point(@NonNull TextView title, @NonNull TextView subtitle) {
      this.title = title;
      this.subtitle = subtitle;
    }

    @Nullable
    static Point bind(@Nullable View point) {
      if (point == null) return null;
      TextView title = ViewBindings.findChildViewById(point, R.id.title);
      TextView subtitle = ViewBindings.findChildViewById(point, R.id.subtitle);
      return title != null && subtitle != null ? new Point(title, subtitle) : null;
    }
  }

  private CommunityAcceptCommentsBinding(@NonNull LinearLayout rootView, @NonNull View toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Point firstPoint,
      @NonNull Point secondPoint, @NonNull Point thirdPoint, @NonNull Button acceptButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstPoint = firstPoint;
    this.secondPoint = secondPoint;
    this.thirdPoint = thirdPoint;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAcceptCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAcceptCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_accept_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAcceptCommentsBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.toolbar, R.id.titleText, R.id.subtitleText, R.id.firstPoint, R.id.secondPoint,
        R.id.thirdPoint, R.id.acceptButton, R.id.cancelButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    Point first = Point.bind(views[3]);
    Point second = Point.bind(views[4]);
    Point third = Point.bind(views[5]);
    if (first == null || second == null || third == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title)));
    }
    return new CommunityAcceptCommentsBinding((LinearLayout) rootView, views[0],
        (TextView) views[1], (TextView) views[2], first, second, third, (Button) views[6],
        (Button) views[7]);
  }
}
