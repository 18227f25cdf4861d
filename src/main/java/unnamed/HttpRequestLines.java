/*
 * Builds an HTTP/1.1 request line of the form method, target, version. Example: a plain-HTTP GET
 * with path /a and query b=1 yields the full URL as its target through an HTTP proxy, and GET
 * /a?b=1 HTTP/1.1 otherwise.
 */
package unnamed;

import java.net.Proxy;

public final class HttpRequestLines {
   public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
      StringBuilder builder = new StringBuilder();
      builder.append(request.method()).append(' ');
      if (shouldUseAbsoluteForm(request, proxyType)) {
         builder.append(request.url());
      } else {
         builder.append(requestPath(request.url()));
      }

      builder.append(" HTTP/1.1");
      return builder.toString();
   }

   public static boolean shouldUseAbsoluteForm(HttpRequest request, Proxy.Type proxyType) {
      // Only non-HTTPS requests sent through an HTTP proxy use the full URL; direct, SOCKS and
      // HTTPS requests use the path form.
      return !request.isHttps() && proxyType == Proxy.Type.HTTP;
   }

   public static String requestPath(HttpUrl url) {
      String file = url.encodedPath();
      String query = url.encodedQuery();
      // A null query adds no question mark, while any non-null query, even an empty one, is
      // appended after one.
      return query != null ? file + '?' + query : file;
   }
}
