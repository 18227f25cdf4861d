package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.compose.components.chartscompose.BarChartBridgeCompose;
import es.prinevio.recargaverde.R;

/**
 * View binding for consumption_card (a merge layout inflated into ConsumptionCard): the totals,
 * the energy/cost toggle, the bar chart and the collective row. Toggle and Collective bind the
 * included consumption_toggle and consumption_collective.
 */
public final class ConsumptionBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView totalRechargedText;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final Group costGroup;

  @NonNull
  public final FrameLayout toggleContainer;

  @NonNull
  public final Toggle toggle;

  @NonNull
  public final BarChartBridgeCompose barChart;

  @NonNull
  public final FrameLayout collectiveContainer;

  @NonNull
  public final Collective collective;

  private ConsumptionBinding(@NonNull ViewGroup rootView, @NonNull TextView totalRechargedText,
      @NonNull TextView totalCostText, @NonNull Group costGroup, @NonNull FrameLayout toggleContainer,
      @NonNull Toggle toggle, @NonNull BarChartBridgeCompose barChart,
      @NonNull FrameLayout collectiveContainer, @NonNull Collective collective) {
    this.rootView = rootView;
    this.totalRechargedText = totalRechargedText;
    this.totalCostText = totalCostText;
    this.costGroup = costGroup;
    this.toggleContainer = toggleContainer;
    this.toggle = toggle;
    this.barChart = barChart;
    this.collectiveContainer = collectiveContainer;
    this.collective = collective;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge, so parent is required and always receives the views. */
  @NonNull
  public static ConsumptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    inflater.inflate(R.layout.consumption_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsumptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consumption_total_recharged_text;
      TextView totalRechargedText = ViewBindings.findChildViewById(rootView, id);
      if (totalRechargedText == null) {
        break missingId;
      }
      id = R.id.consumption_total_cost_text;
      TextView totalCostText = ViewBindings.findChildViewById(rootView, id);
      if (totalCostText == null) {
        break missingId;
      }
      id = R.id.consumption_cost_group;
      Group costGroup = ViewBindings.findChildViewById(rootView, id);
      if (costGroup == null) {
        break missingId;
      }
      id = R.id.consumption_toggle_container;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }
      id = R.id.consumption_toggle;
      View toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }
      id = R.id.consumption_bar_chart;
      BarChartBridgeCompose barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }
      id = R.id.consumption_collective_container;
      FrameLayout collectiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectiveContainer == null) {
        break missingId;
      }
      id = R.id.consumption_collective;
      View collective = rootView.findViewById(id);
      if (collective == null) {
        break missingId;
      }
      return new ConsumptionBinding((ViewGroup) rootView, totalRechargedText, totalCostText, costGroup,
          toggleContainer, Toggle.bind(toggle), barChart, collectiveContainer, Collective.bind(collective));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** consumption_toggle: the indicator slides between the energy (start) and cost (end) halves. */
  public static final class Toggle implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final View toggleButton;

    private Toggle(@NonNull ConstraintLayout rootView, @NonNull View indicator, @NonNull View toggleButton) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Toggle bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.consumption_toggle_indicator;
        View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }
        id = R.id.consumption_toggle_button;
        View toggleButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleButton == null) {
          break missingId;
        }
        return new Toggle((ConstraintLayout) rootView, indicator, toggleButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** consumption_collective: the collective's icon and balance. */
  public static final class Collective implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView balanceText;

    private Collective(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView balanceText) {
      this.rootView = rootView;
      this.icon = icon;
      this.balanceText = balanceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Collective bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.consumption_collective_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }
        id = R.id.consumption_collective_balance_text;
        TextView balanceText = ViewBindings.findChildViewById(rootView, id);
        if (balanceText == null) {
          break missingId;
        }
        return new Collective((LinearLayout) rootView, icon, balanceText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
