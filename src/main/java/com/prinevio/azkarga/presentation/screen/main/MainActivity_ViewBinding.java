/*
 * Connects MainActivity to the views of its drawer and toolbar layout: the constructor resolves
 * each view by resource id in source, assigns it to the activity field of the same role and routes
 * five clickable views to activity handlers, and unbind clears those fields and listeners again.
 * Lookups and casts go through ViewFinder, and click forwarding goes through ClickListener
 * subclasses whose doClick calls one activity method each. The five private View fields exist so
 * unbind can still reach the clicked views after the activity's own fields are nulled;
 * btn_close_route_planner has no activity field at all, so viewCloseRoutePlanner is its only
 * reference.
 */
package com.prinevio.azkarga.presentation.screen.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses the null check on it to reject a
   * second call.
   */
  protected MainActivity target;

  private View viewLogout;

  private View viewLogin;

  private View viewFiltros;

  private View viewBuscar;

  /**
   * Only holder of the route planner's close button, which is bound for its click handler alone
   * and never stored in MainActivity.
   */
  private View viewCloseRoutePlanner;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Holds each click target across its three steps: cast into the activity field, kept in a
    // private field for unbind, then given its listener.
    View view;
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbarCorporate, "field 'toolbar'", Toolbar.class);
    target.hamburgerCount = ViewFinder.findRequiredViewAsType(source, R.id.hamburger_count_Corporate, "field 'hamburgerCount'", TextView.class);
    target.drawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = ViewFinder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.recycler = ViewFinder.findRequiredViewAsType(source, R.id.recyclerDrawerMenu, "field 'recycler'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.action_logout, "field 'btnLogout' and method 'onClickLogout'");
    target.btnLogout = ViewFinder.castView(view, R.id.action_logout, "field 'btnLogout'", Button.class);
    viewLogout = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.action_login, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = ViewFinder.castView(view, R.id.action_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    target.tvVersion = ViewFinder.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
    target.switchVpn = ViewFinder.findRequiredViewAsType(source, R.id.switchDrawerVPN, "field 'switchVpn'", Switch.class);
    // Bound as a plain View with no class requested, as is toolbarRoutePlanner on the next line.
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnackCorporate, "field 'viewSnack'");
    target.toolbarRoutePlanner = ViewFinder.findRequiredView(source, R.id.toolbar_route_planner, "field 'toolbarRoutePlanner'");
    target.tvSpinerPerfilCorporate = ViewFinder.findRequiredViewAsType(source, R.id.spinnerPerfilCorporate, "field 'tvSpinerPerfilCorporate'", Spinner.class);
    target.toobarSpinnerCorporate = ViewFinder.findRequiredViewAsType(source, R.id.toobarSpinnerCorporate, "field 'toobarSpinnerCorporate'", Spinner.class);
    target.viewButtonsCorporate = ViewFinder.findRequiredViewAsType(source, R.id.viewButtonsCorporate, "field 'viewButtonsCorporate'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.buttonFiltrosCorporate, "field 'buttonFiltrosCorporate' and method 'onClickFiltros'");
    target.buttonFiltrosCorporate = ViewFinder.castView(view, R.id.buttonFiltrosCorporate, "field 'buttonFiltrosCorporate'", Button.class);
    viewFiltros = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFiltros();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.buttonBuscarCorporate, "field 'buttonBuscarCorporate' and method 'onClicksearch'");
    target.buttonBuscarCorporate = ViewFinder.castView(view, R.id.buttonBuscarCorporate, "field 'buttonBuscarCorporate'", Button.class);
    viewBuscar = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicksearch();
      }
    });
    target.searchDirection = ViewFinder.findRequiredViewAsType(source, R.id.searchDirection, "field 'searchDirection'", SearchView.class);
    // The description names only the method, because this view is not assigned to any MainActivity
    // field.
    view = ViewFinder.findRequiredView(source, R.id.btn_close_route_planner, "method 'onClickCloseRoutePlanner'");
    viewCloseRoutePlanner = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseRoutePlanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the clears below still reach the
    // activity while a repeat call finds null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.hamburgerCount = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.recycler = null;
    target.btnLogout = null;
    target.btnLogin = null;
    target.tvVersion = null;
    target.switchVpn = null;
    target.viewSnack = null;
    target.toolbarRoutePlanner = null;
    target.tvSpinerPerfilCorporate = null;
    target.toobarSpinnerCorporate = null;
    target.viewButtonsCorporate = null;
    target.buttonFiltrosCorporate = null;
    target.buttonBuscarCorporate = null;
    target.searchDirection = null;

    // Listeners are removed after the fields are cleared; without this the views would still
    // reference the activity through the captured target.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFiltros.setOnClickListener(null);
    viewFiltros = null;
    viewBuscar.setOnClickListener(null);
    viewBuscar = null;
    viewCloseRoutePlanner.setOnClickListener(null);
    viewCloseRoutePlanner = null;
  }
}
