/*
 * Reads boolean flags and a "not_contains" string list from a JSON options object once, in the
 * constructor. The CriteriaOptions getters return these values unchanged, and no field is
 * reassigned after construction.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

import org.json.JSONObject;

final class JsonCriteria implements CriteriaOptions {

    private final boolean setHandler;
    private final boolean useStartCriteria;
    private final boolean qmVersionCriteria;
    private final boolean waitFlush;
    private final boolean limitDuplication;
    private final boolean ignoreQmDelegate;
    private final List<String> notContains;

    public JsonCriteria(JSONObject jOptions) {
        // A missing key, or one that optBoolean cannot read as a boolean, takes the default given
        // here. set_handler, use_start_criteria, limit_duplication and ignore_qm_delegate default
        // to true; qm_version_criteria and wait_flush default to false.
        setHandler = jOptions.optBoolean("set_handler", true);
        useStartCriteria = jOptions.optBoolean("use_start_criteria", true);
        qmVersionCriteria = jOptions.optBoolean("qm_version_criteria", false);
        waitFlush = jOptions.optBoolean("wait_flush", false);
        limitDuplication = jOptions.optBoolean("limit_duplication", true);
        ignoreQmDelegate = jOptions.optBoolean("ignore_qm_delegate", true);
        // What the list holds for an absent key depends on JsonUtil.getStringList; getNotContains
        // hands out this same list object.
        notContains = JsonUtil.getStringList(jOptions, "not_contains");
    }

    @Override
    public final boolean isSetHandler() {
        return setHandler;
    }

    @Override
    public final boolean isUseStartCriteria() {
        return useStartCriteria;
    }

    @Override
    public final boolean isQmVersionCriteria() {
        return qmVersionCriteria;
    }

    @Override
    public final boolean isWaitFlush() {
        return waitFlush;
    }

    @Override
    public final boolean isLimitDuplication() {
        return limitDuplication;
    }

    @Override
    public final boolean isIgnoreQmDelegate() {
        return ignoreQmDelegate;
    }

    @Override
    public final List<String> getNotContains() {
        return notContains;
    }
}
