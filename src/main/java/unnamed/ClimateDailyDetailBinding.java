package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_climate_daily_detail, the weather detail screen. Every child view is required.
 */
public final class ClimateDailyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final BubbleView bubble;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final Button noticeButton;

  @NonNull
  public final RecyclerView rvClimate;

  private ClimateDailyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView locationView,
      @NonNull ImageView weatherIcon,
      @NonNull TextView temperatureView,
      @NonNull TextView summaryView,
      @NonNull BubbleView bubble,
      @NonNull LinearLayout noticeContainer,
      @NonNull TextView noticeTitle,
      @NonNull TextView noticeDescription,
      @NonNull Button noticeButton,
      @NonNull RecyclerView rvClimate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.locationView = locationView;
    this.weatherIcon = weatherIcon;
    this.temperatureView = temperatureView;
    this.summaryView = summaryView;
    this.bubble = bubble;
    this.noticeContainer = noticeContainer;
    this.noticeTitle = noticeTitle;
    this.noticeDescription = noticeDescription;
    this.noticeButton = noticeButton;
    this.rvClimate = rvClimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClimateDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClimateDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_climate_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClimateDailyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.climateDetail_backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.climateDetail_locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }
      id = R.id.climateDetail_weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }
      id = R.id.climateDetail_temperatureView;
      TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }
      id = R.id.climateDetail_summaryView;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      id = R.id.climateDetail_bubble;
      BubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      id = R.id.climateDetail_noticeContainer;
      LinearLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }
      id = R.id.climateDetail_noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }
      id = R.id.climateDetail_noticeDescription;
      TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }
      id = R.id.climateDetail_noticeButton;
      Button noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }
      id = R.id.climateDetail_rvClimate;
      RecyclerView rvClimate = ViewBindings.findChildViewById(rootView, id);
      if (rvClimate == null) {
        break missingId;
      }

      return new ClimateDailyDetailBinding((LinearLayout) rootView, backButton, locationView, weatherIcon, temperatureView, summaryView, bubble, noticeContainer, noticeTitle, noticeDescription, noticeButton, rvClimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
