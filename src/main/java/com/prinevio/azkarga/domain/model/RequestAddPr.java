/*
 * Collects the values sent in one request: address parts, ids, a comment, images, coordinates and
 * a count. It uses plain getters and setters with no validation.
 */
package com.prinevio.azkarga.domain.model;

import java.util.List;

public class RequestAddPr {
	private String calle;
	private String comentario;
	private String idMunicipio;
	private String idPais;
	private String idProvincia;
	/**
	 * Primitive, so it reads 0 rather than null when never set; numeroTomas behaves the same way.
	 */
	private long idUsuario;
	/**
	 * Each element is one raw byte array. The setter and getter pass the same List reference, so
	 * later changes to the caller's list show here.
	 */
	private List<byte[]> imagen;
	/**
	 * Boxed Double, unlike the long and int fields, so latitud and longitud stay null when unset,
	 * and unboxing them then throws NullPointerException.
	 */
	private Double latitud;
	private Double longitud;
	private String numero;
	private int numeroTomas;

	public String getCalle() {
		return calle;
	}

	public String getComentario() {
		return comentario;
	}

	public String getIdMunicipio() {
		return idMunicipio;
	}

	public String getIdPais() {
		return idPais;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public List<byte[]> getImagen() {
		return imagen;
	}

	public Double getLatitud() {
		return latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public String getNumero() {
		return numero;
	}

	public int getNumeroTomas() {
		return numeroTomas;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public void setIdMunicipio(String idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setImagen(List<byte[]> imagen) {
		this.imagen = imagen;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setNumeroTomas(int numeroTomas) {
		this.numeroTomas = numeroTomas;
	}
}
