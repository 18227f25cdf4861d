package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import es.prinevio.recargaverde.R;

/**
 * View binding for tab_information, the information tab of the spot detail: address, operator, access, services, schedule, rates, photos and tags. Every child view is required.
 */
public final class TabInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView unavailableView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout operatorSection;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final LinearLayout accessSection;

  @NonNull
  public final LinearLayout accessCostSection;

  @NonNull
  public final TextView accessCostText;

  @NonNull
  public final LinearLayout servicesSection;

  @NonNull
  public final TextView servicesText;

  @NonNull
  public final LinearLayout scheduleSection;

  @NonNull
  public final TextView scheduleHeader;

  @NonNull
  public final RecyclerView schedulesRecycler;

  @NonNull
  public final LinearLayout ratesSection;

  @NonNull
  public final TextView ratesHeader;

  @NonNull
  public final RecyclerView ratesRecycler;

  @NonNull
  public final LinearLayout tariffsSection;

  @NonNull
  public final TextView tariffsHeader;

  @NonNull
  public final RecyclerView tariffsRecycler;

  @NonNull
  public final LinearLayout photosSection;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final ConstraintLayout tagsSection;

  @NonNull
  public final LinearLayout footerContent;

  @NonNull
  public final TextView contactLink;

  private TabInformationBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView unavailableView,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout mainContent,
      @NonNull TextView headerText,
      @NonNull LinearLayout addressSection,
      @NonNull TextView addressText,
      @NonNull LinearLayout operatorSection,
      @NonNull TextView operatorText,
      @NonNull LinearLayout accessSection,
      @NonNull LinearLayout accessCostSection,
      @NonNull TextView accessCostText,
      @NonNull LinearLayout servicesSection,
      @NonNull TextView servicesText,
      @NonNull LinearLayout scheduleSection,
      @NonNull TextView scheduleHeader,
      @NonNull RecyclerView schedulesRecycler,
      @NonNull LinearLayout ratesSection,
      @NonNull TextView ratesHeader,
      @NonNull RecyclerView ratesRecycler,
      @NonNull LinearLayout tariffsSection,
      @NonNull TextView tariffsHeader,
      @NonNull RecyclerView tariffsRecycler,
      @NonNull LinearLayout photosSection,
      @NonNull RecyclerView photosRecycler,
      @NonNull ConstraintLayout tagsSection,
      @NonNull LinearLayout footerContent,
      @NonNull TextView contactLink) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.unavailableView = unavailableView;
    this.scrollView = scrollView;
    this.mainContent = mainContent;
    this.headerText = headerText;
    this.addressSection = addressSection;
    this.addressText = addressText;
    this.operatorSection = operatorSection;
    this.operatorText = operatorText;
    this.accessSection = accessSection;
    this.accessCostSection = accessCostSection;
    this.accessCostText = accessCostText;
    this.servicesSection = servicesSection;
    this.servicesText = servicesText;
    this.scheduleSection = scheduleSection;
    this.scheduleHeader = scheduleHeader;
    this.schedulesRecycler = schedulesRecycler;
    this.ratesSection = ratesSection;
    this.ratesHeader = ratesHeader;
    this.ratesRecycler = ratesRecycler;
    this.tariffsSection = tariffsSection;
    this.tariffsHeader = tariffsHeader;
    this.tariffsRecycler = tariffsRecycler;
    this.photosSection = photosSection;
    this.photosRecycler = photosRecycler;
    this.tagsSection = tagsSection;
    this.footerContent = footerContent;
    this.contactLink = contactLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabInformation_shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.tabInformation_unavailableView;
      TextView unavailableView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }
      id = R.id.tabInformation_scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tabInformation_mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      id = R.id.tabInformation_headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.tabInformation_addressSection;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.tabInformation_operatorSection;
      LinearLayout operatorSection = ViewBindings.findChildViewById(rootView, id);
      if (operatorSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_operatorText;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }
      id = R.id.tabInformation_accessSection;
      LinearLayout accessSection = ViewBindings.findChildViewById(rootView, id);
      if (accessSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_accessCostSection;
      LinearLayout accessCostSection = ViewBindings.findChildViewById(rootView, id);
      if (accessCostSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_accessCostText;
      TextView accessCostText = ViewBindings.findChildViewById(rootView, id);
      if (accessCostText == null) {
        break missingId;
      }
      id = R.id.tabInformation_servicesSection;
      LinearLayout servicesSection = ViewBindings.findChildViewById(rootView, id);
      if (servicesSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_servicesText;
      TextView servicesText = ViewBindings.findChildViewById(rootView, id);
      if (servicesText == null) {
        break missingId;
      }
      id = R.id.tabInformation_scheduleSection;
      LinearLayout scheduleSection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_scheduleHeader;
      TextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeader == null) {
        break missingId;
      }
      id = R.id.tabInformation_schedulesRecycler;
      RecyclerView schedulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecycler == null) {
        break missingId;
      }
      id = R.id.tabInformation_ratesSection;
      LinearLayout ratesSection = ViewBindings.findChildViewById(rootView, id);
      if (ratesSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_ratesHeader;
      TextView ratesHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratesHeader == null) {
        break missingId;
      }
      id = R.id.tabInformation_ratesRecycler;
      RecyclerView ratesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecycler == null) {
        break missingId;
      }
      id = R.id.tabInformation_tariffsSection;
      LinearLayout tariffsSection = ViewBindings.findChildViewById(rootView, id);
      if (tariffsSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_tariffsHeader;
      TextView tariffsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tariffsHeader == null) {
        break missingId;
      }
      id = R.id.tabInformation_tariffsRecycler;
      RecyclerView tariffsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecycler == null) {
        break missingId;
      }
      id = R.id.tabInformation_photosSection;
      LinearLayout photosSection = ViewBindings.findChildViewById(rootView, id);
      if (photosSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }
      id = R.id.tags_section;
      ConstraintLayout tagsSection = ViewBindings.findChildViewById(rootView, id);
      if (tagsSection == null) {
        break missingId;
      }
      id = R.id.tabInformation_footerContent;
      LinearLayout footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }
      id = R.id.tabInformation_contactLink;
      TextView contactLink = ViewBindings.findChildViewById(rootView, id);
      if (contactLink == null) {
        break missingId;
      }

      return new TabInformationBinding((FrameLayout) rootView, shimmer, unavailableView, scrollView, mainContent, headerText, addressSection, addressText, operatorSection, operatorText, accessSection, accessCostSection, accessCostText, servicesSection, servicesText, scheduleSection, scheduleHeader, schedulesRecycler, ratesSection, ratesHeader, ratesRecycler, tariffsSection, tariffsHeader, tariffsRecycler, photosSection, photosRecycler, tagsSection, footerContent, contactLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
