/*
 * Converts charge-point suggestions between user input, request objects and domain models. A
 * request is built from the position, address fields and images, using a fixed country code and
 * keeping at most one image. A server response becomes a ResponseAddPr, and a request can be
 * copied into a RequestAddPr. The class has no state, so its methods do not depend on call order.
 */
package com.prinevio.azkarga.data.mapper;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.data.model.map.AddChargePointRequest;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;
import com.prinevio.azkarga.data.model.map.Imagen;
import com.prinevio.azkarga.domain.model.RequestAddPr;
import com.prinevio.azkarga.domain.model.ResponseAddPr;

import java.util.List;

public class AddPrDataMapper{

    /**
     * Only the first image is kept; an empty list or a null first entry yields an Imagen with no
     * image set, and a null list throws.
     */
    private Imagen mapToImagen(List<byte[]> imagenes) {
        Imagen imagen = new Imagen();
        if (!imagenes.isEmpty() && imagenes.get(0) != null) {
            imagen.setImagen(imagenes.get(0));
        }
        return imagen;
    }

    public ResponseAddPr map(AddChargePointResponse responsePr){
        ResponseAddPr response = new ResponseAddPr();
        response.setId(responsePr.getId());
        response.setMessage(responsePr.getMessage());
        return response;
    }

    public AddChargePointRequest mapToAddChargePointRequest(Long id, LatLng position, String calle, String numero, Integer gasolinera, String comentario, List<byte[]> imagenes) {

        // The country id is always "ESP"; position must be non-null because its latitude and
        // longitude are read directly.
        return new AddChargePointRequest(
                id,
                position.latitude, position.longitude, "ESP",
                calle, numero, gasolinera, comentario, mapToImagen(imagenes));
    }

	/**
	 * Copies the location, address, socket count and comment, but not the image.
	 */
	public RequestAddPr map(AddChargePointRequest addChargePointRequest){
		RequestAddPr response = new RequestAddPr();
        response.setIdUsuario(addChargePointRequest.getIdUsuario());
        response.setLatitud(addChargePointRequest.getLatitud());
        response.setLongitud(addChargePointRequest.getLongitud());
        response.setIdPais(addChargePointRequest.getIdPais());
        response.setIdProvincia(addChargePointRequest.getIdProvincia());
        response.setIdMunicipio(addChargePointRequest.getIdMunicipio());
        response.setCalle(addChargePointRequest.getCalle());
        response.setNumero(addChargePointRequest.getNumero());
        response.setNumeroTomas(addChargePointRequest.getNumeroTomas());
        response.setComentario(addChargePointRequest.getComentario());
        return response;
    }
}
