/*
 * Shows a dialog tooltip next to an anchor view, with a message from the arguments or a default
 * string. newInstance stores the message in the argument bundle. onCreateView inflates the binding
 * and reads the arguments, and onViewCreated then sets the text and calls updatePosition, which
 * moves the dialog window relative to the anchor's on-screen location. onStart dims the screen
 * behind the dialog lightly and makes the window background transparent. updatePosition and
 * applyGravity dereference binding, so they only work after onCreateView has run.
 */
package com.prinevio.azkarga.presentation.screen.map.utils;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import es.prinevio.recargaverde.R;
import unnamed.TooltipDiscountLabelBinding;
import androidx.annotation.Nullable;

public class CustomTooltipDiscountLabelFragment extends DialogFragment {

    public String message;
    public boolean shouldCenter;
    public boolean anchoredBottom;
    public TooltipDiscountLabelBinding binding;
    public View anchor;
    /**
     * The cast truncates toward zero, so 20 dp at density 2.625 gives 52.5 and becomes 52; it
     * needs an attached activity.
     */
    public final int dpToPx (float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  this.getActivity().getResources().getDisplayMetrics());
    }

    public CustomTooltipDiscountLabelFragment() {
        // Used by the framework when the fragment is recreated. The anchor is then null.
    }

    public CustomTooltipDiscountLabelFragment(View anchorView) {
        this.anchor = anchorView;
    }

    /**
     * The keys must match the ones newInstance writes. newInstance only writes "Message", so
     * shouldCenter and anchoredBottom stay false unless the caller adds them, because getBoolean
     * returns false for a missing key.
     */
    private void readArguments () {
        Bundle bundle = getArguments();

        if (bundle != null) {
            message = bundle.getString("Message");
            shouldCenter = bundle.getBoolean("ShouldCenter");
            anchoredBottom = bundle.getBoolean("AnchoredBottom");

        }
    }

    public static CustomTooltipDiscountLabelFragment newInstance (View anchor, String message) {
        CustomTooltipDiscountLabelFragment fragment = new CustomTooltipDiscountLabelFragment(anchor);
        Bundle bundle = new Bundle();
        bundle.putString("Message", message);

        fragment.setArguments(bundle);
        return fragment;
    }

    public final void updatePosition () {
        // After recreation through the no-argument constructor there is no anchor, so the window
        // keeps its default position.
        if (anchor == null) {
            return;
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];

        // If needed, align the arrow horizontally to the anchor's side of the screen
        if (shouldCenter) {
            int anchorWidth = anchor.getWidth();
            int anchorCenterX = x + anchorWidth / 2;

            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            // With a screen width of 1080, a center below 270 gives START and one above 810 gives
            // END; an anchor at x=100 that is 80 wide has its center at 140, so it gets START.
            if (anchorCenterX < screenWidth / 4) {
                applyGravity(Gravity.START);
            } else if (anchorCenterX > (3 * screenWidth / 4)) {
                applyGravity(Gravity.END);
            } else {
                applyGravity(Gravity.CENTER_HORIZONTAL);
            }
        }

        // Compute position
        Window window = getDialog().getWindow();
        // TOP|LEFT makes layoutParams.x and y offsets from the screen's top-left corner, which
        // matches getLocationOnScreen.
        window.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both specs are UNSPECIFIED with size 0, so the container reports its natural size and
        // getMeasuredWidth/Height hold valid values before layout.
        binding.tooltipContainer.measure(0, 0);
        if (anchoredBottom) {
            binding.bottomArrowView.setVisibility(View.VISIBLE);
            binding.arrowView.setVisibility(View.GONE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int arrowHeight = binding.tooltipContainer.getMeasuredHeight() - 30;
            // An anchor in the left half places the tooltip starting near it; one in the right
            // half shifts the tooltip left by its own width, less 20 dp and the anchor width.
            if (x < width/2) {
                layoutParams.x = x - (anchor.getWidth() - 12);
            } else {
                layoutParams.x = x - (binding.tooltipContainer.getMeasuredWidth() - dpToPx(20) - anchor.getWidth());
            }
            // Places the tooltip above the anchor: with y=900, anchor height 60 and measured
            // height 200, arrowHeight is 170 and y becomes 900-230=670.
            layoutParams.y = y - (anchor.getHeight() + arrowHeight);
            window.setAttributes(layoutParams);
        } else {
            // For an anchor at x=400 that is 100 wide, x becomes 400+50-90=360, with the window 10
            // px above the anchor's top.
            layoutParams.x = x + (anchor.getWidth() / 2) - (90);
            layoutParams.y = y - 10;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * The params object is always read from the top arrow (its parent must be a LinearLayout) and
     * then handed to whichever arrow is in use, so in bottom mode both arrows share one params
     * object.
     */
    public final void applyGravity (int gravity) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.arrowView.getLayoutParams();
        layoutParams.gravity = gravity;
        if (anchoredBottom) {
            binding.bottomArrowView.setLayoutParams(layoutParams);
        } else {
            binding.arrowView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TooltipDiscountLabelBinding.inflate(inflater, container, false);

        // Runs before onViewCreated, so message is already set when the text is chosen.
        readArguments();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params    = window.getAttributes();
        params.dimAmount = 0.2f;
        window.setAttributes(params);
        // With a transparent background, only the tooltip layout shows over the 0.2 dim.
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Null or empty both fall back to the default discount text.
        if( message == null || "".equals(message) ){
            binding.messageText.setText(this.getString(R.string.discount_tooltip_default));
        }else{
            binding.messageText.setText(message);
        }
        updatePosition();
    }
}
