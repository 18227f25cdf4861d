/*
 * Converts dynamic grid code response entities into the SDK's Privorio model objects, with one
 * public method per entity type, all reached through the shared INSTANCE. Features are the only
 * nested path: each feature's params go through toPrivorioDynamicGridCodeFeatureParam, which
 * builds each param's item list and its optional range list through two further private helpers.
 * The other methods copy fields one to one. Along the way, integer flags become booleans by
 * comparing with 1, and some missing values are replaced with defaults. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeAlertEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureParamEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureParamErrorEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureParamItem;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureParamRangeEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeLogEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeLogParamEntity;
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeStatusEntity;
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeature;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParam;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParamError;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParamItem;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParamRange;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogParam;
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation;
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import kotlin.collections.CollectionsKt;

/**
 * The type Dynamic grid code mapper.
 */
public final class DynamicGridCodeMapper {

  /**
   * The single instance callers use; the private constructor below prevents any other instance
   * from being created.
   */
  public static final DynamicGridCodeMapper INSTANCE = new DynamicGridCodeMapper();

  private DynamicGridCodeMapper() {
  }

  /**
   * To privorio dynamic grid code status privorio dynamic grid code status.
   *
   * @return the privorio dynamic grid code status
   */
  public final PrivorioDynamicGridCodeStatus toPrivorioDynamicGridCodeStatus(
      DynamicGridCodeStatusEntity $this$toPrivorioDynamicGridCodeStatus) {
    // The enabled flag is true only when it equals exactly 1, so 0, 2 or any other value gives
    // false. A missing regulation id becomes 0 and a missing name becomes "", so the nested
    // regulation object is always built, even when the status carries no regulation.
    return new PrivorioDynamicGridCodeStatus(
        $this$toPrivorioDynamicGridCodeStatus.getEnabled() == 1,
        new PrivorioDynamicGridCodeRegulation($this$toPrivorioDynamicGridCodeStatus.getRegulationId() != null ? $this$toPrivorioDynamicGridCodeStatus.getRegulationId() : 0,
            $this$toPrivorioDynamicGridCodeStatus.getRegulationName() != null ? $this$toPrivorioDynamicGridCodeStatus.getRegulationName() : ""));
  }

  /**
   * To privorio dynamic grid code regulation of list.
   *
   * @return the list
   */
  public final List<PrivorioDynamicGridCodeRegulation> toPrivorioDynamicGridCodeRegulationList(
      HashMap<String, Integer> $this$toPrivorioDynamicGridCodeRegulationList) {
    // Each map entry becomes one regulation, with the id taken from the entry's value and the name
    // from its key. The output follows HashMap iteration order, which is unspecified, so callers
    // must not rely on the order. An empty map yields an empty list.
    List result = new ArrayList($this$toPrivorioDynamicGridCodeRegulationList.size());
    for (Iterator n = $this$toPrivorioDynamicGridCodeRegulationList.entrySet()
        .iterator(); n.hasNext(); ) {
      Entry it = (Entry) n.next();
      result.add(new PrivorioDynamicGridCodeRegulation((Integer) it.getValue(), (String) it.getKey()));
    }
    return result;
  }

  /**
   * To privorio dynamic grid code alert privorio dynamic grid code alert.
   *
   * @return the privorio dynamic grid code alert
   */
  public final PrivorioDynamicGridCodeAlert toPrivorioDynamicGridCodeAlert(
      DynamicGridCodeAlertEntity $this$toPrivorioDynamicGridCodeAlert) {
    // Copies id, time and message unchanged, with no null defaults applied.
    return new PrivorioDynamicGridCodeAlert(
        $this$toPrivorioDynamicGridCodeAlert.getId(),
        $this$toPrivorioDynamicGridCodeAlert.getTime(),
        $this$toPrivorioDynamicGridCodeAlert.getMessage());
  }

  /**
   * To privorio dynamic grid code feature list of privorio dynamic grid code feature.
   *
   * @return the list
   */
  public final List<PrivorioDynamicGridCodeFeature> toPrivorioDynamicGridCodeFeature(
      List<DynamicGridCodeFeatureEntity> $this$toPrivorioDynamicGridCodeFeature) {
    // Maps each feature entity to a model feature that keeps its id and gets its params converted
    // by the private helper, preserving input order and size. collectionSizeOrDefault presizes the
    // list to the input's size, or to 10 when the iterable is not a Collection. A null list is not
    // handled here and fails when it is iterated.
    Iterable $this$map$iv = $this$toPrivorioDynamicGridCodeFeature;
    Collection destination$iv$iv = new ArrayList(
        CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    Iterator iterator = $this$map$iv.iterator();
    while (iterator.hasNext()) {
      Object item$iv$iv = iterator.next();
      DynamicGridCodeFeatureEntity it = (DynamicGridCodeFeatureEntity) item$iv$iv;
      Object feature = new PrivorioDynamicGridCodeFeature(it.getId(),
          this.toPrivorioDynamicGridCodeFeatureParam(it.getParams()));
      destination$iv$iv.add(feature);
    }
    return (List) destination$iv$iv;
  }

  /**
   * Builds one model param per entity, in input order, and configurable is true only when the flag
   * is 1. The item list passed on is never null, because a missing item container becomes an empty
   * list. The range is null when the entity has no range list, so callers must treat the two
   * absent cases differently.
   */
  private List<PrivorioDynamicGridCodeFeatureParam> toPrivorioDynamicGridCodeFeatureParam(
      List<DynamicGridCodeFeatureParamEntity> $this$toPrivorioDynamicGridCodeFeatureParam) {
    List result = new ArrayList();
    Iterator iterator = $this$toPrivorioDynamicGridCodeFeatureParam.iterator();
    while (iterator.hasNext()) {
      DynamicGridCodeFeatureParamEntity item = (DynamicGridCodeFeatureParamEntity) iterator.next();
      // The range null check here and the helper's own null branch both lead to a null range for a
      // param without one.
      PrivorioDynamicGridCodeFeatureParam it = new PrivorioDynamicGridCodeFeatureParam(
          item.getId(),
          item.getConfigurable() == 1,
          item.getValue(),
          toPrivorioDynamicGridCodeFeatureParamItem(item.getList()),
          item.getRange() != null ? toPrivorioDynamicGridCodeFeatureParamRange(
              item.getRange()) : null);
      result.add(it);
    }

    return result;
  }

  /**
   * Pairs each code in getValue() with the name at the same index in getName(). When a name list
   * is present, it must be at least as long as the value list, otherwise get(index) throws
   * IndexOutOfBoundsException. For example, values [0, 1] with names ["A", "B"] give the items
   * ("A", 0) and ("B", 1). When there is no name list, every item's name is null.
   */
  private List<PrivorioDynamicGridCodeFeatureParamItem> toPrivorioDynamicGridCodeFeatureParamItem(
      DynamicGridCodeFeatureParamItem $this$toPrivorioDynamicGridCodeFeatureParamItem) {
    List result;
    if ($this$toPrivorioDynamicGridCodeFeatureParamItem != null) {
      result = new ArrayList();
      int index = 0;
      for (Iterator iterator = $this$toPrivorioDynamicGridCodeFeatureParamItem.getValue()
          .iterator(); iterator.hasNext(); ++index) {
        // Unboxing into an int throws NullPointerException if the value list contains a null
        // element.
        int codeValue = (Integer) iterator.next();
        result.add(
            new PrivorioDynamicGridCodeFeatureParamItem(
                $this$toPrivorioDynamicGridCodeFeatureParamItem.getName() != null ? $this$toPrivorioDynamicGridCodeFeatureParamItem.getName()
                    .get(index) : null, codeValue));
      }
    } else {
      // A missing item container yields an empty list rather than null, unlike the range helper
      // below.
      result = CollectionsKt.emptyList();
    }
    return result;
  }

  /**
   * Each range entity must carry at least two values. The first and second values are passed in
   * that order as the first two constructor arguments, any further values are ignored, and fewer
   * than two throws IndexOutOfBoundsException. A missing step defaults to 1. For example, values
   * [10, 50] with no step give a range built from 10, 50 and 1.
   */
  private List<PrivorioDynamicGridCodeFeatureParamRange> toPrivorioDynamicGridCodeFeatureParamRange(
      List<DynamicGridCodeFeatureParamRangeEntity> $this$toPrivorioDynamicGridCodeFeatureParamRange) {
    List result;
    if ($this$toPrivorioDynamicGridCodeFeatureParamRange != null) {
      result = new ArrayList();
      Iterator iterator = $this$toPrivorioDynamicGridCodeFeatureParamRange.iterator();
      while (iterator.hasNext()) {
        DynamicGridCodeFeatureParamRangeEntity paramRange = (DynamicGridCodeFeatureParamRangeEntity) iterator.next();
        result.add(
            new PrivorioDynamicGridCodeFeatureParamRange(paramRange.getValues()
                .get(0), paramRange.getValues()
                .get(1),
                paramRange.getStep() != null ? paramRange.getStep() : 1));
      }
    } else {
      // Returns null rather than an empty list, so the param model receives a null range.
      result = null;
    }
    return result;
  }

  /**
   * To privorio dynamic grid code log param list.
   *
   * @return the list
   */
  public final List<PrivorioDynamicGridCodeLogParam> toPrivorioDynamicGridCodeLogParam(
      List<DynamicGridCodeLogParamEntity> $this$toPrivorioDynamicGridCodeLogParam) {
    // Builds one model log param per entity, in input order, copying the id, the from and to
    // values, and their ids unchanged. A null list fails when it is iterated.
    Iterable $this$map$iv = $this$toPrivorioDynamicGridCodeLogParam;
    Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv,
        10));
    Iterator iterator = $this$map$iv.iterator();
    while (iterator.hasNext()) {
      Object item$iv$iv = iterator.next();
      DynamicGridCodeLogParamEntity it = (DynamicGridCodeLogParamEntity) item$iv$iv;
      Object logParam = new PrivorioDynamicGridCodeLogParam(it.getId(), it.getFromValue(),
          it.getToValue(), it.getFromValueId(), it.getToValueId());
      destination$iv$iv.add(logParam);
    }
    return (List) destination$iv$iv;
  }

  /**
   * To privorio dynamic grid code feature param error list.
   *
   * @return the list
   */
  public final List<PrivorioDynamicGridCodeFeatureParamError> toPrivorioDynamicGridCodeFeatureParamError(
      List<DynamicGridCodeFeatureParamErrorEntity> $this$toPrivorioDynamicGridCodeFeatureParamError) {
    // Builds one model error per entity from its id, wrong value and error text. A null input
    // gives an empty list, so callers need no null check.
    List result;
    if ($this$toPrivorioDynamicGridCodeFeatureParamError != null) {
      Iterable $this$map$iv = $this$toPrivorioDynamicGridCodeFeatureParamError;
      Collection destination$iv$iv = new ArrayList(
          CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
      Iterator iterator = $this$map$iv.iterator();
      while (iterator.hasNext()) {
        Object item$iv$iv = iterator.next();
        DynamicGridCodeFeatureParamErrorEntity it = (DynamicGridCodeFeatureParamErrorEntity) item$iv$iv;
        Object paramError = new PrivorioDynamicGridCodeFeatureParamError(it.getId(), it.getWrongValue(),
            it.getError());
        destination$iv$iv.add(paramError);
      }
      result = (List) destination$iv$iv;
    } else {
      result = CollectionsKt.emptyList();
    }
    return result;
  }

  /**
   * To privorio dynamic grid code log privorio dynamic grid code log.
   *
   * @return the privorio dynamic grid code log
   */
  public final PrivorioDynamicGridCodeLog toPrivorioDynamicGridCodeLog(
      DynamicGridCodeLogEntity $this$toPrivorioDynamicGridCodeLog) {
    // Copies the id, user name, user email and time unchanged.
    return new PrivorioDynamicGridCodeLog($this$toPrivorioDynamicGridCodeLog.getId(),
        $this$toPrivorioDynamicGridCodeLog.getUserName(),
        $this$toPrivorioDynamicGridCodeLog.getUserEmail(),
        $this$toPrivorioDynamicGridCodeLog.getTime());
  }
}
