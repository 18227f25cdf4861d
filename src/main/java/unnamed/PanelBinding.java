package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final Button actionButton;
	public final ImageView firstIcon;
	public final LinearLayout firstContainer;
	public final ConstraintLayout contentLayout;
	public final ImageView secondIcon;
	public final LinearLayout secondContainer;
	public final ScrollView scrollView;
	public final TextView subtitleText;
	public final TextView titleText;

	/**
	 * Parameter order differs from the field order: icons come before containers, and title comes
	 * before subtitle.
	 */
	public PanelBinding(
		ConstraintLayout rootView,
		Button actionButton,
		ImageView firstIcon,
		ImageView secondIcon,
		LinearLayout firstContainer,
		LinearLayout secondContainer,
		ConstraintLayout contentLayout,
		ScrollView scrollView,
		TextView titleText,
		TextView subtitleText
	) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.firstContainer = firstContainer;
		this.secondContainer = secondContainer;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public static PanelBinding bind(View view) {
		// id always holds the last id looked up, so the exception names the first missing view.
		// The root is never looked up, so it is never the one reported.
		int id = R.id.action_button;
		Button actionButton = (Button) ViewLookup.findChildViewById(view, id);
		if (actionButton != null) {
			id = R.id.first_icon;
			ImageView firstIcon = (ImageView) ViewLookup.findChildViewById(view, id);
			if (firstIcon != null) {
				id = R.id.second_icon;
				ImageView secondIcon = (ImageView) ViewLookup.findChildViewById(view, id);
				if (secondIcon != null) {
					id = R.id.first_container;
					LinearLayout firstContainer = (LinearLayout) ViewLookup.findChildViewById(view, id);
					if (firstContainer != null) {
						id = R.id.second_container;
						LinearLayout secondContainer = (LinearLayout) ViewLookup.findChildViewById(view, id);
						if (secondContainer != null) {
							// The root view serves as contentLayout, so rootView and contentLayout
							// are the same object. A root that is not a ConstraintLayout throws
							// ClassCastException.
							ConstraintLayout contentLayout = (ConstraintLayout) view;
							id = R.id.scroll_view;
							ScrollView scrollView = (ScrollView) ViewLookup.findChildViewById(view, id);
							if (scrollView != null) {
								id = R.id.title_text;
								TextView titleText = (TextView) ViewLookup.findChildViewById(view, id);
								if (titleText != null) {
									id = R.id.subtitle_text;
									TextView subtitleText = (TextView) ViewLookup.findChildViewById(view, id);
									if (subtitleText != null) {
										return new PanelBinding(contentLayout, actionButton, firstIcon, secondIcon, firstContainer, secondContainer, contentLayout, scrollView, titleText, subtitleText);
									}
								}
							}
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static PanelBinding inflate(LayoutInflater inflater) {
		// With no parent the root gets no layout params from one and is not attached.
		return inflateWithParent(inflater, null, false);
	}

	public static PanelBinding inflateWithParent(
			LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Inflated unattached so the parent only supplies layout params. When attachToParent is
		// true, parent must not be null.
		View root = inflater.inflate(R.layout.panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
