/*
 * Binds the four views that ReservationInformationFragment reads, looking each one up by id in the
 * given root view and assigning it directly to the fragment's field.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * View Bindings for ReservationInformationFragment.java
 */
public class ReservationInformationFragment_ViewBinding implements Unbinder {

    /**
     * Constructor
     *
     * @param target ReservationInformationFragment
     * @param source  View
     */
    @UiThread
    public ReservationInformationFragment_ViewBinding(ReservationInformationFragment target, View source) {

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view is not of the given class.
        target.btnLabelDiscount = Utils.findRequiredViewAsType(source, R.id.btnLabelDiscount, "field 'btnLabelDiscount'", Button.class);
        target.tvTimeValidity = Utils.findRequiredViewAsType(source, R.id.tvReservationInformationTimeValidity, "field 'tvTimeValidity'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvReservationInformationRate, "field 'tvRate'", TextView.class);
        // This one is returned as a plain View with no cast.
        target.tooltipInformation = Utils.findRequiredView(source, R.id.tooltip_information_discount,
                "field 'tooltipInformation'");
    }

    @Override
    public void unbind() {
    }
}
