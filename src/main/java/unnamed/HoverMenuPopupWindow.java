/*
 * A list popup for menus that relays item hover events. It creates a HoverListView as its
 * drop-down list and registers itself as that view's hover listener. It then forwards each enter
 * and exit to the listener set through setHoverListenerTarget, if there is one. The list view also
 * maps the horizontal arrow keys to opening and closing submenus, swapping left and right in
 * right-to-left layouts. The nested static classes pass transition and touch-modal settings
 * straight to the underlying PopupWindow.
 */
package unnamed;

import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class HoverMenuPopupWindow extends ListPopupWindow implements MenuItemHoverListener {

    /*
     * Wrappers for the PopupWindow enter and exit transition setters.
     */
    public static class PopupTransitionApi {
        public static void setEnterTransition(PopupWindow socketsPopupWindow, Transition enterTransition) {
            socketsPopupWindow.setEnterTransition(enterTransition);
        }
        public static void setExitTransition(PopupWindow socketsPopupWindow, Transition exitTransition) {
            socketsPopupWindow.setExitTransition(exitTransition);
        }
    }

    /**
     * Wrapper for the PopupWindow touch modal setter.
     */
    public static class PopupTouchModalApi {
        public static void setTouchModal(PopupWindow socketsPopupWindow, boolean touchModal) {
            socketsPopupWindow.setTouchModal(touchModal);
        }
    }

    /**
     * Null until setHoverListenerTarget is called; hover events received before then are dropped.
     */
    public MenuItemHoverListener hoverListener;

    public HoverMenuPopupWindow(final Context context,
                                @Nullable final AttributeSet attrs,
                                final int defStyleAttr,
                                final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setEnterTransition(final Object enterTransition) {
        // The argument is cast to Transition, so an object of any other type throws
        // ClassCastException.
        PopupTransitionApi.setEnterTransition(popup, (Transition) enterTransition);
    }

    public void setExitTransition(final Object exitTransition) {
        PopupTransitionApi.setExitTransition(popup, (Transition) exitTransition);
    }

    /**
     * Set an external {@link MenuItem} hover listener to relay events to.
     *
     * @param surrogateWrapper listener to send {@link MenuItem} onHover events to
     */
    public void setHoverListenerTarget(final MenuItemHoverListener surrogateWrapper) {
        this.hoverListener = surrogateWrapper;
    }

    public void setTouchModal(final boolean touchModal) {
        PopupTouchModalApi.setTouchModal(popup, touchModal);
    }

    @Override
    public void onItemHoverEnter(final MenuBuilder menu, final MenuItem item) {
        if (this.hoverListener != null) {
            this.hoverListener.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public void onItemHoverExit(final MenuBuilder menu, final MenuItem item) {
        if (this.hoverListener != null) {
            this.hoverListener.onItemHoverExit(menu, item);

        }
    }

    @Override
    public DropDownListView createDropDownListView(final Context context,
                     final boolean hoverEnabled) {
        /*
         * Inject a custom ListView to intercept certain user input. This allows us to implement
         * additional behaviors like opening submenu items on hover or down key.
         */
        final HoverListView listView = new HoverListView(context, hoverEnabled);
        // The popup listens to its own list, so events pass through onItemHoverEnter and
        // onItemHoverExit here before reaching hoverListener.
        listView.setHoverListener(this);
        return listView;
    }

    /**
     * Custom {@link DropDownListView} to add hover interactions.
     * <p>
     * Intended to handle user input and produce {@link MenuItem} events for the hover listener
     * provided.
     */
    public static class HoverListView extends DropDownListView {

        /**
         * Both key codes are fixed at construction from the layout direction at that moment; a
         * later change of direction is not picked up.
         */
        public final int openSubmenuKeyCode;
        public final int closeSubmenuKeyCode;

        /**
         * The item under the pointer at the last hover event, or null. It is compared by identity
         * to detect enters and exits.
         */
        public MenuItem hoveredItem;

        public MenuItemHoverListener hoverListener;

        public HoverListView(final Context context, final boolean hoverEnabled) {
            super(context, hoverEnabled);
            // In right-to-left layouts, left opens a submenu and right closes it; otherwise it is
            // the reverse. For example, in RTL openSubmenuKeyCode is KEYCODE_DPAD_LEFT.
            final boolean isTrueRtl = context.getResources().getConfiguration().getLayoutDirection()
                    == View.LAYOUT_DIRECTION_RTL;
            openSubmenuKeyCode = isTrueRtl ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
            closeSubmenuKeyCode = isTrueRtl ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;

        }

        @Override
        public boolean onHoverEvent(final MotionEvent ev) {

            // Without a listener, the event goes straight to the base class.
            if (hoverListener != null) {
                // Pass hover events to the hover listener
                int position;
                final ListAdapter adapter = getAdapter();
                int headerAdjustment = 0;
                MenuAdapter wrappedAdapter;
                // Header rows come before the menu items in list positions, so the header count is
                // subtracted to get the menu item index. With one header, list position 3 maps to
                // menu item 2.
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                    headerAdjustment = headerAdapter.getHeadersCount();
                    wrappedAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
                } else {
                    wrappedAdapter = (MenuAdapter) adapter;
                }

                // The item is null for a hover exit, a point outside any row, a header row, or a
                // row past the last menu item.
                final MenuItemImpl menuItem = (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT
                        && (position = pointToPosition((int) ev.getX(), (int) ev.getY()))
                        != INVALID_POSITION
                        && position - headerAdjustment >= 0
                        && position - headerAdjustment
                        < wrappedAdapter.getCount())
                        ? wrappedAdapter.getItem(position - headerAdjustment) : null;
                final MenuItem oldMenuItem = hoveredItem;

                // Events fire only when the item changes: an exit for the old item first, then an
                // enter for the new one. Moving within one row fires nothing.
                if (oldMenuItem != menuItem) {
                    final MenuBuilder menu = wrappedAdapter.getAdapterMenu();
                    if (oldMenuItem != null) {
                        hoverListener.onItemHoverExit(menu, oldMenuItem);
                    }
                    hoveredItem = menuItem;
                    if (menuItem != null) {
                        hoverListener.onItemHoverEnter(menu, menuItem);
                    }
                }
            }
            // The base class still handles every hover event, whether or not the listener ran.
            return super.onHoverEvent(ev);
        }

        @Override
        public boolean onKeyDown(int keyCode, final KeyEvent event) {
            // The cast assumes every row of this list is a ListMenuItemView.
            final ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();

            if (selectedItem != null && keyCode == openSubmenuKeyCode) {
                // if a down key is received and an item is selected, emulate onClick
                if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                    // Only an enabled item with a submenu is clicked. For any other item, the key
                    // is still consumed without any action.
                    performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            } else if (selectedItem != null && keyCode == closeSubmenuKeyCode) {
                // Clears the selection before closing the menu that the adapter belongs to. As
                // with hovering, a header wrapper is unwrapped to reach the MenuAdapter.
                setSelection(INVALID_POSITION);

                // get parent popup menu and close this subMenu.
                final ListAdapter adapter = getAdapter();
                final MenuAdapter wrappedAdapter;
                if (adapter instanceof HeaderViewListAdapter) {
                    wrappedAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                } else {
                    wrappedAdapter = (MenuAdapter) adapter;
                }
                wrappedAdapter.getAdapterMenu().close(false);
                return true;
            }
            // Other keys, and any key pressed with no row selected, go to the default list
            // handling.
            return super.onKeyDown(keyCode, event);
        }

        /**
         * Supply a hover event listener.
         *
         * @param newHoverListener hover listener to relay this view's hover events to
         */
        public void setHoverListener(final MenuItemHoverListener newHoverListener) {
            this.hoverListener = newHoverListener;
        }
    }
}
