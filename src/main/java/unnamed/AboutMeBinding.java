package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.prinevio.compose.components.avatarcompose.AvatarBridgeComposeView;
import com.prinevio.compose.components.cellmaincompose.CellMainBridgeComposeView;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class AboutMeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AboutMeToolbarBinding toolbar;
    public final AvatarBridgeComposeView profileHeader;
    public final BubbleView completeProfileBubble;
    public final CellMainBridgeComposeView identificationItem;
    public final CellMainBridgeComposeView userCodeItem;
    public final CellMainBridgeComposeView accessItem;
    public final CellMainBridgeComposeView paymentMethodsItem;
    public final CellMainBridgeComposeView vehiclesItem;
    public final CellMainBridgeComposeView rfidCardItem;
    public final TextView cancelAccountLink;

    public AboutMeBinding(LinearLayout rootView, AboutMeToolbarBinding toolbar, AvatarBridgeComposeView profileHeader, BubbleView completeProfileBubble, CellMainBridgeComposeView identificationItem, CellMainBridgeComposeView userCodeItem, CellMainBridgeComposeView accessItem, CellMainBridgeComposeView paymentMethodsItem, CellMainBridgeComposeView vehiclesItem, CellMainBridgeComposeView rfidCardItem, TextView cancelAccountLink) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profileHeader = profileHeader;
        this.completeProfileBubble = completeProfileBubble;
        this.identificationItem = identificationItem;
        this.userCodeItem = userCodeItem;
        this.accessItem = accessItem;
        this.paymentMethodsItem = paymentMethodsItem;
        this.vehiclesItem = vehiclesItem;
        this.rfidCardItem = rfidCardItem;
        this.cancelAccountLink = cancelAccountLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutMeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutMeBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            AboutMeToolbarBinding toolbar = AboutMeToolbarBinding.bind(toolbarView);
            id = R.id.profile_header;
            AvatarBridgeComposeView profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader != null) {
                id = R.id.complete_profile_bubble;
                BubbleView completeProfileBubble = ViewBindings.findChildViewById(rootView, id);
                if (completeProfileBubble != null) {
                    id = R.id.identification_item;
                    CellMainBridgeComposeView identificationItem = ViewBindings.findChildViewById(rootView, id);
                    if (identificationItem != null) {
                        id = R.id.user_code_item;
                        CellMainBridgeComposeView userCodeItem = ViewBindings.findChildViewById(rootView, id);
                        if (userCodeItem != null) {
                            id = R.id.access_item;
                            CellMainBridgeComposeView accessItem = ViewBindings.findChildViewById(rootView, id);
                            if (accessItem != null) {
                                id = R.id.payment_methods_item;
                                CellMainBridgeComposeView paymentMethodsItem = ViewBindings.findChildViewById(rootView, id);
                                if (paymentMethodsItem != null) {
                                    id = R.id.vehicles_item;
                                    CellMainBridgeComposeView vehiclesItem = ViewBindings.findChildViewById(rootView, id);
                                    if (vehiclesItem != null) {
                                        id = R.id.rfid_card_item;
                                        CellMainBridgeComposeView rfidCardItem = ViewBindings.findChildViewById(rootView, id);
                                        if (rfidCardItem != null) {
                                            id = R.id.cancel_account_link;
                                            TextView cancelAccountLink = ViewBindings.findChildViewById(rootView, id);
                                            if (cancelAccountLink != null) {
                                                return new AboutMeBinding((LinearLayout) rootView, toolbar, profileHeader, completeProfileBubble, identificationItem, userCodeItem, accessItem, paymentMethodsItem, vehiclesItem, rfidCardItem, cancelAccountLink);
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
