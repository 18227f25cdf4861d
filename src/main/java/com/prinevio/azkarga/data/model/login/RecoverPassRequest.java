/*
 * Holds the user code for a password recovery request; it is set once and read back through
 * getCodUsuario.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * RecoverPassRequest
 *
 *
 */

public class RecoverPassRequest {
  
  private String userCode;

  public RecoverPassRequest(String userCode) {
    this.userCode = userCode;
  }

  public String getCodUsuario() {
    return userCode;
  }
  
}
