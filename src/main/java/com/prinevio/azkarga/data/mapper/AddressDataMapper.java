/*
 * Translates between the presentation AddressRegister and the request and response models of a
 * step-by-step address lookup that narrows from province to municipality, population, street and
 * property. Each ...ToRepository method builds a LocateAddressRequest carrying the codes chosen so
 * far, and each matching ...ToView method turns the lookup results into AddressRegister entries
 * with only that level filled. mapAddressToRepository copies a complete selection into a
 * CreateAddressRR and, through getSolicitudeType, tags it with the first level still missing. The
 * mapAddressIdToView overloads read an address identifier back out.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.util.ArrayList;
import java.util.List;

public class AddressDataMapper {

    /**
     * Request-type labels returned by getSolicitudeType. emptyString is both the default result of
     * several methods and the value that counts as missing.
     */
    private static String emptyString = "";
    private static String solicitudProvincia = "provincia";
    private static String solicitudPoblacion = "poblacion";
    private static String solicitudMunicipio = "municipio";
    private static String solicitudCalle = "calle";
    private static String solicitudFinca = "finca";
    private static String solicitudDireccion = "direccion";

    /**
     * Finds the first missing level, checking in order province, CodPoblacion, CodMunicipio,
     * street and property, where missing means null or empty. If all five are present it returns
     * the direccion label. Example: CodProvincia "28" and CodPoblacion "" give "poblacion" without
     * looking further. A code made only of spaces counts as present, and the argument must be
     * non-null.
     */
    private String getSolicitudeType(CreateAddressRR createAddressRR) {
        String solicitudeType = emptyString;

        if (createAddressRR.getCodProvincia() == null || createAddressRR.getCodProvincia().equalsIgnoreCase(emptyString)) {
            solicitudeType = solicitudProvincia;
        } else {
            if (createAddressRR.getCodPoblacion() == null || createAddressRR.getCodPoblacion().equalsIgnoreCase(emptyString)) {
                solicitudeType = solicitudPoblacion;
            } else {
                if (createAddressRR.getCodMunicipio() == null || createAddressRR.getCodMunicipio().equalsIgnoreCase(emptyString)) {
                    solicitudeType = solicitudMunicipio;
                } else {
                    if (createAddressRR.getIdCalle() == null || createAddressRR.getIdCalle().equalsIgnoreCase(emptyString)) {
                        solicitudeType = solicitudCalle;
                    } else {
                        if (createAddressRR.getIdFinca() == null || createAddressRR.getIdFinca().equalsIgnoreCase(emptyString)) {
                            solicitudeType = solicitudFinca;
                        } else {
                            solicitudeType = solicitudDireccion;
                        }
                    }
                }
            }
        }

        return solicitudeType;
    }

    /**
     * Returns the CodElemento of the response whose floor and door match the register's, comparing
     * trimmed values while ignoring case, so " 2 "/"a" matches "2"/"A". Entries with a null piso
     * or puerta are skipped. The loop does not stop at a match, so the last matching entry wins.
     * No match or an empty list gives "". The register and its floor and door must be non-null,
     * because they are trimmed before any check.
     */
    public String mapAddressIdToView(AddressRegister addressRegister, List<LocateAddressResponse> addressRegisterList) {
        String IdFinalAddress = "";
        String tempFloor = addressRegister.getFloor().trim();
        String tempDoor = addressRegister.getDoor().trim();

        if (addressRegisterList != null && addressRegisterList.size() > 0) {
            for (LocateAddressResponse address : addressRegisterList) {
                if (address.getPiso() != null && address.getPuerta() != null) {
                    String addFloor = address.getPiso().trim();
                    String addDoor = address.getPuerta().trim();
                    if (tempFloor.equalsIgnoreCase(addFloor) && tempDoor.equalsIgnoreCase(addDoor)) {
                        IdFinalAddress = address.getCodElemento();
                    }
                }
            }
        }

        return IdFinalAddress;
    }

    /**
     * Turns the creation response's address id into text with String.valueOf. A null response or a
     * null id gives the empty string.
     */
    public String mapAddressIdToView(CreateAddressRR createAddress) {
        String addressId = emptyString;

        if (createAddress != null) {
            if (createAddress.getIdDireccion() != null) {
                addressId = String.valueOf(createAddress.getIdDireccion());
            }
        }

        return addressId;
    }

    /**
     * A null register yields an empty CreateAddressRR with no request type set. Otherwise road
     * type and bis type are dereferenced for their ids, so both must be non-null.
     */
    public CreateAddressRR mapAddressToRepository(AddressRegister addressRegister) {
        CreateAddressRR createAddressRR = new CreateAddressRR();

        if (addressRegister != null) {
            createAddressRR.setCodPais(addressRegister.getCountryCod());
            createAddressRR.setNomPais(addressRegister.getCountryName());
            createAddressRR.setCodProvincia(addressRegister.getProvinceCod());
            createAddressRR.setCodProvinciaInter(addressRegister.getProvinceCodInter());
            createAddressRR.setNomProvincia(addressRegister.getProvinceName());
            // The register's municipality fields go to the CodPoblacion fields, and its population
            // fields go to the CodMunicipio fields. The lookup requests below use the same
            // pairing, so keep them in step when changing either.
            createAddressRR.setCodPoblacion(addressRegister.getMunicipalityCod());
            createAddressRR.setCodPoblacionInter(addressRegister.getMunicipalityCodInter());
            createAddressRR.setNomPoblacion(addressRegister.getMunicipalityName());
            createAddressRR.setCodMunicipio(addressRegister.getPopulationCod());
            createAddressRR.setCodMunicipioInter(addressRegister.getPopulationCodInter());
            createAddressRR.setNomMunicipio(addressRegister.getPopulationName());
            createAddressRR.setTipoVia(addressRegister.getRoadType().getId());
            createAddressRR.setIdCalle(addressRegister.getStreetId());
            createAddressRR.setNomCalle(addressRegister.getStreetName());
            createAddressRR.setTipoBis(addressRegister.getBisType().getId());
            createAddressRR.setIdFinca(addressRegister.getPropertyId());
            createAddressRR.setPortal(addressRegister.getPropertyName());
            createAddressRR.setNumCodigoPostal(addressRegister.getPostalCodeNum());
            createAddressRR.setBis(addressRegister.getBis());
            createAddressRR.setPiso(addressRegister.getFloor());
            // The register's door value is stored in Numero.
            createAddressRR.setNumero(addressRegister.getDoor());

            // Must run after the codes are copied, because getSolicitudeType reads them from this
            // same object.
            createAddressRR.setSolicitud(getSolicitudeType(createAddressRR));
        }

        return createAddressRR;
    }

    /**
     * Each request builder returns a new request even for a null register; in that case no field
     * is set.
     */
    public LocateAddressRequest mapCountryToRepository(AddressRegister addressRegister) {
        LocateAddressRequest locateAddressRequest = new LocateAddressRequest();

        if (addressRegister != null) {
            locateAddressRequest.setCodPais(addressRegister.getCountryCod());
        }

        return locateAddressRequest;
    }

    /**
     * Carries country, province and the chosen municipality code, which goes into CodPoblacion.
     */
    public LocateAddressRequest mapMunicipalityToRepository(AddressRegister addressRegister) {
        LocateAddressRequest locateAddressRequest = new LocateAddressRequest();

        if (addressRegister != null) {
            locateAddressRequest.setCodPais(addressRegister.getCountryCod());
            locateAddressRequest.setCodProvincia(addressRegister.getProvinceCod());
            locateAddressRequest.setCodPoblacion(addressRegister.getMunicipalityCod());
        }

        return locateAddressRequest;
    }

    /**
     * A null or empty list gives an empty list. Otherwise each response becomes a new register
     * with only the three municipality fields set, from CodElemento, CodElementoInter and
     * NomElemento. The other ...ToView methods below follow the same pattern, each filling one
     * level.
     */
    public List<AddressRegister> mapMunicipalityToView(List<LocateAddressResponse> locateAddressResponseList) {
        List<AddressRegister> addressRegisterList = new ArrayList<>();

        if (locateAddressResponseList != null && locateAddressResponseList.size() > 0) {

            for (LocateAddressResponse sourceAddress : locateAddressResponseList) {

                AddressRegister addressRegister = new AddressRegister();

                addressRegister.setMunicipalityCod(sourceAddress.getCodElemento());
                addressRegister.setMunicipalityCodInter(sourceAddress.getCodElementoInter());
                addressRegister.setMunicipalityName(sourceAddress.getNomElemento());

                addressRegisterList.add(addressRegister);

            }
        }

        return addressRegisterList;
    }

    public List<AddressRegister> mapPopulationToView(List<LocateAddressResponse> locateAddressResponseList) {
        List<AddressRegister> addressRegisterList = new ArrayList<>();

        if (locateAddressResponseList != null && locateAddressResponseList.size() > 0) {

            for (LocateAddressResponse sourceAddress : locateAddressResponseList) {

                AddressRegister addressRegister = new AddressRegister();

                addressRegister.setPopulationCod(sourceAddress.getCodElemento());
                addressRegister.setPopulationCodInter(sourceAddress.getCodElementoInter());
                addressRegister.setPopulationName(sourceAddress.getNomElemento());

                addressRegisterList.add(addressRegister);

            }
        }

        return addressRegisterList;
    }

    /**
     * Extends the street request with the chosen property id.
     */
    public LocateAddressRequest mapPropertyToRepository(AddressRegister addressRegister) {
        LocateAddressRequest locateAddressRequest = new LocateAddressRequest();

        if (addressRegister != null) {
            locateAddressRequest.setCodPais(addressRegister.getCountryCod());
            locateAddressRequest.setCodProvincia(addressRegister.getProvinceCod());
            locateAddressRequest.setCodPoblacion(addressRegister.getMunicipalityCod());
            locateAddressRequest.setCodMunicipio(addressRegister.getPopulationCod());
            locateAddressRequest.setNomCalle(addressRegister.getStreetName());
            locateAddressRequest.setIdFinca(addressRegister.getPropertyId());
        }

        return locateAddressRequest;
    }

    /**
     * Besides the property id and name, each entry carries the postal code, which
     * mapAddressToRepository later copies into NumCodigoPostal.
     */
    public List<AddressRegister> mapPropertyToView(List<LocateAddressResponse> locateAddressResponseList) {
        List<AddressRegister> addressRegisterList = new ArrayList<>();

        if (locateAddressResponseList != null && locateAddressResponseList.size() > 0) {

            for (LocateAddressResponse sourceAddress : locateAddressResponseList) {

                AddressRegister addressRegister = new AddressRegister();

                addressRegister.setPropertyId(sourceAddress.getCodElemento());
                addressRegister.setPropertyName(sourceAddress.getNomElemento());
                addressRegister.setPostalCodeNum(sourceAddress.getNumCodigoPostal());

                addressRegisterList.add(addressRegister);

            }
        }

        return addressRegisterList;
    }

    public LocateAddressRequest mapProvinceToRepository(AddressRegister addressRegister) {
        LocateAddressRequest locateAddressRequest = new LocateAddressRequest();

        if (addressRegister != null) {
            locateAddressRequest.setCodPais(addressRegister.getCountryCod());
            locateAddressRequest.setCodProvincia(addressRegister.getProvinceCod());
        }

        return locateAddressRequest;
    }

    public List<AddressRegister> mapProvinceToView(List<LocateAddressResponse> locateAddressResponseList) {
        List<AddressRegister> addressRegisterList = new ArrayList<>();

        if (locateAddressResponseList != null && locateAddressResponseList.size() > 0) {

            for (LocateAddressResponse sourceAddress : locateAddressResponseList) {

                AddressRegister addressRegister = new AddressRegister();

                addressRegister.setProvinceCod(sourceAddress.getCodElemento());
                addressRegister.setProvinceCodInter(sourceAddress.getCodElementoInter());
                addressRegister.setProvinceName(sourceAddress.getNomElemento());

                addressRegisterList.add(addressRegister);

            }
        }

        return addressRegisterList;
    }

    /**
     * Searches by street name rather than street id, on top of the country, province, CodPoblacion
     * and CodMunicipio codes.
     */
    public LocateAddressRequest mapStreetToRepository(AddressRegister addressRegister) {
        LocateAddressRequest locateAddressRequest = new LocateAddressRequest();

        if (addressRegister != null) {
            locateAddressRequest.setCodPais(addressRegister.getCountryCod());
            locateAddressRequest.setCodProvincia(addressRegister.getProvinceCod());
            locateAddressRequest.setCodPoblacion(addressRegister.getMunicipalityCod());
            locateAddressRequest.setCodMunicipio(addressRegister.getPopulationCod());
            locateAddressRequest.setNomCalle(addressRegister.getStreetName());
        }

        return locateAddressRequest;
    }

    /**
     * Street entries get no Inter code, unlike the province, municipality and population lists.
     */
    public List<AddressRegister> mapStreetsToView(List<LocateAddressResponse> locateAddressResponseList) {
        List<AddressRegister> addressRegisterList = new ArrayList<>();

        if (locateAddressResponseList != null && locateAddressResponseList.size() > 0) {

            for (LocateAddressResponse sourceAddress : locateAddressResponseList) {

                AddressRegister addressRegister = new AddressRegister();

                addressRegister.setStreetId(sourceAddress.getCodElemento());
                addressRegister.setStreetName(sourceAddress.getNomElemento());

                addressRegisterList.add(addressRegister);

            }
        }

        return addressRegisterList;
    }

    /**
     * Returns only each entry's description code, in list order. Null or empty input gives an
     * empty list.
     */
    public List<String> mapToViewMunicipios(List<LocateArvatoAddressResponse> arVatoAddressResponseList) {

        List<String> municipios = new ArrayList<>();

        if (arVatoAddressResponseList != null && arVatoAddressResponseList.size() > 0) {

            for (LocateArvatoAddressResponse sourceAddress : arVatoAddressResponseList) {
                municipios.add(sourceAddress.getDescriptionCode());
            }
        }

        return municipios;
    }

}
