/*
 * Turns API-usage notifications into ApiEvent objects posted on an EventBus, and also passes each
 * one to the ApiLogger when ApiLoggingFlags.enabled() returns true. send and sendList do this on
 * the caller's thread. sendAsync and sendWithArgument hand the work to the executor, the latter
 * through LogEventTask, which reads the public eventQueue and apiLogger fields. flush does
 * nothing.
 */
package com.google.android.libraries.navigation.internal.apilog;

import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.ca;
import com.google.android.libraries.navigation.internal.apievent.ApiEvent;
import com.google.android.libraries.navigation.internal.apievent.ApiEventBuilder;
import com.google.android.libraries.navigation.internal.apievent.ApiEventBuilderImpl;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventproto.ApiCallData;
import com.google.android.libraries.navigation.internal.eventproto.ApiCallDataBuilder;
import com.google.android.libraries.navigation.internal.flags.ApiLoggingFlags;
import com.google.android.libraries.navigation.internal.navapi.NavApi;

import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ri6;

public final class EventSender implements SuggestionsAdapter {
  /**
   * Public so that LogEventTask can post from the executor thread.
   */
  public final EventBus eventQueue;
  public final ApiLogger apiLogger;
  private final Executor executor;

  public EventSender(EventBus eventQueue, ApiLogger apiLogger, Executor executor) {
    this.eventQueue = eventQueue;
    this.apiLogger = apiLogger;
    this.executor = executor;
  }

  @Override
  public void flush() {
  }

  @Override
  public void send(NavApi apiNumber) {
    ApiEventBuilder eventBuilder = new ApiEventBuilderImpl();
    eventBuilder.setApi(apiNumber);
    ApiEvent event = eventBuilder.build();
    eventQueue.post(event);
    if (ApiLoggingFlags.enabled()) {
      // A plain call carries no argument, so the logger records only the API number.
      apiLogger.logCall(apiNumber, null);
    }
  }

  @Override
  public void sendAsync(NavApi apiNumber) {
    // Defers the whole of send, including the flag check, to the executor.
    executor.execute(() -> send(apiNumber));
  }

  @Override
  public void sendWithArgument(NavApi apiNumber, @ri6 ApiArgument argument) {
    // The argument, possibly null, is converted into call data inside LogEventTask on the
    // executor, not on the caller's thread.
    executor.execute(new LogEventTask(this, apiNumber, argument));
  }

  @Override
  public void sendList(NavApi apiNumber, List<Integer> searchIds) {
    // Copies the given ids into a new ApiCallData's ids list, then builds it; unlike send, the
    // posted event carries this call data.
    ApiCallDataBuilder dataBuilder = (ApiCallDataBuilder) ApiCallData.DEFAULT_INSTANCE.q();
    if (!dataBuilder.b_3.I()) {
      dataBuilder.w();
    }
    ApiCallData data = (ApiCallData) dataBuilder.b_3;
    ca ids = data.ids;
    if (!ids.c()) {
      data.ids = bj.z(ids);
    }
    com.google.android.libraries.navigation.internal.agu.b.m(searchIds, data.ids);
    ApiCallData customData = (ApiCallData) dataBuilder.u();
    ApiEventBuilderImpl eventBuilder = new ApiEventBuilderImpl();
    eventBuilder.setApi(apiNumber);
    eventBuilder.callData = customData;
    eventQueue.post(eventBuilder.build());
    if (ApiLoggingFlags.enabled()) {
      // The logger gets the original list, not the proto, and builds its own id message.
      apiLogger.logList(apiNumber, searchIds);
    }
  }

}
