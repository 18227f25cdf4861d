/*
 * Binds the views of InformesTabPrivorioFragment's layout to its public fields and connects the
 * two chevron images to the fragment's page-navigation methods. The constructor finds each view by
 * id in the inflated source view, and Utils stops with an error if a view is missing or of the
 * wrong type. unbind later sets those fields to null and removes the click listeners, so it can
 * run only once per binding.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import es.prinevio.recargaverde.R;

public class InformesTabPrivorioFragment_ViewBinding implements Unbinder {
  private InformesTabPrivorioFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the left chevron in the constructor.
   */
  private View viewChevroLeft;

  private View viewChevroRight;

  @UiThread
  public InformesTabPrivorioFragment_ViewBinding(final InformesTabPrivorioFragment target, View source) {
    this.target = target;

    target.viewPagerIW = Utils.findRequiredViewAsType(source, R.id.viewPagerIW, "field 'viewPagerIW'", ViewPager.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.chevroLeftIW, "field 'chevroLeftIW' and method 'submitChevronLeft'");
    target.chevroLeftIW = Utils.castView(view, R.id.chevroLeftIW, "field 'chevroLeftIW'", ImageView.class);
    viewChevroLeft = view;
    // ButterKnife's debouncing listener passes the click to submitChevronLeft, which moves the
    // pager back one page only when the current page is above 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.submitChevronLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.chevroRightIW, "field 'chevroRightIW' and method 'submitChevronRight'");
    target.chevroRightIW = Utils.castView(view, R.id.chevroRightIW, "field 'chevroRightIW'", ImageView.class);
    viewChevroRight = view;
    // submitChevronRight moves forward only while the current page is below the adapter count
    // minus one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.submitChevronRight();
      }
    });
    target.tvTiempoIW = Utils.findRequiredViewAsType(source, R.id.tvTiempoIW, "field 'tvTiempoIW'", TextView.class);
    target.tvPotenciaIW = Utils.findRequiredViewAsType(source, R.id.tvPotenciaIW, "field 'tvPotenciaIW'", TextView.class);
    target.fechasTextViewIW = Utils.findRequiredViewAsType(source, R.id.fechasTextViewIW, "field 'fechasTextViewIW'", TextView.class);
    target.listadoRecyclerViewIW = Utils.findRequiredViewAsType(source, R.id.listadoRecyclerViewIW, "field 'listadoRecyclerViewIW'", RecyclerView.class);
    target.listadoSkeletonIW = Utils.findRequiredViewAsType(source, R.id.listadoSkeletonIW, "field 'listadoSkeletonIW'", RecyclerView.class);
    target.tvSinDatosInformes = Utils.findRequiredViewAsType(source, R.id.tvSinDatosInformes, "field 'tvSinDatosInformes'", TextView.class);
    target.switchTiempoKwh = Utils.findRequiredViewAsType(source, R.id.switchTiempoKwh, "field 'switchTiempoKwh'", Switch.class);
    target.graficaLoader = Utils.findRequiredViewAsType(source, R.id.graficaLoader, "field 'graficaLoader'", ShimmerFrameLayout.class);
  }

  /**
   * Unbinding clears the fragment's view fields and removes the chevron click listeners.
   */
  @Override
  public void unbind() {
    InformesTabPrivorioFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIW = null;
    target.chevroLeftIW = null;
    target.chevroRightIW = null;
    target.tvTiempoIW = null;
    target.tvPotenciaIW = null;
    target.fechasTextViewIW = null;
    target.listadoRecyclerViewIW = null;
    target.listadoSkeletonIW = null;
    target.tvSinDatosInformes = null;
    target.switchTiempoKwh = null;
    target.graficaLoader = null;

    // Removing the listeners means the chevron views no longer hold the anonymous listeners that
    // capture the fragment.
    viewChevroLeft.setOnClickListener(null);
    viewChevroLeft = null;
    viewChevroRight.setOnClickListener(null);
    viewChevroRight = null;
  }
}
