/*
 * Runnable that EventSender queues to post one API call together with its optional argument. It
 * converts the ApiArgument into ApiCallData, builds an ApiEvent with that data, and posts it on
 * the sender's event bus. When the logging flag is on, it also forwards the call to the sender's
 * ApiLogger.
 */
package com.google.android.libraries.navigation.internal.apilog;

import com.google.android.libraries.navigation.internal.apievent.ApiEvent;
import com.google.android.libraries.navigation.internal.apievent.ApiEventBuilderImpl;
import com.google.android.libraries.navigation.internal.eventproto.ApiCallData;
import com.google.android.libraries.navigation.internal.eventproto.ApiCallDataBuilder;
import com.google.android.libraries.navigation.internal.flags.ApiLoggingFlags;
import com.google.android.libraries.navigation.internal.navapi.NavApi;

public final class LogEventTask implements Runnable {
  public final EventSender sender;
  public final NavApi request;
  public final ApiArgument argument;

  public LogEventTask(EventSender sender, NavApi request, ApiArgument argument) {
    this.sender = sender;
    this.request = request;
    this.argument = argument;
  }

  @Override
  public void run() {
    ApiArgument arg = this.argument;
    // Stays the default instance when the argument is null, so the event still gets call data
    // attached.
    ApiCallData argumentProto = ApiCallData.DEFAULT_INSTANCE;
    if (arg != null) {
      ApiCallDataBuilder argumentBuilder = (ApiCallDataBuilder) argumentProto.bh(5, null);
      argumentBuilder.y(argumentProto);
      Boolean booleanArgument = arg.getBooleanArgument();
      if (booleanArgument != null) {
        boolean booleanValue = booleanArgument;
        if (!argumentBuilder.b_3.I()) {
          argumentBuilder.w();
        }
        ApiCallData data = (ApiCallData) argumentBuilder.b_3;
        // Case 3 goes with the boolean value stored in the shared argument slot.
        data.argumentCase = 3;
        data.argument = booleanValue;
      }
      // The integer is written after the boolean into the same slot, so when both are present only
      // the integer with case 4 remains.
      Integer integerArgument = arg.getIntegerArgument();
      if (integerArgument != null) {
        int intValue = integerArgument;
        if (!argumentBuilder.b_3.I()) {
          argumentBuilder.w();
        }
        ApiCallData data = (ApiCallData) argumentBuilder.b_3;
        data.argumentCase = 4;
        data.argument = intValue;
      }
      argumentProto = (ApiCallData) argumentBuilder.u();
    }

    NavApi apiNumber = request;
    EventSender sender = this.sender;
    ApiEventBuilderImpl eventBuilder = new ApiEventBuilderImpl();
    eventBuilder.setApi(apiNumber);
    eventBuilder.callData = argumentProto;
    ApiEvent event = eventBuilder.build();
    sender.eventQueue.post(event);
    if (ApiLoggingFlags.enabled()) {
      // Passes the original ApiArgument, not the proto, so the logger fills its own details
      // message.
      sender.apiLogger.logCall(apiNumber, arg);
    }
  }
}
