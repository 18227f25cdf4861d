package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of fragment_rfid_card: the user's RFID cards (usable and blocked), the in-stock banner and the request and add rows.
 */
public final class FragmentRfidCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarRfidBinding toolbar;
    @NonNull
    public final BannerRfidInStockBinding inStockBanner;
    @NonNull
    public final TextView cardsTitle;
    @NonNull
    public final LinearLayout cardsLayout;
    @NonNull
    public final LinearLayout cardsContainer;
    @NonNull
    public final LinearLayout blockedCardsContainer;
    @NonNull
    public final ItemRfidAddCardBinding addCardItem;
    @NonNull
    public final LayoutRfidRequestCardBinding requestCardLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button homeButton;

    private FragmentRfidCardBinding(@NonNull LinearLayout rootView, @NonNull ToolbarRfidBinding toolbar, @NonNull BannerRfidInStockBinding inStockBanner, @NonNull TextView cardsTitle, @NonNull LinearLayout cardsLayout, @NonNull LinearLayout cardsContainer, @NonNull LinearLayout blockedCardsContainer, @NonNull ItemRfidAddCardBinding addCardItem, @NonNull LayoutRfidRequestCardBinding requestCardLayout, @NonNull LinearLayout emptyLayout, @NonNull Button retryButton, @NonNull Button homeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inStockBanner = inStockBanner;
        this.cardsTitle = cardsTitle;
        this.cardsLayout = cardsLayout;
        this.cardsContainer = cardsContainer;
        this.blockedCardsContainer = blockedCardsContainer;
        this.addCardItem = addCardItem;
        this.requestCardLayout = requestCardLayout;
        this.emptyLayout = emptyLayout;
        this.retryButton = retryButton;
        this.homeButton = homeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRfidCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRfidCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rfid_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRfidCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarRfidBinding toolbar = ToolbarRfidBinding.bind(toolbarView);

            id = R.id.in_stock_banner;
            View inStockBannerView = ViewBindings.findChildViewById(rootView, id);
            if (inStockBannerView == null) {
                break missingId;
            }
            BannerRfidInStockBinding inStockBanner = BannerRfidInStockBinding.bind(inStockBannerView);

            id = R.id.cards_title;
            TextView cardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardsTitle == null) {
                break missingId;
            }

            id = R.id.cards_layout;
            LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardsLayout == null) {
                break missingId;
            }

            id = R.id.cards_container;
            LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardsContainer == null) {
                break missingId;
            }

            id = R.id.blocked_cards_container;
            LinearLayout blockedCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (blockedCardsContainer == null) {
                break missingId;
            }

            id = R.id.add_card_item;
            View addCardItemView = ViewBindings.findChildViewById(rootView, id);
            if (addCardItemView == null) {
                break missingId;
            }
            ItemRfidAddCardBinding addCardItem = ItemRfidAddCardBinding.bind(addCardItemView);

            id = R.id.request_card_layout;
            View requestCardLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (requestCardLayoutView == null) {
                break missingId;
            }
            LayoutRfidRequestCardBinding requestCardLayout = LayoutRfidRequestCardBinding.bind(requestCardLayoutView);

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.home_button;
            Button homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            return new FragmentRfidCardBinding((LinearLayout) rootView, toolbar, inStockBanner, cardsTitle, cardsLayout, cardsContainer, blockedCardsContainer, addCardItem, requestCardLayout, emptyLayout, retryButton, homeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
