/*
 * Holds one page of movement history as a list of MovementRR entries, together with the total
 * number of pages.
 */
package com.prinevio.azkarga.data.model.movements;

import java.util.List;

/**
 * CheckHistoryResponse
 *
 *
 */

public class CheckHistoryResponse {

  private List<MovementRR> listaMovimientos;
  /**
   * Primitive int, so it reads 0 if no value is set.
   */
  private int numTotalPaginas;

  public List<MovementRR> getListaMovimientos() {
    return listaMovimientos;
  }

  public int getNumTotalPaginas() {
    return numTotalPaginas;
  }

  public void setListaMovimientos(List<MovementRR> listaMovimientos) {
    this.listaMovimientos = listaMovimientos;
  }

  public void setNumTotalPaginas(int numTotalPaginas) {
    this.numTotalPaginas = numTotalPaginas;
  }
}
