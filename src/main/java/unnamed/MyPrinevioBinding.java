package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class MyPrinevioBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MyPrinevioToolbarBinding toolbar;
    public final ImageView collectiveLogo;
    public final LinearLayout balanceSection;
    public final TextView balanceLabel;
    public final TextView balanceValue;
    public final TextView balanceUnit;
    public final LinearLayout joinSection;
    public final ImageView joinIcon;
    public final LinearLayout percentageSection;
    public final TextView percentageText;
    public final LinearLayout subscriptionSection;
    public final TextView subscriptionText;
    public final LinearLayout discountSection;
    public final TextView discountText;
    public final LinearLayout detailsToggle;
    public final ImageView detailsArrow;
    public final TextView detailsText;
    public final Button manageButton;
    public final Button conditionsButton;

    public MyPrinevioBinding(RelativeLayout rootView, MyPrinevioToolbarBinding toolbar, ImageView collectiveLogo, LinearLayout balanceSection, TextView balanceLabel, TextView balanceValue, TextView balanceUnit, LinearLayout joinSection, ImageView joinIcon, LinearLayout percentageSection, TextView percentageText, LinearLayout subscriptionSection, TextView subscriptionText, LinearLayout discountSection, TextView discountText, LinearLayout detailsToggle, ImageView detailsArrow, TextView detailsText, Button manageButton, Button conditionsButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.collectiveLogo = collectiveLogo;
        this.balanceSection = balanceSection;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.balanceUnit = balanceUnit;
        this.joinSection = joinSection;
        this.joinIcon = joinIcon;
        this.percentageSection = percentageSection;
        this.percentageText = percentageText;
        this.subscriptionSection = subscriptionSection;
        this.subscriptionText = subscriptionText;
        this.discountSection = discountSection;
        this.discountText = discountText;
        this.detailsToggle = detailsToggle;
        this.detailsArrow = detailsArrow;
        this.detailsText = detailsText;
        this.manageButton = manageButton;
        this.conditionsButton = conditionsButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MyPrinevioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPrinevioBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_prinevio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPrinevioBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            MyPrinevioToolbarBinding toolbar = MyPrinevioToolbarBinding.bind(toolbarView);
            id = R.id.collective_logo;
            ImageView collectiveLogo = ViewBindings.findChildViewById(rootView, id);
            if (collectiveLogo != null) {
                id = R.id.balance_section;
                LinearLayout balanceSection = ViewBindings.findChildViewById(rootView, id);
                if (balanceSection != null) {
                    id = R.id.balance_label;
                    TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
                    if (balanceLabel != null) {
                        id = R.id.balance_value;
                        TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
                        if (balanceValue != null) {
                            id = R.id.balance_unit;
                            TextView balanceUnit = ViewBindings.findChildViewById(rootView, id);
                            if (balanceUnit != null) {
                                id = R.id.join_section;
                                LinearLayout joinSection = ViewBindings.findChildViewById(rootView, id);
                                if (joinSection != null) {
                                    id = R.id.join_icon;
                                    ImageView joinIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (joinIcon != null) {
                                        id = R.id.percentage_section;
                                        LinearLayout percentageSection = ViewBindings.findChildViewById(rootView, id);
                                        if (percentageSection != null) {
                                            id = R.id.percentage_text;
                                            TextView percentageText = ViewBindings.findChildViewById(rootView, id);
                                            if (percentageText != null) {
                                                id = R.id.subscription_section;
                                                LinearLayout subscriptionSection = ViewBindings.findChildViewById(rootView, id);
                                                if (subscriptionSection != null) {
                                                    id = R.id.subscription_text;
                                                    TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subscriptionText != null) {
                                                        id = R.id.discount_section;
                                                        LinearLayout discountSection = ViewBindings.findChildViewById(rootView, id);
                                                        if (discountSection != null) {
                                                            id = R.id.discount_text;
                                                            TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                            if (discountText != null) {
                                                                id = R.id.details_toggle;
                                                                LinearLayout detailsToggle = ViewBindings.findChildViewById(rootView, id);
                                                                if (detailsToggle != null) {
                                                                    id = R.id.details_arrow;
                                                                    ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
                                                                    if (detailsArrow != null) {
                                                                        id = R.id.details_text;
                                                                        TextView detailsText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (detailsText != null) {
                                                                            id = R.id.manage_button;
                                                                            Button manageButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (manageButton != null) {
                                                                                id = R.id.conditions_button;
                                                                                Button conditionsButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (conditionsButton != null) {
                                                                                    return new MyPrinevioBinding((RelativeLayout) rootView, toolbar, collectiveLogo, balanceSection, balanceLabel, balanceValue, balanceUnit, joinSection, joinIcon, percentageSection, percentageText, subscriptionSection, subscriptionText, discountSection, discountText, detailsToggle, detailsArrow, detailsText, manageButton, conditionsButton);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
