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

/**
 * View binding of item_promotion: one of the user's promotions (icon, title, subtitle, who it applies to, conditions link).
 */
public final class ItemPromotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgItemPromotion;
    @NonNull
    public final TextView txtTitlePromo;
    @NonNull
    public final TextView txtSubTitlePromo;
    @NonNull
    public final TextView txtAplicablePromo;
    @NonNull
    public final TextView txtConditions;

    private ItemPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemPromotion, @NonNull TextView txtTitlePromo, @NonNull TextView txtSubTitlePromo, @NonNull TextView txtAplicablePromo, @NonNull TextView txtConditions) {
        this.rootView = rootView;
        this.imgItemPromotion = imgItemPromotion;
        this.txtTitlePromo = txtTitlePromo;
        this.txtSubTitlePromo = txtSubTitlePromo;
        this.txtAplicablePromo = txtAplicablePromo;
        this.txtConditions = txtConditions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_item_promotion;
            ImageView imgItemPromotion = ViewBindings.findChildViewById(rootView, id);
            if (imgItemPromotion == null) {
                break missingId;
            }

            id = R.id.txt_title_promo;
            TextView txtTitlePromo = ViewBindings.findChildViewById(rootView, id);
            if (txtTitlePromo == null) {
                break missingId;
            }

            id = R.id.txt_sub_title_promo;
            TextView txtSubTitlePromo = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitlePromo == null) {
                break missingId;
            }

            id = R.id.txt_aplicable_promo;
            TextView txtAplicablePromo = ViewBindings.findChildViewById(rootView, id);
            if (txtAplicablePromo == null) {
                break missingId;
            }

            id = R.id.txt_conditions;
            TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtConditions == null) {
                break missingId;
            }

            return new ItemPromotionBinding((LinearLayout) rootView, imgItemPromotion, txtTitlePromo, txtSubTitlePromo, txtAplicablePromo, txtConditions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
