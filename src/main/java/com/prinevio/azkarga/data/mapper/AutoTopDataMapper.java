package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.TopUpBalanceRR;
import com.prinevio.azkarga.domain.model.AutoTop;

public class AutoTopDataMapper {

    /**
     * Method to parse AutoTop to TopUpBalanceRR
     *
     * @param autoTop - the object to be parsed
     * @return Parsed object
     */
    public TopUpBalanceRR map(AutoTop autoTop) {
        TopUpBalanceRR topUpBalanceRR = new TopUpBalanceRR();
        topUpBalanceRR.setIdUsuario(autoTop.getIdUsuario());
        topUpBalanceRR.setImporteRecarga(autoTop.getAmount());
        topUpBalanceRR.setLimite(autoTop.getLowerBalance());

        return topUpBalanceRR;
    }

    /**
     * Method to parse TopUpBalanceRR to AutoTop
     *
     * @param topUpBalanceRR - the object to be parsed
     * @return Parsed object
     */
    public AutoTop reverseMap(TopUpBalanceRR topUpBalanceRR) {
        AutoTop autoTop = new AutoTop();
        autoTop.setIdUsuario(topUpBalanceRR.getIdUsuario());
        autoTop.setLowerBalance(topUpBalanceRR.getLimite());
        autoTop.setAmount(topUpBalanceRR.getImporteRecarga());

        return autoTop;
    }
}
