package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class MyPrinevioBenefitsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout headerBackground;
    public final ImageView backButton;
    public final ImageView collectiveIcon;
    public final TextView collectiveTitle;
    public final TextView collectiveDescription;
    public final RecyclerView benefitsRecycler;
    public final ImageView feature1Icon;
    public final TextView feature1Title;
    public final TextView feature1Description;
    public final ImageView feature2Icon;
    public final TextView feature2Title;
    public final TextView feature2Description;
    public final RecyclerView stepBenefitsRecycler;
    public final Button websiteButton;

    public MyPrinevioBenefitsBinding(LinearLayout rootView, FrameLayout headerBackground, ImageView backButton, ImageView collectiveIcon, TextView collectiveTitle, TextView collectiveDescription, RecyclerView benefitsRecycler, ImageView feature1Icon, TextView feature1Title, TextView feature1Description, ImageView feature2Icon, TextView feature2Title, TextView feature2Description, RecyclerView stepBenefitsRecycler, Button websiteButton) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.backButton = backButton;
        this.collectiveIcon = collectiveIcon;
        this.collectiveTitle = collectiveTitle;
        this.collectiveDescription = collectiveDescription;
        this.benefitsRecycler = benefitsRecycler;
        this.feature1Icon = feature1Icon;
        this.feature1Title = feature1Title;
        this.feature1Description = feature1Description;
        this.feature2Icon = feature2Icon;
        this.feature2Title = feature2Title;
        this.feature2Description = feature2Description;
        this.stepBenefitsRecycler = stepBenefitsRecycler;
        this.websiteButton = websiteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyPrinevioBenefitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPrinevioBenefitsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_prinevio_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPrinevioBenefitsBinding bind(View rootView) {
        int id;
        id = R.id.header_background;
        FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
        if (headerBackground != null) {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.collective_icon;
                ImageView collectiveIcon = ViewBindings.findChildViewById(rootView, id);
                if (collectiveIcon != null) {
                    id = R.id.collective_title;
                    TextView collectiveTitle = ViewBindings.findChildViewById(rootView, id);
                    if (collectiveTitle != null) {
                        id = R.id.collective_description;
                        TextView collectiveDescription = ViewBindings.findChildViewById(rootView, id);
                        if (collectiveDescription != null) {
                            id = R.id.benefits_recycler;
                            RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
                            if (benefitsRecycler != null) {
                                id = R.id.feature1_icon;
                                ImageView feature1Icon = ViewBindings.findChildViewById(rootView, id);
                                if (feature1Icon != null) {
                                    id = R.id.feature1_title;
                                    TextView feature1Title = ViewBindings.findChildViewById(rootView, id);
                                    if (feature1Title != null) {
                                        id = R.id.feature1_description;
                                        TextView feature1Description = ViewBindings.findChildViewById(rootView, id);
                                        if (feature1Description != null) {
                                            id = R.id.feature2_icon;
                                            ImageView feature2Icon = ViewBindings.findChildViewById(rootView, id);
                                            if (feature2Icon != null) {
                                                id = R.id.feature2_title;
                                                TextView feature2Title = ViewBindings.findChildViewById(rootView, id);
                                                if (feature2Title != null) {
                                                    id = R.id.feature2_description;
                                                    TextView feature2Description = ViewBindings.findChildViewById(rootView, id);
                                                    if (feature2Description != null) {
                                                        id = R.id.step_benefits_recycler;
                                                        RecyclerView stepBenefitsRecycler = ViewBindings.findChildViewById(rootView, id);
                                                        if (stepBenefitsRecycler != null) {
                                                            id = R.id.website_button;
                                                            Button websiteButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (websiteButton != null) {
                                                                return new MyPrinevioBenefitsBinding((LinearLayout) rootView, headerBackground, backButton, collectiveIcon, collectiveTitle, collectiveDescription, benefitsRecycler, feature1Icon, feature1Title, feature1Description, feature2Icon, feature2Title, feature2Description, stepBenefitsRecycler, websiteButton);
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
