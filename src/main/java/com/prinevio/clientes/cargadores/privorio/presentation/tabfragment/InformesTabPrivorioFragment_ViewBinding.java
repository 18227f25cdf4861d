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

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.Utils2;

/**
 * This assigns the fragment's annotated views from the inflated layout and wires the chevron
 * clicks to their handlers.
 */
public class InformesTabPrivorioFragment_ViewBinding implements Unbinder {
  @UiThread
  public InformesTabPrivorioFragment_ViewBinding(final InformesTabPrivorioFragment target, View source) {

    // A required view that is missing from the layout makes binding fail immediately, instead of
    // leaving the field null.
    target.viewPagerIW = Utils2.findRequiredViewAsType(source, IdResources.viewPagerIW, "field 'viewPagerIW'", ViewPager.class);
    View view;
    view = Utils2.findRequiredView(source, IdResources.chevroLeftIW, "field 'chevroLeftIW' and method 'submitChevronLeft'");
    target.chevroLeftIW = Utils2.castView(view, IdResources.chevroLeftIW, "field 'chevroLeftIW'", ImageView.class);
    // The left chevron's clicks are routed to submitChevronLeft, which checks the bounds itself.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick( View p0) {
        target.submitChevronLeft();
      }
    });
    view = Utils2.findRequiredView(source, IdResources.chevroRightIW, "field 'chevroRightIW' and method 'submitChevronRight'");
    target.chevroRightIW = Utils2.castView(view, IdResources.chevroRightIW, "field 'chevroRightIW'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick( View p0) {
        target.submitChevronRight();
      }
    });
    target.tvTiempoIW = Utils2.findRequiredViewAsType(source, IdResources.tvTiempoIW, "field 'tvTiempoIW'", TextView.class);
    target.tvPotenciaIW = Utils2.findRequiredViewAsType(source, IdResources.tvPotenciaIW, "field 'tvPotenciaIW'", TextView.class);
    target.fechasTextViewIW = Utils2.findRequiredViewAsType(source, IdResources.fechasTextViewIW, "field 'fechasTextViewIW'", TextView.class);
    target.listadoRecyclerViewIW = Utils2.findRequiredViewAsType(source, IdResources.listadoRecyclerViewIW, "field 'listadoRecyclerViewIW'", RecyclerView.class);
    target.listadoSkeletonIW = Utils2.findRequiredViewAsType(source, IdResources.listadoSkeletonIW, "field 'listadoSkeletonIW'", RecyclerView.class);
    target.tvSinDatosInformes = Utils2.findRequiredViewAsType(source, IdResources.tvSinDatosInformes, "field 'tvSinDatosInformes'", TextView.class);
    target.switchTiempoKwh = Utils2.findRequiredViewAsType(source, IdResources.switchTiempoKwh, "field 'switchTiempoKwh'", Switch.class);
    target.graficaLoader = Utils2.findRequiredViewAsType(source, IdResources.graficaLoader, "field 'graficaLoader'", ShimmerFrameLayout.class);
  }

  /**
   * Unbinding does nothing here, so the fragment's view fields keep their references after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
