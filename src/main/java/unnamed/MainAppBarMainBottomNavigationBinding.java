package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the appBarMain > bottomNavigation block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstTabIcon;

  @NonNull
  public final TextView firstTabLabel;

  @NonNull
  public final ImageView fourthTabIcon;

  @NonNull
  public final TextView fourthTabLabel;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final View navigationContainer;

  @NonNull
  public final ImageView secondTabIcon;

  @NonNull
  public final TextView secondTabLabel;

  @NonNull
  public final ImageView thirdTabIcon;

  @NonNull
  public final TextView thirdTabLabel;

  private MainAppBarMainBottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstTabIcon, @NonNull TextView firstTabLabel, @NonNull ImageView fourthTabIcon, @NonNull TextView fourthTabLabel, @NonNull View navigationBar, @NonNull View navigationContainer, @NonNull ImageView secondTabIcon, @NonNull TextView secondTabLabel, @NonNull ImageView thirdTabIcon, @NonNull TextView thirdTabLabel) {
    this.rootView = rootView;
    this.firstTabIcon = firstTabIcon;
    this.firstTabLabel = firstTabLabel;
    this.fourthTabIcon = fourthTabIcon;
    this.fourthTabLabel = fourthTabLabel;
    this.navigationBar = navigationBar;
    this.navigationContainer = navigationContainer;
    this.secondTabIcon = secondTabIcon;
    this.secondTabLabel = secondTabLabel;
    this.thirdTabIcon = thirdTabIcon;
    this.thirdTabLabel = thirdTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainBottomNavigation_firstTabIcon;
      ImageView firstTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIcon == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_firstTabLabel;
      TextView firstTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLabel == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_fourthTabIcon;
      ImageView fourthTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthTabIcon == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_fourthTabLabel;
      TextView fourthTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthTabLabel == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_navigationContainer;
      View navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_secondTabIcon;
      ImageView secondTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIcon == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_secondTabLabel;
      TextView secondTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLabel == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_thirdTabIcon;
      ImageView thirdTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabIcon == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainBottomNavigation_thirdTabLabel;
      TextView thirdTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabLabel == null) {
        break missingId;
      }

      return new MainAppBarMainBottomNavigationBinding((LinearLayout) rootView, firstTabIcon, firstTabLabel, fourthTabIcon, fourthTabLabel, navigationBar, navigationContainer, secondTabIcon, secondTabLabel, thirdTabIcon, thirdTabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
