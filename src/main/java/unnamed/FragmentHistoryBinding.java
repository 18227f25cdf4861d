package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.prinevio.dependencies.customviews.filterbuttoncompose.FilterButtonComposeBridge;
import es.prinevio.recargaverde.R;

/**
 * View binding of fragment_history: the header, the campaign banner, the debt bubble, the usage card, the filter
 * chips, the empty state and the history and placeholder lists. Every child view is required.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryHeaderBinding header;

  @NonNull
  public final HistoryCampaignBannerBinding campaignBanner;

  @NonNull
  public final BubbleView debtBubble;

  @NonNull
  public final HistoryUsageCardBinding usageCard;

  @NonNull
  public final FilterButtonComposeBridge filterChips;

  @NonNull
  public final View emptyState;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView placeholderList;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull HistoryHeaderBinding header, @NonNull HistoryCampaignBannerBinding campaignBanner, @NonNull BubbleView debtBubble, @NonNull HistoryUsageCardBinding usageCard, @NonNull FilterButtonComposeBridge filterChips, @NonNull View emptyState, @NonNull TextView emptyStateText, @NonNull RecyclerView historyList, @NonNull RecyclerView placeholderList) {
    this.rootView = rootView;
    this.header = header;
    this.campaignBanner = campaignBanner;
    this.debtBubble = debtBubble;
    this.usageCard = usageCard;
    this.filterChips = filterChips;
    this.emptyState = emptyState;
    this.emptyStateText = emptyStateText;
    this.historyList = historyList;
    this.placeholderList = placeholderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HistoryHeaderBinding binding_header = HistoryHeaderBinding.bind(header);

      id = R.id.historyCampaignBanner;
      View campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }
      HistoryCampaignBannerBinding binding_campaignBanner = HistoryCampaignBannerBinding.bind(campaignBanner);

      id = R.id.historyDebtBubble;
      BubbleView debtBubble = ViewBindings.findChildViewById(rootView, id);
      if (debtBubble == null) {
        break missingId;
      }

      id = R.id.historyUsageCard;
      View usageCard = ViewBindings.findChildViewById(rootView, id);
      if (usageCard == null) {
        break missingId;
      }
      HistoryUsageCardBinding binding_usageCard = HistoryUsageCardBinding.bind(usageCard);

      id = R.id.historyFilterChips;
      FilterButtonComposeBridge filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = R.id.historyEmptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.historyEmptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.historyPlaceholderList;
      RecyclerView placeholderList = ViewBindings.findChildViewById(rootView, id);
      if (placeholderList == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, binding_header, binding_campaignBanner, debtBubble, binding_usageCard, filterChips, emptyState, emptyStateText, historyList, placeholderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
