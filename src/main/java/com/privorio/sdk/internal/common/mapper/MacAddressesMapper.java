package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.GetMacAddressesResponse;
import com.privorio.sdk.model.PrivorioMacAddresses;

/**
 * The type Mac addresses mapper.
 */
public final class MacAddressesMapper {

  public static final MacAddressesMapper INSTANCE = new MacAddressesMapper();

  private MacAddressesMapper() {
  }

  /**
   * To privorio mac addresses privorio mac addresses.
   *
   * @return the privorio mac addresses
   */
  public final PrivorioMacAddresses toPrivorioMacAddresses(
      GetMacAddressesResponse $this$toPrivorioMacAddresses) {
    // Both MAC addresses are copied unchanged.
    return new PrivorioMacAddresses($this$toPrivorioMacAddresses.getWlanMac(),
        $this$toPrivorioMacAddresses.getEthMac());
  }
}
