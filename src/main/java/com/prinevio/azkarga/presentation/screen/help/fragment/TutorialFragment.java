package com.prinevio.azkarga.presentation.screen.help.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinevio.azkarga.R;

/**
 * The walkthrough over the map (MainActivity.showTutorial): the map dimmed with the menu button
 * at the top right left clear (FocusSeventhTipView) and the tip text. A tap closes it through
 * the activity's back handling, which pops it from the screen stack.
 */
public class TutorialFragment extends Fragment {

    public static final String ARG_ONBOARDING = "onboarding";

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    /** Shown right after sign-up (result 5432); only the text differs. */
    public static TutorialFragment newOnboardingInstance(boolean onboarding) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ONBOARDING, onboarding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(new FocusSeventhTipView(requireContext(), null));
        TextView tip = new TextView(requireContext());
        boolean onboarding = getArguments() != null && getArguments().getBoolean(ARG_ONBOARDING);
        tip.setText(onboarding ? R.string.tutorial_tip_onboarding : R.string.tutorial_tip_menu);
        tip.setTextColor(0xFFFFFFFF);
        tip.setGravity(Gravity.CENTER);
        int padding = (int) FocusSeventhTipView.dpToPx(requireContext(), 32);
        tip.setPadding(padding, padding, padding, padding);
        root.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setClickable(true);
        root.setOnClickListener(v -> requireActivity().onBackPressed());
        return root;
    }
}
