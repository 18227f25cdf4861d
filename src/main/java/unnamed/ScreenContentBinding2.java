/*
 * View binding for a screen with a header, a footer, a divider, one-column and two-column
 * RecyclerViews, and title, subtitle, detail and footer texts. inflate creates the layout and
 * delegates to bind, which looks up each child by ID and stops at the first one that is absent,
 * naming it in the exception. The constructor only stores the views that were found, and getRoot
 * returns the root ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenContentBinding2 implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout headerLayout;

  public final View rdhDivider;

  public final ConstraintLayout footerLayout;

  public final RecyclerView rdhRecyclerview1col;

  public final RecyclerView rdhRecyclerview2col;

  public final TextView rdhTitle;

  public final TextView rdhSubtitle;

  public final TextView rdhDetail;

  public final TextView rdhFooterTextView;

  public ScreenContentBinding2(ConstraintLayout rootLayout,
      ConstraintLayout headerLayout, View rdhDivider,
      ConstraintLayout footerLayout, RecyclerView rdhRecyclerview1col,
      RecyclerView rdhRecyclerview2col, TextView rdhTitle,
      TextView rdhSubtitle, TextView rdhDetail,
      TextView rdhFooterTextView) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.rdhDivider = rdhDivider;
    this.footerLayout = footerLayout;
    this.rdhRecyclerview1col = rdhRecyclerview1col;
    this.rdhRecyclerview2col = rdhRecyclerview2col;
    this.rdhTitle = rdhTitle;
    this.rdhSubtitle = rdhSubtitle;
    this.rdhDetail = rdhDetail;
    this.rdhFooterTextView = rdhFooterTextView;
  }

  /**
   * Returns the same view that was passed to bind as rootView.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  public static ScreenContentBinding2 inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters,
    // while attachment is decided separately just below.
    View root = inflater.inflate(2131558884, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenContentBinding2 bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // view that was missing. For example, if rdh_divider is absent, the search stops there and
    // footer_layout is never looked up.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rdh_divider;
      View rdhDivider = ViewBindings.findChildViewById(rootView, id);
      if (rdhDivider == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rdh_recyclerview1col;
      RecyclerView rdhRecyclerview1col = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rdhRecyclerview1col == null) {
        break missingId;
      }

      id = R.id.rdh_recyclerview2col;
      RecyclerView rdhRecyclerview2col = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rdhRecyclerview2col == null) {
        break missingId;
      }

      id = R.id.rdh_title;
      TextView rdhTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rdhTitle == null) {
        break missingId;
      }

      id = R.id.rdh_subtitle;
      TextView rdhSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rdhSubtitle == null) {
        break missingId;
      }

      id = R.id.rdh_detail;
      TextView rdhDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rdhDetail == null) {
        break missingId;
      }

      id = R.id.rdh_footer_textview;
      TextView rdhFooterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rdhFooterTextView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScreenContentBinding2((ConstraintLayout) rootView, headerLayout, rdhDivider,
          footerLayout, rdhRecyclerview1col, rdhRecyclerview2col, rdhTitle, rdhSubtitle, rdhDetail,
          rdhFooterTextView);
    }
    // The exception message carries the resource name of the missing ID rather than its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
