/*
 * Builds a typed holder for the fragment_more_mobility layout, so callers reach its views through
 * final fields instead of repeated id lookups. inflate creates the view tree and hands its root to
 * bind. bind looks up each required id under that root in a fixed order, wraps the four included
 * items in their own IncludedLayoutBinding, and passes everything to the constructor. When built
 * by bind, every field is non-null. If any id is absent, bind throws NullPointerException naming
 * the first missing id instead of returning a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.relex.circleindicator.CircleIndicator3;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout only at the final return, so a
   * root of another type fails with ClassCastException after all lookups have passed.
   */
  public final ConstraintLayout rootView;

  /**
   * The four included items are held as IncludedLayoutBinding objects, each built from its own
   * view inside bind, rather than as raw views.
   */
  public final IncludedLayoutBinding firstIncludedItem;

  public final IncludedLayoutBinding secondIncludedItem;

  public final IncludedLayoutBinding thirdIncludedItem;

  public final IncludedLayoutBinding fourthIncludedItem;

  public final View separatorView;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final ViewPager2 bannerPager;

  public final CircleIndicator3 pageIndicator;

  public final TextView firstTitleText;

  public final TextView secondTitleText;

  public final RecyclerView recyclerView;

  public final TextView firstCaptionText;

  public final TextView secondCaptionText;

  public final ShimmerFrameLayout firstShimmerLayout;

  public final ShimmerFrameLayout secondShimmerLayout;

  public final View firstPlaceholderView;

  public final View secondPlaceholderView;

  public final View thirdPlaceholderView;

  /**
   * Stores the given references without checks. Only bind guarantees that none of them is null, so
   * direct callers must supply the full set themselves.
   */
  public CarouselLayoutBinding(ConstraintLayout rootView,
      IncludedLayoutBinding firstIncludedItem, IncludedLayoutBinding secondIncludedItem,
      IncludedLayoutBinding thirdIncludedItem, IncludedLayoutBinding fourthIncludedItem,
      View separatorView, CardView cardView, LinearLayout contentLayout,
      ViewPager2 bannerPager, CircleIndicator3 pageIndicator, TextView firstTitleText,
      TextView secondTitleText, RecyclerView recyclerView, TextView firstCaptionText,
      TextView secondCaptionText, ShimmerFrameLayout firstShimmerLayout,
      ShimmerFrameLayout secondShimmerLayout, View firstPlaceholderView,
      View secondPlaceholderView, View thirdPlaceholderView) {
    this.rootView = rootView;
    this.firstIncludedItem = firstIncludedItem;
    this.secondIncludedItem = secondIncludedItem;
    this.thirdIncludedItem = thirdIncludedItem;
    this.fourthIncludedItem = fourthIncludedItem;
    this.separatorView = separatorView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.bannerPager = bannerPager;
    this.pageIndicator = pageIndicator;
    this.firstTitleText = firstTitleText;
    this.secondTitleText = secondTitleText;
    this.recyclerView = recyclerView;
    this.firstCaptionText = firstCaptionText;
    this.secondCaptionText = secondCaptionText;
    this.firstShimmerLayout = firstShimmerLayout;
    this.secondShimmerLayout = secondShimmerLayout;
    this.firstPlaceholderView = firstPlaceholderView;
    this.secondPlaceholderView = secondPlaceholderView;
    this.thirdPlaceholderView = thirdPlaceholderView;
  }

  /**
   * Returns the same ConstraintLayout stored at construction, as ViewBinding requires of getRoot.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout parameters and the call
    // returns the inflated root rather than parent. The root is then added by hand, so passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_more_mobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths bind the same root, so a missing id fails here exactly as in a direct bind call.
    return bind(root);
  }

  public static CarouselLayoutBinding bind(View rootView) {
    // Set before every lookup and never reset, so after a break it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block. Success returns from inside it, so
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.first_included_item;
      View firstIncludedItem = ViewBindings.findChildViewById(rootView, id);
      if (firstIncludedItem == null) {
        break missingId;
      }
      // The included view is bound at once, before the later ids are checked. Any exception from
      // IncludedLayoutBinding.bind therefore propagates before those checks run.
      IncludedLayoutBinding binding_firstIncludedItem = IncludedLayoutBinding.bind(firstIncludedItem);

      id = R.id.second_included_item;
      View secondIncludedItem = ViewBindings.findChildViewById(rootView, id);
      if (secondIncludedItem == null) {
        break missingId;
      }
      IncludedLayoutBinding binding_secondIncludedItem = IncludedLayoutBinding.bind(secondIncludedItem);

      id = R.id.third_included_item;
      View thirdIncludedItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdIncludedItem == null) {
        break missingId;
      }
      IncludedLayoutBinding binding_thirdIncludedItem = IncludedLayoutBinding.bind(thirdIncludedItem);

      id = R.id.fourth_included_item;
      View fourthIncludedItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthIncludedItem == null) {
        break missingId;
      }
      IncludedLayoutBinding binding_fourthIncludedItem = IncludedLayoutBinding.bind(fourthIncludedItem);

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.card_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of an unrelated class at this id throws ClassCastException instead of the missing-id
      // error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.first_title_text;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.second_title_text;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.first_caption_text;
      TextView firstCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstCaptionText == null) {
        break missingId;
      }

      id = R.id.second_caption_text;
      TextView secondCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondCaptionText == null) {
        break missingId;
      }

      id = R.id.first_shimmer_layout;
      ShimmerFrameLayout firstShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmerLayout == null) {
        break missingId;
      }

      id = R.id.second_shimmer_layout;
      ShimmerFrameLayout secondShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmerLayout == null) {
        break missingId;
      }

      id = R.id.first_placeholder_view;
      // The three placeholders are kept as plain View, so any view class at these ids is accepted.
      View firstPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceholderView == null) {
        break missingId;
      }

      id = R.id.second_placeholder_view;
      View secondPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceholderView == null) {
        break missingId;
      }

      id = R.id.third_placeholder_view;
      View thirdPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceholderView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Arguments are positional and must follow
      // the constructor's parameter order, since many share a type and a swap would still compile.
      return new CarouselLayoutBinding((ConstraintLayout) rootView, binding_firstIncludedItem,
          binding_secondIncludedItem, binding_thirdIncludedItem, binding_fourthIncludedItem,
          separatorView, cardView, contentLayout, bannerPager, pageIndicator, firstTitleText,
          secondTitleText, recyclerView, firstCaptionText, secondCaptionText, firstShimmerLayout,
          secondShimmerLayout, firstPlaceholderView, secondPlaceholderView, thirdPlaceholderView);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if card_view
    // is absent, the first six lookups pass, id holds R.id.card_view, and the message ends in
    // id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing id in lookup order is reported, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
