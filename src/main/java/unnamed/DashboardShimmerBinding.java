package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for dashboard_shimmer, which holds the skeleton of the dashboard cards, and for
 * that skeleton (dashboard_skeleton) as the nested Skeleton binding.
 */
public final class DashboardShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Skeleton skeleton;

  private DashboardShimmerBinding(@NonNull FrameLayout rootView, @NonNull Skeleton skeleton) {
    this.rootView = rootView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardShimmerBinding bind(@NonNull View rootView) {
    int id = R.id.dashboard_skeleton;
    View skeleton = ViewBindings.findChildViewById(rootView, id);
    if (skeleton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DashboardShimmerBinding((FrameLayout) rootView, Skeleton.bind(skeleton));
  }

  /** Placeholders of the cost, savings and private cards. */
  public static final class Skeleton implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View costCardSkeleton;

    @NonNull
    public final View savingsCardSkeleton;

    @NonNull
    public final View privateCardSkeleton;

    private Skeleton(@NonNull LinearLayout rootView, @NonNull View costCardSkeleton,
        @NonNull View savingsCardSkeleton, @NonNull View privateCardSkeleton) {
      this.rootView = rootView;
      this.costCardSkeleton = costCardSkeleton;
      this.savingsCardSkeleton = savingsCardSkeleton;
      this.privateCardSkeleton = privateCardSkeleton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Skeleton bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.dashboard_cost_card_skeleton;
        View costCardSkeleton = ViewBindings.findChildViewById(rootView, id);
        if (costCardSkeleton == null) {
          break missingId;
        }
        id = R.id.dashboard_savings_card_skeleton;
        View savingsCardSkeleton = ViewBindings.findChildViewById(rootView, id);
        if (savingsCardSkeleton == null) {
          break missingId;
        }
        id = R.id.dashboard_private_card_skeleton;
        View privateCardSkeleton = ViewBindings.findChildViewById(rootView, id);
        if (privateCardSkeleton == null) {
          break missingId;
        }
        return new Skeleton((LinearLayout) rootView, costCardSkeleton, savingsCardSkeleton, privateCardSkeleton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
