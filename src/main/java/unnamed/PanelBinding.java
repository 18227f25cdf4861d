/*
 * Binds the views of the panel layout to typed fields so callers can reach them without doing
 * their own lookups. bind checks each required child by id and builds the binding only when all of
 * them are found. The inflate methods inflate the layout first and then call bind. The root view,
 * which must be a ConstraintLayout, fills both rootView and contentLayout.
 */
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
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final Button buttonCta;
	public final ImageView firstIcon;
	public final LinearLayout firstContainer;
	public final ConstraintLayout contentLayout;
	public final ImageView imageViewImage;
	public final LinearLayout secondContainer;
	public final ScrollView scrollView;
	public final TextView textViewSubtitle;
	public final TextView textViewTitle;

	public PanelBinding(
		ConstraintLayout rootView,
		Button buttonCta,
		ImageView firstIcon,
		ImageView imageViewImage,
		LinearLayout firstContainer,
		LinearLayout secondContainer,
		ConstraintLayout contentLayout,
		ScrollView scrollView,
		TextView textViewTitle,
		TextView textViewSubtitle
	) {
		this.rootView = rootView;
		this.buttonCta = buttonCta;
		this.firstIcon = firstIcon;
		this.imageViewImage = imageViewImage;
		this.firstContainer = firstContainer;
		this.secondContainer = secondContainer;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.textViewTitle = textViewTitle;
		this.textViewSubtitle = textViewSubtitle;
	}

	/**
	 * Each step stores the id it is about to look up, so when a lookup returns null the exception
	 * names that first missing view; for example, if first_icon is absent, the message names
	 * first_icon and later ids are not checked.
	 */
	public static PanelBinding bind(View view) {
		int id = R.id.action_button;
		Button buttonCta = (Button) ViewBindings.findChildViewById(view, id);
		if (buttonCta != null) {
			id = R.id.first_icon;
			ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
			if (firstIcon != null) {
				id = R.id.second_icon;
				ImageView imageViewImage = (ImageView) ViewBindings.findChildViewById(view, id);
				if (imageViewImage != null) {
					id = R.id.first_container;
					LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
					if (firstContainer != null) {
						id = R.id.second_container;
						LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
						if (secondContainer != null) {
							// The root itself is cast, not looked up, so a root of another type
							// throws ClassCastException.
							ConstraintLayout contentLayout = (ConstraintLayout) view;
							id = R.id.scroll_view;
							ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
							if (scrollView != null) {
								id = R.id.title_text;
								TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
								if (textViewTitle != null) {
									id = R.id.subtitle_text;
									TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
									if (textViewSubtitle != null) {
										return new PanelBinding(contentLayout, buttonCta, firstIcon, imageViewImage, firstContainer, secondContainer, contentLayout, scrollView, textViewTitle, textViewSubtitle);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed; id still holds the id of that lookup.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Creates a panel with no parent and leaves it detached.
	 */
	public static PanelBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Inflates without attaching so that bind receives the new root rather than the parent, then
	 * adds it manually; parent must be non-null when attachToParent is true.
	 */
	public static PanelBinding inflateWithParent(
			LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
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
