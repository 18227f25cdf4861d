/*
 * Decides which features and hardware capabilities each charger model has. Callers ask a
 * PrivorioChargerModel through isCompatibleWith or isHardwareCapable; these hand the model to a
 * Feature or Capability constant, whose override switches on the model. A feature check may also
 * read the software version string, the firmware version string or the connection source, and many
 * features return false for a cloud source before the model is looked at. Software versions are
 * compared by VersionHelper against string minimums in the private companion. Pulsar firmware is
 * compared as an integer. Nothing holds mutable state, so each answer depends only on its
 * arguments.
 */
package com.privorio.sdk.model

import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.util.VersionHelper
import com.privorio.wallboxutils.extensions.toSafeInt

/**
 * Every when over the model in Feature and Capability lists each constant and has no else branch.
 * Adding a constant here therefore fails compilation until both nested enums cover it.
 */
enum class PrivorioChargerModel {
    AMS_CHARGER,
    PULSAR, PULSAR_CHINA, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_USA, PULSAR_PLUS_PHOENIX,
    COMMANDER, COMMANDER_BT, COMMANDER_2,
    COPPER, COPPER_BUSINESS,
    QUASAR,
    ;

    /**
     * True for exactly four constants: PULSAR, PULSAR_CHINA, PULSAR_UP and AMS_CHARGER. The
     * PULSAR_PLUS variants return false. These four are also the only models whose FIRMWARE
     * capability is true and the only ones UPDATE_FIRMWARE can allow.
     */
    fun isChargerAPulsar(): Boolean {
        return (this == PULSAR || this == PULSAR_CHINA || this == PULSAR_UP || this == AMS_CHARGER)
    }

    /**
     * The parameters come firmware first, then software, while isSupportedBy takes software first;
     * the call below passes them in the swapped order, so positional callers must follow this
     * signature. The defaults send "0" for both versions, and a null source is treated as not
     * cloud by connectedByCloud and as Bluetooth by connectedByBluetooth.
     */
    internal fun isCompatibleWith(feature: Feature, firmwareVersion: String = "0", softwareVersion: String = "0", source: FeatureDataSource? = null): Boolean {
        return feature.isSupportedBy(this, softwareVersion, firmwareVersion, source = source)
    }

    /**
     * Unlike isCompatibleWith, no version or source is passed, so the answer for a model never
     * changes at run time.
     */
    internal fun isHardwareCapable(capability: Capability): Boolean {
        return capability.isHardwareCapable(this)
    }

    /**
     * Each constant decides support from the model, the software and firmware version strings, and
     * the connection source. The model matches have no else branch, so adding a
     * PrivorioChargerModel value fails compilation until every feature lists it.
     */
    enum class Feature {
        /**
         * Only AMS_CHARGER can support this, and only when the source is not a CloudDataSource. A
         * null source counts as not cloud, so AMS_CHARGER with the default arguments returns true.
         */
        AMS {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    AMS_CHARGER -> !connectedByCloud(source)
                    PULSAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> false
                    COMMANDER, COMMANDER_BT, COMMANDER_2 -> false
                    COPPER, COPPER_BUSINESS -> false
                    QUASAR -> false
                }
            }
        },
        /**
         * Every branch returns false, so this feature is reported unsupported for each model,
         * whatever the versions or source.
         */
        ADVANCED_SCHEDULES {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> false
                    COMMANDER, COMMANDER_BT, COMMANDER_2 -> false
                    COPPER, COPPER_BUSINESS -> false
                    AMS_CHARGER -> false
                    QUASAR -> false
                }
            }
        },
        /**
         * There is no cloud check, so the source is ignored and the answer depends only on the
         * model and its versions.
         */
        AUTO_LOCK {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    // PULSAR is gated on firmware, not software. The string is turned into an Int
                    // with toSafeInt and compared to 370, so firmware "370" or higher passes.
                    PULSAR -> firmwareVersion.toSafeInt() >= PULSAR_FIRST_AUTO_LOCK_MIN_FIRMWARE_VERSION
                    // With the minimum "3.9.0", a PULSAR_PLUS reporting "3.9.0" passes because
                    // isCorrectVersion accepts a compare result of 0.
                    PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION)
                    PULSAR_UP, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> true
                    COMMANDER -> isCorrectVersion(softwareVersion, COMMANDER_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION)
                    COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION)
                    COMMANDER_2 -> true
                    // COPPER and COPPER_BUSINESS are both checked against the COPPER minimum
                    // "3.6.0", so changing that constant moves both models.
                    COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION)
                    COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION)
                    AMS_CHARGER -> false
                    QUASAR -> true
                }
            }
        },
        /**
         * This is allowed for every model except AMS_CHARGER, with versions and source ignored.
         * ENERGY_PRICE, LOCK, MAX_CHARGING_CURRENT, SET_COUNTRY, SET_NAME and STATUS use the same
         * rule.
         */
        CHARGING {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * The cloud test runs before the model match, so a cloud source returns false even for
         * models listed as true below.
         */
        DYNAMIC_POWER_SHARING {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        // Example: PULSAR_PLUS over Bluetooth with "3.9.0" passes against the
                        // "3.9.0" minimum; the same charger through a CloudDataSource returns
                        // false at the first branch.
                        PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION)
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION)
                        // COMMANDER_2 needs "4.1.0", while COMMANDER_BT needs "2.9.0"; each model
                        // family has its own version scale.
                        COMMANDER_2 -> isCorrectVersion(softwareVersion, COMMANDER_2_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION)
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> false
                    }
                }
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        ENERGY_PRICE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * This is false over cloud. Off cloud it is true for the COMMANDER_BT, COMMANDER_2, Copper
         * and QUASAR models. COMMANDER has the ETHERNET capability but is false here, so this
         * feature cannot be derived from the capability table.
         */
        ETHERNET_CONNECTIVITY_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> false
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT, COMMANDER_2 -> true
                        COPPER, COPPER_BUSINESS -> true
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * There is no cloud check. Only COPPER, at "3.4.0" or later, and QUASAR can return true;
         * COPPER_BUSINESS is false although it shares other COPPER rules.
         */
        GESTURE_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> false
                    COMMANDER, COMMANDER_BT, COMMANDER_2 -> false
                    COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_GESTURE_CONFIGURATION_MIN_SOFTWARE_VERSION)
                    COPPER_BUSINESS -> false
                    AMS_CHARGER -> false
                    QUASAR -> true
                }
            }
        },
        /**
         * This uses an expression body with an inferred Boolean. QUASAR is the only model that can
         * return true, and only off cloud, with no version test.
         */
        GRID_CODE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?) = when {
                connectedByCloud(source) -> false
                else -> when (chargerModel) {
                    AMS_CHARGER -> false
                    PULSAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> false
                    COMMANDER, COMMANDER_BT, COMMANDER_2 -> false
                    COPPER, COPPER_BUSINESS -> false
                    QUASAR -> true
                }
            }
        },
        /**
         * This is like GRID_CODE but also needs QUASAR software of "5.1.0" or later.
         */
        DYNAMIC_GRID_CODE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        AMS_CHARGER -> false
                        PULSAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA -> false
                        COMMANDER, COMMANDER_BT, COMMANDER_2 -> false
                        COPPER -> false
                        COPPER_BUSINESS -> false
                        QUASAR -> isCorrectVersion(softwareVersion, QUASAR_FIRST_DYNAMIC_GRID_CODE_MIN_SOFTWARE_VERSION)
                    }
                }
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        LOCK {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * No version is consulted here: off cloud, the answer is fixed per model, and a cloud
         * source always gives false.
         */
        MAC_ADDRESSES {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT, COMMANDER_2 -> true
                        COPPER, COPPER_BUSINESS -> true
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        MAX_CHARGING_CURRENT {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * There is no source check, so this can be true over cloud. PULSAR_PLUS_PHOENIX is always
         * true here while PULSAR_PLUS_USA is always false.
         */
        MID_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR -> false
                    PULSAR_UP -> false
                    PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_MID_MIN_SOFTWARE_VERSION)
                    PULSAR_PLUS_PHOENIX -> true
                    PULSAR_PLUS_USA -> false
                    PULSAR_CHINA -> false
                    COMMANDER -> false
                    COMMANDER_BT -> false
                    COMMANDER_2 -> isCorrectVersion(softwareVersion, COMMANDER_2_MID_MIN_SOFTWARE_VERSION)
                    COPPER -> false
                    // COPPER_BUSINESS has its own minimum "4.2.1"; plain COPPER is false whatever
                    // its version.
                    COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_BUSINESS_MID_MIN_SOFTWARE_VERSION)
                    AMS_CHARGER -> false
                    QUASAR -> false
                }
            }
        },
        /**
         * There is no source check. PULSAR_PLUS and COMMANDER_2 each need "4.5.0".
         */
        OCPP_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR -> false
                    PULSAR_UP -> false
                    PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION)
                    PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                    PULSAR_CHINA -> false
                    COMMANDER -> false
                    COMMANDER_BT -> false
                    COMMANDER_2 -> isCorrectVersion(softwareVersion, COMMANDER_2_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION)
                    COPPER -> false
                    // COPPER_BUSINESS is compared with the constant named for COPPER ("4.3.0"),
                    // while COPPER itself returns false.
                    COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION)
                    AMS_CHARGER -> false
                    QUASAR -> false
                }
            }
        },
        /**
         * This is false over cloud. Off cloud, COMMANDER_BT needs "2.6.0", both Copper models need
         * "3.4.0", and COMMANDER_2 and QUASAR are allowed without a version check.
         */
        MOBILE_CONNECTIVITY_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> false
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_MOBILE_CONNECTIVITY_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_MOBILE_CONNECTIVITY_MIN_SOFTWARE_VERSION)
                        COMMANDER_2 -> true
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_MOBILE_CONNECTIVITY_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * This is false over cloud. Off cloud, PULSAR is checked on integer firmware of 343 or
         * more, a lower bar than the 370 used by SET_USER and AUTO_LOCK.
         */
        MULTI_USER_FOR_PAIRING {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> firmwareVersion.toSafeInt() >= PULSAR_FIRST_MULTI_USER_MIN_FIRMWARE_VERSION
                        PULSAR_UP -> true
                        PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION)
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> true
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION)
                        COMMANDER_2 -> true
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * This is false over cloud. QUASAR needs "5.4.0", while PULSAR_PLUS and its variants are
         * allowed without a version check.
         */
        POWER_BOOST {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> true
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION)
                        COMMANDER_2 -> true
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> isCorrectVersion(softwareVersion, QUASAR_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION)
                    }
                }
            }
        },
        /**
         * No versions are read here. It differs from DYNAMIC_POWER_SHARING in that PULSAR_UP is
         * true and PULSAR_PLUS needs no minimum.
         */
        POWER_SHARING {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> true
                        PULSAR_PLUS -> true
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT -> true
                        COMMANDER_2 -> true
                        COPPER -> true
                        COPPER_BUSINESS -> true
                        AMS_CHARGER -> false
                        QUASAR -> false
                    }
                }
            }
        },
        /**
         * Only QUASAR can return true, off cloud and at software "5.4.0" or later.
         */
        POWER_INFUSION {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> false
                        COMMANDER -> false
                        COMMANDER_BT -> false
                        COMMANDER_2 -> false
                        COPPER -> false
                        AMS_CHARGER -> false
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        COPPER_BUSINESS -> false
                        PULSAR_CHINA -> false
                        QUASAR -> isCorrectVersion(softwareVersion, QUASAR_FIRST_POWER_INFUSION_MIN_SOFTWARE_VERSION)
                    }
                }
            }
        },
        /**
         * This is false over cloud. Off cloud, only COMMANDER_BT ("2.9.0"), COMMANDER_2 ("4.1.0")
         * and the two Copper models ("3.7.0") can pass.
         */
        PUBLIC_CHARGE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> false
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION)
                        COMMANDER_2 -> isCorrectVersion(softwareVersion, COMMANDER_2_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION)
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> false
                    }
                }
            }
        },
        /**
         * There is no source check. COMMANDER is false here even though it has the SOFTWARE
         * capability.
         */
        REBOOT {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR, PULSAR_UP, PULSAR_CHINA, COMMANDER, AMS_CHARGER -> false
                    COPPER, COPPER_BUSINESS, COMMANDER_BT, PULSAR_PLUS, COMMANDER_2, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                    QUASAR -> true
                }
            }
        },
        /**
         * This uses the same model split as REBOOT, but a cloud source returns false first.
         */
        RESTORE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        AMS_CHARGER, PULSAR, PULSAR_UP, PULSAR_CHINA, COMMANDER -> false
                        COPPER, COPPER_BUSINESS, COMMANDER_BT, PULSAR_PLUS, COMMANDER_2, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * connectedByBluetooth is true for any source that is not a CloudDataSource, including
         * null. The three basic Pulsar models therefore allow schedules only off cloud, and
         * several other models need a minimum version only over cloud.
         */
        SCHEDULES {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    AMS_CHARGER -> false
                    PULSAR -> connectedByBluetooth(source)
                    PULSAR_UP -> connectedByBluetooth(source)
                    // Over cloud, PULSAR_PLUS needs "3.9.0"; any other source returns true without
                    // a version check.
                    PULSAR_PLUS -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION) else true
                    PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, COMMANDER_2, QUASAR -> true
                    PULSAR_CHINA -> connectedByBluetooth(source)
                    // This is the reverse of its neighbours. COMMANDER off cloud is always false,
                    // and over cloud it is true only at "2.8.0" or later.
                    COMMANDER -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COMMANDER_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION) else false
                    COMMANDER_BT -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION) else true
                    // The Copper models need "3.6.0" over cloud and are always true off cloud.
                    COPPER, COPPER_BUSINESS -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COPPER_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION) else true
                }
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        SET_COUNTRY {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        SET_NAME {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * There is no source check here, and no version check for PULSAR, which is true for every
         * firmware.
         */
        SET_TIME {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?) = when (chargerModel) {
                AMS_CHARGER -> false
                PULSAR -> true
                PULSAR_UP, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, PULSAR_CHINA, COMMANDER, COMMANDER_2, QUASAR -> true
                PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_SET_TIME_MIN_SOFTWARE_VERSION)
                COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_SET_TIME_MIN_SOFTWARE_VERSION)
                // COPPER passes at "3.6.0" or later, or at exactly "3.3.0" through isSameVersion.
                // So "3.3.0" is accepted as a single exception below the usual minimum, and
                // versions between the two must meet the minimum.
                COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_SET_TIME_MIN_SOFTWARE_VERSION) || isSameVersion(softwareVersion, COPPER_SET_TIME_MUST_SOFTWARE_VERSION)
                // COPPER_BUSINESS has no exact-version exception; only the "3.6.0" minimum
                // applies.
                COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_SET_TIME_MIN_SOFTWARE_VERSION)
            }
        },
        /**
         * This is false over cloud. PULSAR needs integer firmware of 370 or more, and the
         * COMMANDER_BT and Copper models need their software minimums.
         */
        SET_USER {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> firmwareVersion.toSafeInt() >= PULSAR_FIRST_SET_USER_MIN_FIRMWARE_VERSION
                        PULSAR_UP -> true
                        PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_SET_USER_MIN_SOFTWARE_VERSION)
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> true
                        COMMANDER -> false
                        COMMANDER_BT -> isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_SET_USER_MIN_SOFTWARE_VERSION)
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_SET_USER_MIN_SOFTWARE_VERSION)
                        COMMANDER_2 -> true
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_SET_USER_MIN_SOFTWARE_VERSION)
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * This uses the same every-model-but-AMS_CHARGER rule as CHARGING.
         */
        STATUS {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return chargerModel != AMS_CHARGER
            }
        },
        /**
         * Off cloud, this is true only for the four models that isChargerAPulsar accepts and that
         * have the FIRMWARE capability. AMS_CHARGER is included, unlike in most features.
         */
        UPDATE_FIRMWARE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        AMS_CHARGER, PULSAR, PULSAR_UP, PULSAR_CHINA -> true
                        COPPER, COPPER_BUSINESS, COMMANDER, COMMANDER_BT, COMMANDER_2, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        QUASAR -> false
                    }
                }
            }
        },
        /**
         * There is no top-level cloud check. The cloud source matters only for COPPER,
         * COPPER_BUSINESS and COMMANDER_BT, which need a minimum over cloud and are always true
         * otherwise. PULSAR_PLUS, its variants, COMMANDER_2 and QUASAR are true over any source.
         */
        SOFTWARE_UPDATE {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR, PULSAR_UP, PULSAR_CHINA, COMMANDER, AMS_CHARGER -> false
                    COPPER -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COPPER_FIRST_UPDATE_SOFTWARE_MIN_SOFTWARE_VERSION) else true
                    COPPER_BUSINESS -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COPPER_FIRST_UPDATE_SOFTWARE_MIN_SOFTWARE_VERSION) else true
                    // Example: COMMANDER_BT over cloud reporting "2.6.1" passes against the
                    // "2.6.1" minimum; over Bluetooth it passes whatever the version.
                    COMMANDER_BT -> if (connectedByCloud(source)) isCorrectVersion(softwareVersion, COMMANDER_BT_FIRST_UPDATE_SOFTWARE_MIN_SOFTWARE_VERSION) else true
                    PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA, COMMANDER_2, QUASAR -> true
                }
            }
        },
        /**
         * There is no source check. PULSAR_PLUS_PHOENIX is always true, while PULSAR_PLUS_USA
         * needs "4.5.6", a lower minimum than the "4.6.5" required of PULSAR_PLUS.
         */
        SOFTWARE_UPDATE_HOTSPOT {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when (chargerModel) {
                    PULSAR, PULSAR_UP, PULSAR_CHINA, COMMANDER, COMMANDER_BT, AMS_CHARGER -> false
                    PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION)
                    COMMANDER_2 -> isCorrectVersion(softwareVersion, COMMANDER_2_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION)
                    COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION)
                    COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_BUSINESS_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION)
                    PULSAR_PLUS_PHOENIX -> true
                    PULSAR_PLUS_USA -> isCorrectVersion(softwareVersion, PULSAR_PLUS_USA_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION)
                    QUASAR -> false
                }
            }
        },
        /**
         * This is false over cloud. PULSAR needs integer firmware of 320 or more; PULSAR_CHINA is
         * true with no check, while PULSAR_UP and the PULSAR_PLUS variants are false.
         */
        GROUNDING {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> firmwareVersion.toSafeInt() >= PULSAR_FIRST_GROUNDING_MIN_FIRMWARE_VERSION
                        COPPER -> isCorrectVersion(softwareVersion, COPPER_FIRST_GROUNDING_MIN_SOFTWARE_VERSION)
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_FIRST_GROUNDING_MIN_SOFTWARE_VERSION)
                        COMMANDER -> isCorrectVersion(softwareVersion, COMMANDER_FIRST_GROUNDING_MIN_SOFTWARE_VERSION)
                        COMMANDER_BT, COMMANDER_2 -> true
                        QUASAR, PULSAR_UP, PULSAR_PLUS, PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        AMS_CHARGER -> false
                        PULSAR_CHINA -> true
                    }
                }
            }
        },
        /**
         * This is false over cloud. Off cloud, it is true for every model with the WIFI capability
         * except COMMANDER.
         */
        WIFI_CONNECTIVITY_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> true
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT, COMMANDER_2 -> true
                        COPPER, COPPER_BUSINESS -> true
                        AMS_CHARGER -> false
                        QUASAR -> true
                    }
                }
            }
        },
        /**
         * Only QUASAR can return true, off cloud and at software "5.4.0" or later.
         */
        BATTERY_CONFIG {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> false
                        PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT, COMMANDER_2 -> false
                        COPPER, COPPER_BUSINESS -> false
                        AMS_CHARGER -> false
                        QUASAR -> isCorrectVersion(softwareVersion, QUASAR_FIRST_BATTERY_CONFIG_MIN_SOFTWARE_VERSION)
                    }
                }
            }
        },
        /**
         * This is false over cloud. Off cloud, only PULSAR_PLUS, PULSAR_PLUS_USA and
         * COPPER_BUSINESS can pass, each at "5.3.0". PULSAR_PLUS_PHOENIX is false here although it
         * matches PULSAR_PLUS_USA in many other features.
         */
        ECO_SMART {
            override fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean {
                return when {
                    connectedByCloud(source) -> false
                    else -> when (chargerModel) {
                        PULSAR -> false
                        PULSAR_UP -> false
                        PULSAR_PLUS -> isCorrectVersion(softwareVersion, PULSAR_PLUS_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION)
                        PULSAR_PLUS_PHOENIX -> false
                        PULSAR_CHINA -> false
                        COMMANDER -> false
                        COMMANDER_BT, COMMANDER_2 -> false
                        COPPER -> false
                        AMS_CHARGER -> false
                        COPPER_BUSINESS -> isCorrectVersion(softwareVersion, COPPER_BUSINESS_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION)
                        PULSAR_PLUS_USA -> isCorrectVersion(softwareVersion, PULSAR_PLUS_USA_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION)
                        QUASAR -> false
                    }
                }
            }
        };

        /**
         * Each constant must override this. The software version comes before the firmware
         * version, which is the reverse of isCompatibleWith.
         */
        internal abstract fun isSupportedBy(chargerModel: PrivorioChargerModel, softwareVersion: String, firmwareVersion: String, source: FeatureDataSource?): Boolean

        /**
         * This is a type check only: null or any other FeatureDataSource gives false.
         */
        internal fun connectedByCloud(source: FeatureDataSource?) = (source is CloudDataSource)

        /**
         * This is the exact negation of connectedByCloud, so null and every non-cloud source count
         * as Bluetooth.
         */
        internal fun connectedByBluetooth(source: FeatureDataSource?) = (source !is CloudDataSource)

        /**
         * A compare result of 0 or more passes, so a version equal to the minimum is accepted.
         */
        internal fun isCorrectVersion(softwareVersion: String, minVersion: String): Boolean = VersionHelper.compare(softwareVersion, minVersion) >= 0

        /**
         * Only the COPPER branch of SET_TIME uses this, to accept one exact version. Despite the
         * parameter name, minVersion is matched for equality here.
         */
        internal fun isSameVersion(softwareVersion: String, minVersion: String): Boolean = VersionHelper.compare(softwareVersion, minVersion) == 0
    }

    /**
     * These are hardware facts per model, with no version or connection source involved. Like
     * Feature, each when must list every model.
     */
    enum class Capability {
        /**
         * Every model except COMMANDER has Bluetooth.
         */
        BLUETOOTH {
            override fun isHardwareCapable(chargerModel: PrivorioChargerModel) = when (chargerModel) {
                AMS_CHARGER -> true
                PULSAR -> true
                PULSAR_UP -> true
                PULSAR_PLUS -> true
                PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                PULSAR_CHINA -> true
                COMMANDER -> false
                COMMANDER_BT -> true
                COMMANDER_2 -> true
                COPPER -> true
                COPPER_BUSINESS -> true
                QUASAR -> true
            }
        },
        /**
         * The result is false for AMS_CHARGER, PULSAR, PULSAR_UP and PULSAR_CHINA, and true for
         * every other model.
         */
        WIFI {
            override fun isHardwareCapable(chargerModel: PrivorioChargerModel) = when (chargerModel) {
                AMS_CHARGER -> false
                PULSAR -> false
                PULSAR_UP -> false
                PULSAR_PLUS -> true
                PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                PULSAR_CHINA -> false
                COMMANDER -> true
                COMMANDER_BT -> true
                COMMANDER_2 -> true
                COPPER -> true
                COPPER_BUSINESS -> true
                QUASAR -> true
            }
        },
        /**
         * The result is true for the Commander, Copper and QUASAR models and false for the Pulsar
         * family and AMS_CHARGER.
         */
        ETHERNET {
            override fun isHardwareCapable(chargerModel: PrivorioChargerModel) = when (chargerModel) {
                AMS_CHARGER -> false
                PULSAR -> false
                PULSAR_UP -> false
                PULSAR_PLUS -> false
                PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                PULSAR_CHINA -> false
                COMMANDER -> true
                COMMANDER_BT -> true
                COMMANDER_2 -> true
                COPPER -> true
                COPPER_BUSINESS -> true
                QUASAR -> true
            }
        },
        /**
         * FIRMWARE and SOFTWARE are exact complements: each model is true in one and false in the
         * other. The feature checks read the firmware integer only in PULSAR branches, and every
         * other versioned branch reads the software string.
         */
        FIRMWARE {
            override fun isHardwareCapable(chargerModel: PrivorioChargerModel) = when (chargerModel) {
                AMS_CHARGER -> true
                PULSAR -> true
                PULSAR_UP -> true
                PULSAR_PLUS -> false
                PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> false
                PULSAR_CHINA -> true
                COMMANDER -> false
                COMMANDER_BT -> false
                COMMANDER_2 -> false
                COPPER -> false
                COPPER_BUSINESS -> false
                QUASAR -> false
            }
        },
        /**
         * The result is true for every model whose FIRMWARE entry is false.
         */
        SOFTWARE {
            override fun isHardwareCapable(chargerModel: PrivorioChargerModel) = when (chargerModel) {
                AMS_CHARGER -> false
                PULSAR -> false
                PULSAR_UP -> false
                PULSAR_PLUS -> true
                PULSAR_PLUS_PHOENIX, PULSAR_PLUS_USA -> true
                PULSAR_CHINA -> false
                COMMANDER -> true
                COMMANDER_BT -> true
                COMMANDER_2 -> true
                COPPER -> true
                COPPER_BUSINESS -> true
                QUASAR -> true
            }
        };

        /**
         * Each constant must override this, and the model is the only input.
         */
        internal abstract fun isHardwareCapable(chargerModel: PrivorioChargerModel): Boolean
    }

    /**
     * The Int values are PULSAR firmware numbers compared after toSafeInt. The strings are
     * software versions passed to VersionHelper.compare. Features that share a value still use
     * separate constants, so one threshold can move without affecting the others.
     */
    private companion object {
        /**
         * MULTI_USER_FOR_PAIRING uses this. It is lower than the 370 shared by SET_USER and
         * AUTO_LOCK, so PULSAR firmware between them allows multi-user pairing but not those two.
         */
        private const val PULSAR_FIRST_MULTI_USER_MIN_FIRMWARE_VERSION = 343
        private const val PULSAR_FIRST_SET_USER_MIN_FIRMWARE_VERSION = 370
        private const val PULSAR_FIRST_AUTO_LOCK_MIN_FIRMWARE_VERSION = 370
        private const val PULSAR_FIRST_GROUNDING_MIN_FIRMWARE_VERSION = 320
        /**
         * SOFTWARE_UPDATE_HOTSPOT uses this for PULSAR_PLUS; COMMANDER_2 has its own constant with
         * the same value.
         */
        private const val PULSAR_PLUS_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION = "4.6.5"
        /**
         * This applies only to PULSAR_PLUS_USA. PULSAR_PLUS_PHOENIX has no hotspot minimum.
         */
        private const val PULSAR_PLUS_USA_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION = "4.5.6"
        private const val PULSAR_PLUS_FIRST_SET_TIME_MIN_SOFTWARE_VERSION = "3.8.6"
        private const val PULSAR_PLUS_FIRST_SET_USER_MIN_SOFTWARE_VERSION = "3.9.0"
        private const val PULSAR_PLUS_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION = "3.9.0"
        /**
         * SCHEDULES reads this only when the source is a CloudDataSource.
         */
        private const val PULSAR_PLUS_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION = "3.9.0"
        private const val PULSAR_PLUS_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION = "4.5.0"
        private const val PULSAR_PLUS_MID_MIN_SOFTWARE_VERSION = "4.4.0"
        private const val PULSAR_PLUS_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION = "3.9.0"
        private const val PULSAR_PLUS_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION = "3.9.0"
        private const val PULSAR_PLUS_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION = "5.3.0"
        private const val PULSAR_PLUS_USA_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION = "5.3.0"
        private const val COMMANDER_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_BT_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION = "2.6.0"
        private const val COMMANDER_BT_FIRST_MOBILE_CONNECTIVITY_MIN_SOFTWARE_VERSION = "2.6.0"
        private const val COMMANDER_BT_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION = "2.9.0"
        private const val COMMANDER_BT_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_BT_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION = "2.9.0"
        private const val COMMANDER_BT_FIRST_UPDATE_SOFTWARE_MIN_SOFTWARE_VERSION = "2.6.1"
        private const val COMMANDER_BT_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_BT_FIRST_SET_USER_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_BT_FIRST_SET_TIME_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_BT_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION = "2.8.0"
        /**
         * Used only over cloud; COMMANDER off cloud has no schedule support at all.
         */
        private const val COMMANDER_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION = "2.8.0"
        private const val COMMANDER_FIRST_GROUNDING_MIN_SOFTWARE_VERSION = "2.3.0"
        private const val COMMANDER_2_MID_MIN_SOFTWARE_VERSION = "4.4.1"
        private const val COMMANDER_2_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION = "4.5.0"
        private const val COMMANDER_2_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION = "4.1.0"
        private const val COMMANDER_2_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION = "4.6.5"
        private const val COMMANDER_2_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION = "4.1.0"
        private const val COPPER_FIRST_MOBILE_CONNECTIVITY_MIN_SOFTWARE_VERSION = "3.4.0"
        private const val COPPER_FIRST_REMOTE_SCHEDULES_MIN_SOFTWARE_VERSION = "3.6.0"
        /**
         * This is used only for COPPER_BUSINESS in OCPP_CONFIG. Plain COPPER never gets that
         * feature.
         */
        private const val COPPER_FIRST_OCPP_CONFIG_MIN_SOFTWARE_VERSION = "4.3.0"
        private const val COPPER_FIRST_UPDATE_SOFTWARE_MIN_SOFTWARE_VERSION = "3.4.5"
        private const val COPPER_FIRST_MULTI_USER_MIN_SOFTWARE_VERSION = "3.6.0"
        private const val COPPER_FIRST_SET_USER_MIN_SOFTWARE_VERSION = "3.6.0"
        private const val COPPER_FIRST_AUTO_LOCK_MIN_SOFTWARE_VERSION = "3.6.0"
        private const val COPPER_FIRST_DYNAMIC_POWER_SHARING_MIN_SOFTWARE_VERSION = "3.6.0"
        private const val COPPER_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION = "4.3.0"
        private const val COPPER_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION = "3.4.0"
        private const val COPPER_FIRST_PUBLIC_CHARGE_MIN_SOFTWARE_VERSION = "3.7.0"
        private const val COPPER_FIRST_SET_TIME_MIN_SOFTWARE_VERSION = "3.6.0"
        private const val COPPER_FIRST_GESTURE_CONFIGURATION_MIN_SOFTWARE_VERSION = "3.4.0"
        /**
         * This is an exact version for isSameVersion, not a minimum. It sits below the "3.6.0"
         * SET_TIME minimum.
         */
        private const val COPPER_SET_TIME_MUST_SOFTWARE_VERSION = "3.3.0"
        private const val COPPER_BUSINESS_FIRST_HOTSPOT_MIN_SOFTWARE_VERSION = "4.5.5"
        private const val COPPER_BUSINESS_FIRST_ECO_SMART_MIN_SOFTWARE_VERSION = "5.3.0"
        /**
         * This is the MID_CONFIG minimum for COPPER_BUSINESS. COPPER has no MID_CONFIG support.
         */
        private const val COPPER_BUSINESS_MID_MIN_SOFTWARE_VERSION = "4.2.1"
        private const val COPPER_FIRST_GROUNDING_MIN_SOFTWARE_VERSION = "3.1.0"
        private const val QUASAR_FIRST_POWER_INFUSION_MIN_SOFTWARE_VERSION = "5.4.0"
        /**
         * BATTERY_CONFIG, POWER_INFUSION and QUASAR's POWER_BOOST each have a separate constant at
         * "5.4.0", so each can be moved alone.
         */
        private const val QUASAR_FIRST_BATTERY_CONFIG_MIN_SOFTWARE_VERSION = "5.4.0"
        /**
         * DYNAMIC_GRID_CODE uses this, off cloud only. GRID_CODE needs no QUASAR version.
         */
        private const val QUASAR_FIRST_DYNAMIC_GRID_CODE_MIN_SOFTWARE_VERSION = "5.1.0"
        private const val QUASAR_FIRST_POWER_BOOST_MIN_SOFTWARE_VERSION = "5.4.0"
    }
}
