package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.EcoSmartEntity;
import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.sdk.model.PrivorioEcoSmartMode;
import com.privorio.wallboxutils.extensions.BooleanExtensionKt;
import com.privorio.wallboxutils.extensions.IntExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EcoSmartMapper {

  public static final EcoSmartMapper INSTANCE = new EcoSmartMapper();
  private static final int DEFAULT_PERCENTAGE = 100;

  private EcoSmartMapper() {
  }

  /**
   * To privorio eco smart privorio eco smart.
   *
   * @return the privorio eco smart
   */
  public final PrivorioEcoSmart toPrivorioEcoSmart(
      EcoSmartEntity $this$toPrivorioEcoSmart) {
    // The mode number is resolved through PrivorioEcoSmartMode.Companion.get, and the percentage is
    // copied as is, including null.
    return new PrivorioEcoSmart(IntExtensionsKt.toBoolean($this$toPrivorioEcoSmart.getEnabled()), PrivorioEcoSmartMode.Companion.get($this$toPrivorioEcoSmart.getMode()),
        $this$toPrivorioEcoSmart.getPercentage());
  }

  /**
   * To eco smart entity eco smart entity.
   *
   * @return the eco smart entity
   */
  public final EcoSmartEntity toEcoSmartEntity(
      PrivorioEcoSmart $this$toEcoSmartEntity) {
    // The percentage sent depends on the mode, because only custom mode carries a user-chosen
    // value.
    return new EcoSmartEntity(BooleanExtensionKt.toInt($this$toEcoSmartEntity.getEnabled()), $this$toEcoSmartEntity.getMode().getValue(),
        mapPrivorioEcoSmartPercentage($this$toEcoSmartEntity.getMode().name(), $this$toEcoSmartEntity.getPercentage()));
  }

  /**
   * Custom mode keeps a positive percentage. In every other case the result is 100, including a
   * null percentage, a zero or negative value, or any non-custom mode. For example, custom with 40
   * gives 40, custom with 0 gives 100, and eco with 40 gives 100.
   */
  private int mapPrivorioEcoSmartPercentage(String privorioEcoSmartMode, Integer percentage) {
    int result;
    if (Intrinsics.areEqual(privorioEcoSmartMode, PrivorioEcoSmartMode.CUSTOM_MODE.name())) {
      if (percentage == null) {
        result = DEFAULT_PERCENTAGE;
      } else {
        result = percentage > 0 ? percentage : DEFAULT_PERCENTAGE;
      }
    } else if (Intrinsics.areEqual(privorioEcoSmartMode, PrivorioEcoSmartMode.ECO_MODE.name())) {
      result = DEFAULT_PERCENTAGE;
    } else {
      result = DEFAULT_PERCENTAGE;
    }

    return result;
  }
}
