/*
 * Shows a small dialog that acts as a tooltip next to an anchor view, with a message taken from
 * the fragment arguments or a fixed fallback text. newInstance puts the anchor in a field and the
 * message in the arguments. onCreateView binds the views and reads the message, and onViewCreated
 * sets the text and then places the dialog window. onStart dims the background and makes the
 * window transparent. Placement measures the tooltip, picks the left or right half of the screen
 * from the anchor's x position, and moves the arrow container to match.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.prinevio.recargaverde.R;

public class CustomTooltipSocketInfoFragment extends DialogFragment {
  @BindView(R.id.root_custom_tooltip)
  public LinearLayout rootCustomTooltip;
  @BindView(R.id.imgContainer)
  public LinearLayout rootImg;
  @BindView(R.id.message_custom_tooltip)
  public TextView message;

  /**
   * Kept only in memory, not in the arguments; a fragment built through the no-argument
   * constructor has it null, and positionTooltip then leaves the window where it is.
   */
  public View anchorView;
  public String messageText;

  public CustomTooltipSocketInfoFragment(View anchorView) {
    this.anchorView = anchorView;
  }
  public CustomTooltipSocketInfoFragment() {
  }
  public static CustomTooltipSocketInfoFragment newInstance(View anchorView, String message) {
    CustomTooltipSocketInfoFragment fragment = new CustomTooltipSocketInfoFragment(anchorView);
    Bundle args = new Bundle();
    args.putString("Message", message);
    fragment.setArguments(args);
    return fragment;
  }

  public final int dpToPx(float dp) {
    // Scales by the display density and truncates; at density 2.0, dpToPx(16) is 32 pixels.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireActivity().getResources().getDisplayMetrics());
  }

  /**
   * Get text passed by arguments
   * */
  public final void readMessageArgument() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      messageText = arguments.getString("Message");
    }
  }
  /**
   * Position the tooltip according to the coordinates and size of the anchor view and move the arrow so that it points at it
   * */
  public final void positionTooltip() {
    if (anchorView == null) {
      return;
    }
    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);
    int indicatorX = location[0];
    int indicatorY = location[1];

    Window window = getDialog().getWindow();
    window.setGravity(Gravity.TOP | Gravity.LEFT);
    WindowManager.LayoutParams params = window.getAttributes();

    // measure(0, 0) uses unspecified specs, which gives the content's natural size, so the
    // measured width and height below reflect the current message.
    rootCustomTooltip.measure(0, 0);
    DisplayMetrics metrics = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    if (indicatorX < (screenWidth / 2)) {
      layoutParams.gravity = Gravity.LEFT;
      layoutParams.leftMargin = dpToPx(16);
      layoutParams.rightMargin = 0;
      rootImg.setLayoutParams(layoutParams);
      int verticalOffset = (rootCustomTooltip.getMeasuredHeight() - 30);

      // With the anchor at (300, 800) and 48 pixels square, and a tooltip measured 200 pixels
      // tall, x = 300 - 36 = 264 and y = 800 - (48 + 170) = 582; the 12 and 30 are raw pixels, not
      // dp.
      params.x = indicatorX - (anchorView.getWidth() - 12);
      params.y = indicatorY - (anchorView.getHeight() + verticalOffset);
    } else {
      layoutParams.gravity = Gravity.RIGHT;
      layoutParams.leftMargin = 0;
      layoutParams.rightMargin = dpToPx(22);
      rootImg.setLayoutParams(layoutParams);
      int verticalOffset = (rootCustomTooltip.getMeasuredHeight() - 30);

      // Right-aligns the tooltip on the anchor: with x = 900, a 400-pixel tooltip, density 2.0 and
      // a 48-pixel anchor, x = 900 - (400 - 40 - 48) = 588.
      params.x = indicatorX - (rootCustomTooltip.getMeasuredWidth() - dpToPx(20) - anchorView.getWidth());
      params.y = indicatorY - (anchorView.getHeight() + verticalOffset);
    }

    window.setAttributes(params);
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.custom_tooltip_socket_info_fragment, container, false);
    ButterKnife.bind(this, view);
    readMessageArgument();
    return view;
  }
  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = 0.2f;
    window.setAttributes(params);
    window.setBackgroundDrawableResource(android.R.color.transparent);
  }
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (messageText == null || "".equals(messageText)) {
      message.setText("Actualmente este cargador se\nencuentra en mantenimiento o\n fuera de servicio");
    } else {
      message.setText(messageText);
    }
    // The text is set before this call because placement measures the tooltip with its current
    // message.
    positionTooltip();
  }


}
