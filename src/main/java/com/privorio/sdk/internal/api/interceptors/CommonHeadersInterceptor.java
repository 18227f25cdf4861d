/*
 * Rewrites every outgoing OkHttp request so it carries exactly one User-Agent header, built from
 * the package, app version and OS version given at construction. It then passes the rewritten
 * request down the chain and returns the response from there.
 */
package com.privorio.sdk.internal.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CommonHeadersInterceptor implements Interceptor {
   private final String packageName;
   private final String versionName;
   private final String osVersion;
   private static final String USER_AGENT_HEADER = "User-Agent";
   private static final String USER_AGENT_ANDROID = "Privorio-Android";
   private static final String USER_AGENT_PACKAGE = "BUILD:";
   private static final String USER_AGENT_APP_VERSION = "APP:";
   private static final String USER_AGENT_OS_VERSION = "OS:";
   private static final CommonHeadersInterceptor.Companion Companion = new CommonHeadersInterceptor.Companion();

   private final String buildUserAgentHeader() {
      // The opening parenthesis is never closed; with "com.x", "1.2", "13" this yields
      // "Privorio-Android (BUILD:com.x;APP:1.2;OS:13".
      return "Privorio-Android (BUILD:" + this.packageName + ";APP:" + this.versionName + ";OS:" + this.osVersion;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      // Removing before adding replaces any User-Agent set earlier in the chain; addHeader alone
      // would leave two values.
      return chain.proceed(chain.request().newBuilder().removeHeader("User-Agent").addHeader("User-Agent", this.buildUserAgentHeader()).build());
   }

   /**
    * The three strings are joined into the header as given, so a null argument appears as the text
    * "null".
    */
   public CommonHeadersInterceptor(String packageName, String versionName, String osVersion) {
      this.packageName = packageName;
      this.versionName = versionName;
      this.osVersion = osVersion;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
