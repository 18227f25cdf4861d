package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.domain.model.Building;

import java.util.ArrayList;
import java.util.List;

public class BuildingDataMapper {

    /**
     * Method to parse a List of LocateAddressResponse to a Building List
     *
     * @param sourceBuildingList - the object to be parsed
     * @return Parsed object
     */
    public List<Building> map(List<LocateAddressResponse> sourceBuildingList) {
        List<Building> outputBuildingList = new ArrayList<>();
        if (sourceBuildingList == null) {
            return outputBuildingList;
        }
        for (LocateAddressResponse sourceBuildingItem : sourceBuildingList) {
            Building outputBuildingItem = map(sourceBuildingItem);
            outputBuildingList.add(outputBuildingItem);
        }

        return outputBuildingList;
    }

    /**
     * Method to parse LocateAddressResponse to a Building item
     *
     * @param sourceBuildingItem - the object to be parsed
     * @return Parsed object
     */
    public Building map(LocateAddressResponse sourceBuildingItem) {
        Building outputBuilding = new Building();
        outputBuilding.setCodBuilding(sourceBuildingItem.getCodElemento());
        outputBuilding.setNomBuilding(sourceBuildingItem.getNomElemento());
        outputBuilding.setNomCodPostal(sourceBuildingItem.getNumCodigoPostal());
        return outputBuilding;
    }
}
