/*
 * Represents private, watch and public pairing requests as a closed set of variants, each carrying
 * a charger id and model.
 */
package com.privorio.sdk.charger.pairConnector

import com.privorio.sdk.model.PrivorioChargerModel

/**
 * Because the class is sealed, a when over PairType must cover all three subclasses or have an
 * else branch.
 */
internal sealed class PairType(val chargerId: Long, val chargerModel: PrivorioChargerModel) {
    class PrivatePair(chargerId: Long, chargerModel: PrivorioChargerModel) : PairType(chargerId, chargerModel)
    class WatchPair(chargerId: Long, chargerModel: PrivorioChargerModel) : PairType(chargerId, chargerModel)
    class PublicPair(chargerId: Long, chargerModel: PrivorioChargerModel) : PairType(chargerId, chargerModel)
}
