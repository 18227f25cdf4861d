package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class PlanItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgItemPlansType;
    public final TextView txtItemPlansStatus;
    public final TextView txtItemPlansName;
    public final TextView txtItemPlansDescription;
    public final TextView txtItemPlansPrice;

    public PlanItemBinding(LinearLayout rootView, ImageView imgItemPlansType, TextView txtItemPlansStatus, TextView txtItemPlansName, TextView txtItemPlansDescription, TextView txtItemPlansPrice) {
        this.rootView = rootView;
        this.imgItemPlansType = imgItemPlansType;
        this.txtItemPlansStatus = txtItemPlansStatus;
        this.txtItemPlansName = txtItemPlansName;
        this.txtItemPlansDescription = txtItemPlansDescription;
        this.txtItemPlansPrice = txtItemPlansPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlanItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanItemBinding bind(View rootView) {
        int id;
        id = R.id.img_item_plans_type;
        ImageView imgItemPlansType = ViewBindings.findChildViewById(rootView, id);
        if (imgItemPlansType != null) {
            id = R.id.txt_item_plans_status;
            TextView txtItemPlansStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtItemPlansStatus != null) {
                id = R.id.txt_item_plans_name;
                TextView txtItemPlansName = ViewBindings.findChildViewById(rootView, id);
                if (txtItemPlansName != null) {
                    id = R.id.txt_item_plans_description;
                    TextView txtItemPlansDescription = ViewBindings.findChildViewById(rootView, id);
                    if (txtItemPlansDescription != null) {
                        id = R.id.txt_item_plans_price;
                        TextView txtItemPlansPrice = ViewBindings.findChildViewById(rootView, id);
                        if (txtItemPlansPrice != null) {
                            return new PlanItemBinding((LinearLayout) rootView, imgItemPlansType, txtItemPlansStatus, txtItemPlansName, txtItemPlansDescription, txtItemPlansPrice);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
