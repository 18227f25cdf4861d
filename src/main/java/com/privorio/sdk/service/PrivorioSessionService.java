package com.privorio.sdk.service;

import com.privorio.sdk.model.PrivorioSession;
import com.privorio.sdk.model.PrivorioSessionGrouped;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Session history for one charger; all timestamps are in epoch milliseconds.
 */
public interface PrivorioSessionService {
    /**
     * Get session list.
     */
    void getSessionList(long chargerId,
                        long startTimestampMilli,
                        long endTimestampMilli,
                        int pageStart,
                        int pageLength,
                        Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioSession>>, Unit> result);

    /**
     * Overload with no paging arguments; what range it returns depends on the implementation.
     */
    void getSessionList(long chargerId,
                        long startTimestampMilli,
                        long endTimestampMilli,
                        Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioSession>>, Unit> result);

    /**
     * Get daily sessions.
     * @param startTimestampMilli in Milliseconds
     * @param endTimestampMilli in Milliseconds
     * @param result callback to return privorio result - list of grouped daily sessions or failure
     */
    void getDailySessions(long chargerId, long startTimestampMilli, long endTimestampMilli, Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioSessionGrouped>>, Unit> result);

    /**
     * Get monthly sessions.
     * @param startTimestampMilli in Milliseconds
     * @param endTimestampMilli in Milliseconds
     * @param result callback to return privorio result - list of grouped monthly sessions or failure
     */
    void getMonthlySessions(long chargerId, long startTimestampMilli, long endTimestampMilli, Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioSessionGrouped>>, Unit> result);

    /**
     * Get yearly sessions.
     * @param startTimestampMilli in Milliseconds
     * @param endTimestampMilli in Milliseconds
     * @param result callback to return privorio result - list of grouped yearly sessions or failure
     */
    void getYearlySessions(long chargerId, long startTimestampMilli, long endTimestampMilli, Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioSessionGrouped>>, Unit> result);
}
