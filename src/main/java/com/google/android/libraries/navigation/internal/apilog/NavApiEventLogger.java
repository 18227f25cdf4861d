/*
 * Builds ApiLogEntry messages for single API calls, id lists and errors. logCall and logList fill
 * an ApiCallDetails and go through logEvent, which wraps it as entry case 5. logError fills an
 * ApiErrorDetails and wraps it as entry case 8. Every path ends in sendWhenReady, which attaches a
 * LogDispatchListener that runs on the executor and receives this logger along with the unbuilt
 * entry. The sink, fallbackLogger and apiConfig fields are public and are not read in this class.
 */
package com.google.android.libraries.navigation.internal.apilog;

import com.google.android.libraries.navigation.internal.abq.bc;
import com.google.android.libraries.navigation.internal.abq.bm;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.ca;
import com.google.android.libraries.navigation.internal.config.ApiLogConfig;
import com.google.android.libraries.navigation.internal.errors.ThrowableProtos;
import com.google.android.libraries.navigation.internal.eventproto.ThrowableDetails;
import com.google.android.libraries.navigation.internal.logging.EventSink;
import com.google.android.libraries.navigation.internal.logproto.ApiCallDetails;
import com.google.android.libraries.navigation.internal.logproto.ApiCallDetailsBuilder;
import com.google.android.libraries.navigation.internal.logproto.ApiCallIds;
import com.google.android.libraries.navigation.internal.logproto.ApiCallIdsBuilder;
import com.google.android.libraries.navigation.internal.logproto.ApiErrorDetails;
import com.google.android.libraries.navigation.internal.logproto.ApiErrorDetailsBuilder;
import com.google.android.libraries.navigation.internal.logproto.ApiLogEntry;
import com.google.android.libraries.navigation.internal.logproto.ApiLogEntryBuilder;
import com.google.android.libraries.navigation.internal.navapi.NavApi;
import com.google.android.libraries.navigation.internal.primarytransport.PrimaryTransportSource;
import com.google.android.libraries.navigation.internal.secondarytransport.SecondaryTransportSource;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * An implementation of {@link ApiLogger} that wraps API calls and errors in log entries and hands
 * them on once the transport futures have completed.
 */
public final class NavApiEventLogger implements ApiLogger {
  public final EventSink sink;
  public final FallbackLogger fallbackLogger;
  private final PrimaryTransportSource primaryFutureSource;
  private final SecondaryTransportSource secondaryFutureSource;
  public final ApiLogConfig apiConfig;
  private final Executor executor;

  public NavApiEventLogger(
      EventSink sink,
      FallbackLogger fallbackLogger,
      PrimaryTransportSource primaryFutureSource,
      SecondaryTransportSource secondaryFutureSource,
      ApiLogConfig apiConfig,
      Executor executor) {
    this.sink = sink;
    this.fallbackLogger = fallbackLogger;
    this.primaryFutureSource = primaryFutureSource;
    this.secondaryFutureSource = secondaryFutureSource;
    this.apiConfig = apiConfig;
    this.executor = executor;
  }

  /**
   * Always records nApi.number. A boolean argument is stored with argumentCase 3 and an integer
   * with 5; if both are present, the integer is written second and replaces the boolean. A null
   * argument leaves only the API number. Case 4 is taken by the id list in logList, which is why
   * integers use 5 here, unlike the 4 used in LogEventTask's ApiCallData.
   */
  @Override
  public void logCall(NavApi nApi, ApiArgument argument) {
    ApiCallDetailsBuilder eventDetails =
        (ApiCallDetailsBuilder) ApiCallDetails.DEFAULT_INSTANCE.q();
    if (!eventDetails.b_3.I()) {
      eventDetails.w();
    }
    ((ApiCallDetails) eventDetails.b_3).apiNumber = nApi.number;

    if (argument != null) {
      Boolean booleanArgument = argument.getBooleanArgument();
      if (booleanArgument != null) {
        boolean booleanValue = booleanArgument;
        if (!eventDetails.b_3.I()) {
          eventDetails.w();
        }
        ApiCallDetails details = (ApiCallDetails) eventDetails.b_3;
        details.argumentCase = 3;
        details.argument = booleanValue;
      }
      Integer intArgument = argument.getIntegerArgument();
      if (intArgument != null) {
        int intValue = intArgument;
        if (!eventDetails.b_3.I()) {
          eventDetails.w();
        }
        ApiCallDetails details = (ApiCallDetails) eventDetails.b_3;
        details.argumentCase = 5;
        details.argument = intValue;
      }
    }
    logEvent(eventDetails);
  }

  /**
   * Sets presence bit 1 with the class name and bit 4 with the throwable converted by
   * ThrowableProtos. Bit 2 and the fatal flag are set only when fatal is non-null, so a null fatal
   * leaves bit 2 clear rather than storing false.
   */
  @Override
  public void logError(Throwable e, Boolean fatal) {
    ApiErrorDetailsBuilder errorLogBuilder =
        (ApiErrorDetailsBuilder) ApiErrorDetails.DEFAULT_INSTANCE.q();
    // e must be non-null, since getClass is called on it before anything else.
    String name = e.getClass().getName();
    if (!errorLogBuilder.b_3.I()) {
      errorLogBuilder.w();
    }
    ApiErrorDetails errorDetails = (ApiErrorDetails) errorLogBuilder.b_3;
    errorDetails.presenceBits |= 1;
    errorDetails.exceptionClassName = name;
    com.google.android.libraries.navigation.internal.agu.bc throwableBuilder =
        ThrowableProtos.toBuilder(e);
    if (!errorLogBuilder.b_3.I()) {
      errorLogBuilder.w();
    }
    errorDetails = (ApiErrorDetails) errorLogBuilder.b_3;
    ThrowableDetails throwableDetails = (ThrowableDetails) throwableBuilder.u();
    // Dereferences the built message, so a null result fails here with NullPointerException
    // instead of being stored.
    throwableDetails.getClass();
    errorDetails.throwableDetails = throwableDetails;
    errorDetails.presenceBits |= 4;
    if (fatal != null) {
      boolean fatalValue = fatal;
      if (!errorLogBuilder.b_3.I()) {
        errorLogBuilder.w();
      }
      errorDetails = (ApiErrorDetails) errorLogBuilder.b_3;
      errorDetails.presenceBits |= 2;
      errorDetails.fatal = fatalValue;
    }
    ApiLogEntryBuilder logBuilder = (ApiLogEntryBuilder) ApiLogEntry.DEFAULT_INSTANCE.q();
    if (!logBuilder.b_3.I()) {
      logBuilder.w();
    }
    ApiLogEntry entry = (ApiLogEntry) logBuilder.b_3;
    ApiErrorDetails builtError = (ApiErrorDetails) errorLogBuilder.u();
    // Same null guard for the built error before it becomes the entry.
    builtError.getClass();
    entry.entry = builtError;
    // Case 8 marks the error entry, as opposed to 5 for call details in logEvent.
    entry.entryCase = 8;
    sendWhenReady(logBuilder);
  }

  /**
   * Copies ids into a new ApiCallIds message and stores it in the argument slot with argumentCase
   * 4, the same slot that logCall uses for boolean and integer values.
   */
  @Override
  public void logList(NavApi nApi, List<Integer> ids) {
    ApiCallDetailsBuilder eventDetails =
        (ApiCallDetailsBuilder) ApiCallDetails.DEFAULT_INSTANCE.q();
    if (!eventDetails.b_3.I()) {
      eventDetails.w();
    }
    ((ApiCallDetails) eventDetails.b_3).apiNumber = nApi.number;
    ApiCallIdsBuilder list = (ApiCallIdsBuilder) ApiCallIds.DEFAULT_INSTANCE.q();
    if (!list.b_3.I()) {
      list.w();
    }
    ApiCallIds callIds = (ApiCallIds) list.b_3;
    ca idList = callIds.ids;
    if (!idList.c()) {
      callIds.ids = bj.z(idList);
    }
    com.google.android.libraries.navigation.internal.agu.b.m(ids, callIds.ids);
    if (!eventDetails.b_3.I()) {
      eventDetails.w();
    }
    ApiCallDetails details = (ApiCallDetails) eventDetails.b_3;
    ApiCallIds builtIds = (ApiCallIds) list.u();
    builtIds.getClass();
    details.argument = builtIds;
    details.argumentCase = 4;
    logEvent(eventDetails);
  }

  /**
   * Shared tail of logCall and logList: builds the finished details, wraps them as entry case 5,
   * and hands the entry to sendWhenReady.
   */
  private void logEvent(ApiCallDetailsBuilder eventDetails) {
    ApiLogEntryBuilder logBuilder = (ApiLogEntryBuilder) ApiLogEntry.DEFAULT_INSTANCE.q();
    if (!logBuilder.b_3.I()) {
      logBuilder.w();
    }
    ApiLogEntry entry = (ApiLogEntry) logBuilder.b_3;
    ApiCallDetails details = (ApiCallDetails) eventDetails.u();
    // Fails fast with NullPointerException if building returned null.
    details.getClass();
    entry.entry = details;
    entry.entryCase = 5;
    sendWhenReady(logBuilder);
  }

  /**
   * Combines the futures of both transport sources and hands the log entry to a listener that runs
   * on the executor once the combined future completes.
   */
  private void sendWhenReady(ApiLogEntryBuilder logBuilder) {
    SecondaryTransportSource secondarySource = secondaryFutureSource;
    // Both futures are requested again for every entry, not cached in fields.
    bm<? extends Object> primaryFuture = primaryFutureSource.getFuture();
    bm<? extends Object> secondaryFuture = secondarySource.getFuture();

    bm primaryOrPersistence = bc.b(secondaryFuture, primaryFuture);

    // The listener gets the combined future's completion together with the two separate futures,
    // this logger, and the still-unbuilt entry builder.
    primaryOrPersistence.b(
        new LogDispatchListener(this, logBuilder, primaryFuture, secondaryFuture), executor);
  }
}
