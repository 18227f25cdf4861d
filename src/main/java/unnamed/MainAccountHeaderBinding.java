package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the accountHeader block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View accountBadge;

  private MainAccountHeaderBinding(@NonNull LinearLayout rootView, @NonNull View accountBadge) {
    this.rootView = rootView;
    this.accountBadge = accountBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAccountHeader_accountBadge;
      View accountBadge = ViewBindings.findChildViewById(rootView, id);
      if (accountBadge == null) {
        break missingId;
      }

      return new MainAccountHeaderBinding((LinearLayout) rootView, accountBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
