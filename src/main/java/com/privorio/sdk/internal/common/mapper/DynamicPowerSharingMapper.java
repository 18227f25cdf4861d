package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.DynamicPowerSharingEntity;
import com.privorio.sdk.internal.bapi.response.entity.SetDynamicPowerSharingEntity;
import com.privorio.sdk.model.PrivorioDynamicPowerSharing;

/**
 * The type Dynamic power sharing mapper.
 */
public final class DynamicPowerSharingMapper {

  public static final DynamicPowerSharingMapper INSTANCE = new DynamicPowerSharingMapper();

  private DynamicPowerSharingMapper() {
  }

  /**
   * To privorio dynamic power sharing privorio dynamic power sharing.
   *
   * @return the privorio dynamic power sharing
   */
  public final PrivorioDynamicPowerSharing toPrivorioDynamicPowerSharing(
      DynamicPowerSharingEntity $this$toPrivorioDynamicPowerSharing) {
    // A positive maxIcp marks a grid connection. A null or non-positive maxIcp counts as no grid
    // connection.
    boolean isGridConnection = $this$toPrivorioDynamicPowerSharing.getMaxIcp() != null
        ? $this$toPrivorioDynamicPowerSharing.getMaxIcp() > 0 : false;
    // When not grid-connected, the stored value is negated. For example, -16 gives 16, 0 stays 0,
    // and a null maxIcp gives 0. When grid-connected, the value is passed through unchanged.
    int maxIcp = isGridConnection ? ($this$toPrivorioDynamicPowerSharing.getMaxIcp() != null
        ? $this$toPrivorioDynamicPowerSharing.getMaxIcp() : 0) : -($this$toPrivorioDynamicPowerSharing.getMaxIcp() != null
        ? $this$toPrivorioDynamicPowerSharing.getMaxIcp() : 0);
    // A null sharing status is treated as disabled; only the value 1 means enabled.
    return new PrivorioDynamicPowerSharing(isGridConnection,
        $this$toPrivorioDynamicPowerSharing.getMinCurrent(),
        $this$toPrivorioDynamicPowerSharing.getMaxCurrent(),
        $this$toPrivorioDynamicPowerSharing.getNumChargers(), maxIcp, $this$toPrivorioDynamicPowerSharing.getDynamicPowerSharingStatus() != null ? $this$toPrivorioDynamicPowerSharing.getDynamicPowerSharingStatus() == 1 : false);
  }

  /**
   * To set dynamic power sharing entity set dynamic power sharing entity.
   *
   * @return the set dynamic power sharing entity
   */
  public final SetDynamicPowerSharingEntity toSetDynamicPowerSharingEntity(
      PrivorioDynamicPowerSharing $this$toSetDynamicPowerSharingEntity) {
    // The fields are passed straight through, except that maxIcp is negated back when not
    // grid-connected, as the read negated it, so the charger keeps no grid connection.
    return new SetDynamicPowerSharingEntity($this$toSetDynamicPowerSharingEntity.getMinPowerPerCharger(),
        $this$toSetDynamicPowerSharingEntity.getMaxPowerPerPhase(),
        $this$toSetDynamicPowerSharingEntity.getNumberOfChargers(),
        $this$toSetDynamicPowerSharingEntity.isEnabled() || $this$toSetDynamicPowerSharingEntity.getMaxIcp() == null
            ? $this$toSetDynamicPowerSharingEntity.getMaxIcp() : Integer.valueOf(-$this$toSetDynamicPowerSharingEntity.getMaxIcp()));
  }
}
