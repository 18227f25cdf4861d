/*
 * Builds a contact request by passing every constructor argument to ContactPublicRequest, adding
 * no fields or behaviour.
 */
package com.prinevio.azkarga.data.model.contact;

import java.util.List;

public class ContactPrivateRequest extends ContactPublicRequest {

    public ContactPrivateRequest(List<byte[]> adjuntos, String asunto, String codUsuario, String descripcion, String idCUPR, Boolean indInteroperable, Double latUser, Double longUser,
                                 String modeloDispositivo, String nombre, String numVersionApp, String numVersionSO, String telefono) {
        // The parent's order puts idCUPR and indInteroperable last, so reorder here if either
        // signature changes.
        super(adjuntos, asunto, codUsuario, descripcion, latUser, longUser, modeloDispositivo, nombre, numVersionApp, numVersionSO, telefono, idCUPR, indInteroperable);
    }
}
