/*
 * Holds the views of a data-binding layout in two disjoint groups of final fields: 34 generic
 * buttons, guidelines, images, layouts and texts, and 16 named dashboard views. Each constructor
 * fills one group from its arguments and sets every field of the other group to null. A caller
 * must therefore know which constructor built the instance before reading a field. inflate
 * inflates R.layout.dashboard and wraps the root in DashboardBindingImpl, so the group that is
 * filled depends on the constructor that class chains to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import es.prinevio.recargaverde.R;

public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * The generic views from here through textEight are set only by the first constructor and are
   * null under the second.
   */
  public final Button buttonOne;

  public final Button buttonTwo;

  public final Button buttonThree;

  public final Button buttonFour;

  public final Button buttonFive;

  public final Button buttonSix;

  /**
   * Guidelines are invisible anchors that ConstraintLayout children are positioned against; they
   * draw nothing themselves.
   */
  public final Guideline guidelineOne;

  public final Guideline guidelineTwo;

  public final Guideline guidelineThree;

  public final Guideline guidelineFour;

  public final Guideline guidelineFive;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageSix;

  public final ImageView imageSeven;

  public final ImageView imageEight;

  public final ImageView imageNine;

  public final ImageView imageTen;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutFive;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  // Views of the dashboard layout, read by DashboardActivity.
  public final View topBar;

  /**
   * This is the binding of an included header layout rather than a single view, so its children
   * are reached through its own fields.
   */
  public final HeaderDashboardBinding header;

  public final LinearLayout loadingContainer;

  /**
   * This container comes from the Facebook shimmer library, which draws an animated shimmer over
   * its children.
   */
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is another nested binding of an included layout, not a single view.
   */
  public final DashboardShimmerBinding shimmerContent;

  public final TextView emptyState;

  public final LinearLayout contentContainer;

  public final LinearLayout estimatedAtHomeContainer;

  public final TextView estimatedAtHomeLink;

  public final ConstraintLayout consumptionCard;

  public final ConstraintLayout cardCost;

  public final ConstraintLayout savingsCard;

  public final ConstraintLayout cardRecharges;

  public final ConstraintLayout cardSustainability;

  public final FrameLayout heatMapContainer;

  public final LinearLayout viewSnack;

  /**
   * Fills the 34 generic view fields in argument order and nulls the 16 dashboard fields.
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour, Button buttonFive,
      Button buttonSix, Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
      Guideline guidelineFour, Guideline guidelineFive, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ImageView imageSeven, ImageView imageEight, ImageView imageNine, ImageView imageTen,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
      ConstraintLayout layoutFour, ConstraintLayout layoutFive, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    // Java requires every final field to be assigned exactly once in each constructor. The fields
    // this constructor has no argument for must therefore be set to null explicitly, or the class
    // does not compile.
    this.topBar = null;
    this.header = null;
    this.loadingContainer = null;
    this.shimmerLayout = null;
    this.shimmerContent = null;
    this.emptyState = null;
    this.contentContainer = null;
    this.estimatedAtHomeContainer = null;
    this.estimatedAtHomeLink = null;
    this.consumptionCard = null;
    this.cardCost = null;
    this.savingsCard = null;
    this.cardRecharges = null;
    this.cardSustainability = null;
    this.heatMapContainer = null;
    this.viewSnack = null;
  }

  /**
   * Constructor for the dashboard layout; the generic views above stay null.
   */
  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, View topBar,
      HeaderDashboardBinding header, LinearLayout loadingContainer, ShimmerFrameLayout shimmerLayout,
      DashboardShimmerBinding shimmerContent, TextView emptyState, LinearLayout contentContainer,
      LinearLayout estimatedAtHomeContainer, TextView estimatedAtHomeLink,
      ConstraintLayout consumptionCard, ConstraintLayout cardCost, ConstraintLayout savingsCard,
      ConstraintLayout cardRecharges, ConstraintLayout cardSustainability,
      FrameLayout heatMapContainer, LinearLayout viewSnack) {
    super(_bindingComponent, _root, _localFieldCount);
    // The same rule applies in reverse: the 34 generic fields have no argument here and are nulled
    // so that every final field is assigned.
    this.buttonOne = null;
    this.buttonTwo = null;
    this.buttonThree = null;
    this.buttonFour = null;
    this.buttonFive = null;
    this.buttonSix = null;
    this.guidelineOne = null;
    this.guidelineTwo = null;
    this.guidelineThree = null;
    this.guidelineFour = null;
    this.guidelineFive = null;
    this.imageOne = null;
    this.imageTwo = null;
    this.imageThree = null;
    this.imageFour = null;
    this.imageFive = null;
    this.imageSix = null;
    this.imageSeven = null;
    this.imageEight = null;
    this.imageNine = null;
    this.imageTen = null;
    this.layoutOne = null;
    this.layoutTwo = null;
    this.layoutThree = null;
    this.layoutFour = null;
    this.layoutFive = null;
    this.textOne = null;
    this.textTwo = null;
    this.textThree = null;
    this.textFour = null;
    this.textFive = null;
    this.textSix = null;
    this.textSeven = null;
    this.textEight = null;
    this.topBar = topBar;
    this.header = header;
    this.loadingContainer = loadingContainer;
    this.shimmerLayout = shimmerLayout;
    this.shimmerContent = shimmerContent;
    this.emptyState = emptyState;
    this.contentContainer = contentContainer;
    this.estimatedAtHomeContainer = estimatedAtHomeContainer;
    this.estimatedAtHomeLink = estimatedAtHomeLink;
    this.consumptionCard = consumptionCard;
    this.cardCost = cardCost;
    this.savingsCard = savingsCard;
    this.cardRecharges = cardRecharges;
    this.cardSustainability = cardSustainability;
    this.heatMapContainer = heatMapContainer;
    this.viewSnack = viewSnack;
  }

  /**
   * Passes a null binding component and inflates with no parent and without attaching. Because
   * there is no parent, the layout_ attributes on the layout's root element are not turned into
   * LayoutParams, and the caller must place the returned root itself.
   */
  public static DashboardBinding inflate(LayoutInflater inflater) {
    return new DashboardBindingImpl(null, inflater.inflate(R.layout.dashboard, null, false));
  }
}
