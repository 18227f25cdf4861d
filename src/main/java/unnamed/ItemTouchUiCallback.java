package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks that update an item view while it is moved or swiped in a RecyclerView.
 */
public interface ItemTouchUiCallback {

  /**
   * Called when an item view becomes active.
   *
   * @param view The view which has been selected.
   */
  void onItemSelected(View view);

  /**
   * Called when the interaction with an item view is over and its active state should be cleared.
   *
   * @param view The view that was moved or swiped.
   */
  void onItemCleared(View view);

  /**
   * Called to draw an item view at its current position.
   *
   * @param c                 The canvas which RecyclerView is drawing its children
   * @param recyclerView      The RecyclerView the view belongs to
   * @param view              The view which is being interacted with
   * @param dX                The amount of horizontal displacement caused by user's action
   * @param dY                The amount of vertical displacement caused by user's action
   * @param actionState       The type of interaction on the View
   * @param isCurrentlyActive True if this view is currently being controlled by the user
   */
  void onChildDraw(
      Canvas c,
      RecyclerView recyclerView,
      View view,
      float dX,
      float dY,
      int actionState,
      boolean isCurrentlyActive
  );

  /**
   * Called to draw over an item view at its current position.
   *
   * @param c                 The canvas which RecyclerView is drawing its children
   * @param recyclerView      The RecyclerView the view belongs to
   * @param view              The View that was interacted with
   * @param dX                The amount of horizontal displacement caused by user's action
   * @param dY                The amount of vertical displacement caused by user's action
   * @param actionState       The type of interaction on the View
   * @param isCurrentlyActive True if this view is currently being controlled by the user
   */
  void onChildDrawOver(
      Canvas c,
      RecyclerView recyclerView,
      View view,
      float dX,
      float dY,
      int actionState,
      boolean isCurrentlyActive
  );
}
