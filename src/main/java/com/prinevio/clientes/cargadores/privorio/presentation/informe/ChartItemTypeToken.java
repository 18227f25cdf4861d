/*
 * Keeps the full generic type List<? extends ReportItem> so Gson can rebuild report items from
 * JSON despite erasure.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ReportItem;

public final class ChartItemTypeToken extends TypeToken<List<? extends ReportItem>> {
}
