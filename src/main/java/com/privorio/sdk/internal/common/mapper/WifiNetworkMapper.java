/*
 * Converts Wi-Fi network entities from the response layer into SDK model objects, either one at a
 * time or a whole list. The list method reuses the single-item method for every element.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.WifiNetworkEntity;
import com.privorio.sdk.model.PrivorioWifiNetwork;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WifiNetworkMapper {
    public static final WifiNetworkMapper INSTANCE = new WifiNetworkMapper();

    private WifiNetworkMapper() {
    }

    public final PrivorioWifiNetwork toPrivorioWifiNetwork(WifiNetworkEntity entity) {
        // SSID, security and signal are copied as they are, but the fourth constructor argument is
        // always an empty string and is never read from the entity.
        return new PrivorioWifiNetwork(entity.getSsid(), entity.getSecurity(), entity.getSignal(), "");
    }

    public final List<PrivorioWifiNetwork> toPrivorioWifiNetworks(List<WifiNetworkEntity> entities) {
        Iterable<WifiNetworkEntity> networks = entities;
        // collectionSizeOrDefault presizes the ArrayList with the input's size when it is a
        // Collection and with 10 otherwise. The input here is a List, so the capacity is exact.
        Collection<PrivorioWifiNetwork> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
        Iterator<WifiNetworkEntity> iterator = networks.iterator();
        while (iterator.hasNext()) {
            WifiNetworkEntity entity = iterator.next();
            // Each entity goes through the single-item mapper in iteration order, so output length
            // and order match the input, and an empty input gives an empty list.
            destination.add(INSTANCE.toPrivorioWifiNetwork(entity));
        }
        // The cast holds because destination was created as an ArrayList.
        return (List<PrivorioWifiNetwork>) destination;
    }
}
