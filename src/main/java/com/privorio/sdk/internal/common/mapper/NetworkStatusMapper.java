/*
 * Turns a list of network status entities into public network status objects, one for each entry
 * and in the same order. Type and connection state are looked up from their raw values through the
 * model's companion lookups, and the address and DNS fields are copied as they are.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.NetworkStatusEntity;
import com.privorio.sdk.model.PrivorioNetworkStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NetworkStatusMapper {
    public static final NetworkStatusMapper INSTANCE = new NetworkStatusMapper();

    private NetworkStatusMapper() {
    }

    /**
     * A null list returns null rather than an empty list, so callers must check for it; an empty
     * list returns an empty list. The new list is sized from the input's size.
     */
    public final List<PrivorioNetworkStatus> toPrivorioNetworkStatusList(List<NetworkStatusEntity> list) {
        ArrayList arrayList;
        PrivorioNetworkStatus privorioNetworkStatus;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (NetworkStatusEntity networkStatusEntity : list) {
                PrivorioNetworkStatus.NetworkType networkType = PrivorioNetworkStatus.NetworkType.Companion.get(networkStatusEntity.getType());
                PrivorioNetworkStatus.ConnectionState connectionState = PrivorioNetworkStatus.ConnectionState.Companion.get(networkStatusEntity.getState());
                String ip = networkStatusEntity.getIp();
                String netmask = networkStatusEntity.getNetmask();
                String gateway = networkStatusEntity.getGateway();
                String dns1 = networkStatusEntity.getDns1();
                String dns2 = networkStatusEntity.getDns2();
                String ssid = networkStatusEntity.getSsid();
                Integer signal = networkStatusEntity.getSignal();
                // A missing signal value becomes 0, so a null signal and a real 0 cannot be told
                // apart afterwards.
                privorioNetworkStatus = new PrivorioNetworkStatus(networkType, connectionState, ip, netmask, gateway, dns1, dns2, ssid, signal != null ? signal.intValue() : 0);
                arrayList2.add(privorioNetworkStatus);
            }
            arrayList = arrayList2;
        } else {
            arrayList = null;
        }
        return arrayList;
    }
}
