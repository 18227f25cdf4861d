package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.ChargerPlanEntity;
import com.privorio.sdk.model.PrivorioChargerPlan;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a [ChargerPlanEntity] to a [PrivorioChargerPlan].
 */
public final class ChargerPlanMapper {
    public static final ChargerPlanMapper INSTANCE = new ChargerPlanMapper();

    private ChargerPlanMapper() {
    }

    /** Converts a string array into a list of Privorio features; unknown names become DEFAULT_FEATURE. */
    private final List<PrivorioChargerPlan.PrivorioPlanFeature> mapFeatures(String[] $this$mapFeatures) {
        List<PrivorioChargerPlan.PrivorioPlanFeature> destination = new ArrayList<>($this$mapFeatures.length);

        PrivorioChargerPlan.PrivorioPlanFeature item;
        for (String it : $this$mapFeatures) {
            // The enum values are looked up for every input string; matching is exact and
            // case-sensitive on the constant name.
            PrivorioChargerPlan.PrivorioPlanFeature[] features = PrivorioChargerPlan.PrivorioPlanFeature.values();
            int index = 0;
            int count = features.length;

            PrivorioChargerPlan.PrivorioPlanFeature found;
            while (true) {
                if (index >= count) {
                    found = null;
                    break;
                }

                PrivorioChargerPlan.PrivorioPlanFeature element = features[index];
                if (Intrinsics.areEqual(element.name(), it)) {
                    found = element;
                    break;
                }

                ++index;
            }

            // Unknown feature names are not dropped, so the output list always has the same length
            // as the input array.
            if (found == null) {
                found = PrivorioChargerPlan.PrivorioPlanFeature.DEFAULT_FEATURE;
            }

            item = found;
            destination.add(item);
        }

        return destination;
    }

    /**
     * Converts a [ChargerPlanEntity] to a [PrivorioChargerPlan].
     * Without a plan the default plan is returned; without a plan name
     * "Privorio Default Plan" is used as the name.
     */
    public final PrivorioChargerPlan toPrivorioChargerPlan(ChargerPlanEntity entity) {
        String planName;
        // A null entity gives the shared default plan, while a null plan name only replaces the
        // name and keeps the mapped features.
        return entity != null
                ? new PrivorioChargerPlan((planName = entity.getPlanName()) != null ? planName : "Privorio Default Plan",
                INSTANCE.mapFeatures(entity.getFeatures()))
                : PrivorioChargerPlan.Companion.getDEFAULT_PLAN();
    }
}
