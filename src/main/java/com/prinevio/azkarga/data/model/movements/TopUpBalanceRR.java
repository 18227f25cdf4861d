/*
 * Carries a user id together with a top-up amount and a limit, both as BigDecimal values.
 */
package com.prinevio.azkarga.data.model.movements;

import java.math.BigDecimal;

public class TopUpBalanceRR {

    /**
     * Identificador de usuario.
     */
    private Long idUsuario;

    /**
     * Both amounts start at BigDecimal.ZERO rather than null. They can be compared or added
     * without a null check unless a setter later stores null.
     */
    private BigDecimal importeRecarga = BigDecimal.ZERO;

    private BigDecimal limite = BigDecimal.ZERO;

    public Long getIdUsuario() { return idUsuario; }

    public void setIdUsuario(Long idUsuario) { this.idUsuario = idUsuario; }

    public BigDecimal getImporteRecarga() { return importeRecarga; }

    public void setImporteRecarga(BigDecimal importeRecarga) { this.importeRecarga = importeRecarga; }

    public BigDecimal getLimite() { return limite; }

    public void setLimite(BigDecimal limite) {
        this.limite = limite;
    }
}
