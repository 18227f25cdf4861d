/*
 * Converts grid code settings in both directions between the Privorio model and the grid code
 * entity. Going to the entity carries only the user id, the country and the regulation's numeric
 * value, and the two regulation-specific blocks are set to null. Coming back, the regulation
 * number is resolved through the enum companion, and the UkG99 and DeVde4105 blocks are each
 * mapped only when present; otherwise they stay null. Only the DeVde4105 conversion rescales
 * values, dividing two of its fields by 100.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.GridCodeDeVde4105Entity;
import com.privorio.sdk.internal.bapi.response.entity.GridCodeEntity;
import com.privorio.sdk.internal.bapi.response.entity.GridCodeUkG99Entity;
import com.privorio.sdk.model.PrivorioGridCode;
import com.privorio.sdk.model.PrivorioGridCodeDeVde4105;
import com.privorio.sdk.model.PrivorioGridCodeOperatorPowerSetPoint;
import com.privorio.sdk.model.PrivorioGridCodeOperatorReactiveMode;
import com.privorio.sdk.model.PrivorioGridCodeRegulation;
import com.privorio.sdk.model.PrivorioGridCodeUkG99;

/**
 * The type Grid code mapper.
 */
public final class GridCodeMapper {

  /**
   * The single shared instance; the private constructor prevents any other instance from being
   * created.
   */
  public static final GridCodeMapper INSTANCE = new GridCodeMapper();

  private GridCodeMapper() {
  }

  /**
   * To grid code entity grid code entity.
   *
   * @return the grid code entity
   */
  public final GridCodeEntity toGridCodeEntity(
      PrivorioGridCode $this$toGridCodeEntity) {
    // The last two arguments are null, so the entity built here carries no UkG99 or DeVde4105
    // values, whatever the model holds.
    return new GridCodeEntity($this$toGridCodeEntity.getUserId(), $this$toGridCodeEntity.getCountryIso3(), $this$toGridCodeEntity.getRegulation().getValue(), null, null);
  }

  /**
   * To privorio grid code privorio grid code.
   *
   * @return the privorio grid code
   */
  public final PrivorioGridCode toPrivorioGridCode(
      GridCodeEntity $this$toPrivorioGridCode) {
    // The regulation integer is turned into the model's regulation enum through its Companion.get.
    // The two nested blocks are converted by the helpers below, and each becomes null when the
    // entity lacks it.
    return new PrivorioGridCode($this$toPrivorioGridCode.getUserId(), $this$toPrivorioGridCode.getCountryIso3(), PrivorioGridCodeRegulation.Companion.get($this$toPrivorioGridCode.getRegulation()),
        toPrivorioGridCodeUkG99($this$toPrivorioGridCode.getUkG99()),
        toPrivorioGridCodeDeVde4105($this$toPrivorioGridCode.getDeVde4105()));
  }

  private PrivorioGridCodeUkG99 toPrivorioGridCodeUkG99(GridCodeUkG99Entity ukG99Entity) {
    // Copies every trip and time-delay field unchanged in declared order, with no scaling. A null
    // entity gives a null block.
    return ukG99Entity != null ? new PrivorioGridCodeUkG99(ukG99Entity.getUnderVoltageTrip(),
        ukG99Entity.getUnderVoltageTimeDelay(), ukG99Entity.getOverVoltageSt1Trip(),
        ukG99Entity.getOverVoltageSt1TimeDelay(), ukG99Entity.getOverVoltageSt2Trip(),
        ukG99Entity.getOverVoltageSt2TimeDelay(), ukG99Entity.getUnderFrequencySt1Trip(),
        ukG99Entity.getUnderFrequencySt1TimeDelay(), ukG99Entity.getUnderFrequencySt2Trip(),
        ukG99Entity.getUnderFrequencySt2TimeDelay(), ukG99Entity.getOverFrequencyTrip(),
        ukG99Entity.getOverFrequencyTimeDelay(), ukG99Entity.getLostOfMainTrip(),
        ukG99Entity.getLostOfMainTimeDelay()) : null;
  }

  private PrivorioGridCodeDeVde4105 toPrivorioGridCodeDeVde4105(GridCodeDeVde4105Entity deVde4105Entity) {
    // cosphiSetPoint and overFrequencyStart are divided by 100 into floats, so 95 becomes 0.95F
    // and 5020 becomes 50.2F. The two operator fields are resolved through their enum companions,
    // and every other trip and delay value passes through unchanged. A null entity gives a null
    // block.
    return deVde4105Entity != null ? new PrivorioGridCodeDeVde4105(
        deVde4105Entity.getReactiveResponseTime(),
        deVde4105Entity.getCosphiSetPoint() / 100.0F,
        PrivorioGridCodeOperatorReactiveMode.Companion.get(deVde4105Entity.getOperatorReactiveMode()),
        PrivorioGridCodeOperatorPowerSetPoint.Companion.get(deVde4105Entity.getOperatorPowerSetPoint()),
        deVde4105Entity.getOverFrequencyStart() / 100.0F, deVde4105Entity.getUnderVoltageTrip(),
        deVde4105Entity.getUnderVoltageTimeDelay(), deVde4105Entity.getUnderVoltage2Trip(),
        deVde4105Entity.getUnderVoltage2TimeDelay(), deVde4105Entity.getOverVoltageSt1Trip(),
        deVde4105Entity.getOverVoltageSt1TimeDelay(), deVde4105Entity.getOverVoltageSt2Trip(),
        deVde4105Entity.getOverVoltageSt2TimeDelay(), deVde4105Entity.getOverVoltageSt3Trip(),
        deVde4105Entity.getOverVoltageSt3TimeDelay(), deVde4105Entity.getUnderFrequencySt1Trip(),
        deVde4105Entity.getUnderFrequencySt1TimeDelay(), deVde4105Entity.getOverFrequencyTrip(),
        deVde4105Entity.getOverFrequencyTimeDelay()) : null;
  }
}
