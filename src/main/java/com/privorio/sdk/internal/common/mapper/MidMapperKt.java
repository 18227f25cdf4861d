package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.request.entity.MidConfigEntity;
import com.privorio.sdk.model.PrivorioMidConfig;

public final class MidMapperKt {

  /**
   * To midconfig entity midconfig request entity.
   *
   * @param privorioMidConfig the  privorio mid config object transform into midconfig request entity
   * @return the midconfig request entity
   */
  public static final MidConfigEntity toMidConfigEntity(
      PrivorioMidConfig privorioMidConfig) {
    // Enabled is encoded as 1 or 0. A null serial number is sent as "". The safety margin unit
    // must be non-null, because its value is read.
    return new MidConfigEntity(
        privorioMidConfig.isEnabled() ? 1 : 0,
        privorioMidConfig.getSerialNumber() != null ? privorioMidConfig.getSerialNumber() : "",
        privorioMidConfig.getSafetyMargin(),
        privorioMidConfig.getSafetyMarginUnit().getValue());
  }

  /**
   * To privorio mid config privorio mid config.
   *
   * @return the privorio mid config
   */
  public static final PrivorioMidConfig toPrivorioMidConfig(MidConfigEntity midConfigEntity) {
    // Only 1 counts as enabled. The serial number is copied as is and may be null.
    return new PrivorioMidConfig(
        midConfigEntity.isEnabled() == 1,
        midConfigEntity.getSafetyMargin(),
        PrivorioMidConfig.PrivorioMidSafetyMarginUnit.Companion.get(midConfigEntity.getSafetyMarginUnit()),
        midConfigEntity.getSerialNumber());
  }
}
