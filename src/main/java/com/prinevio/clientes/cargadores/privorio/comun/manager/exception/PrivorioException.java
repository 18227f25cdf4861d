package com.prinevio.clientes.cargadores.privorio.comun.manager.exception;

/**
 * Common base for checked privorio errors; being abstract, only subclasses can be thrown.
 */
public abstract class PrivorioException extends Exception {

}
