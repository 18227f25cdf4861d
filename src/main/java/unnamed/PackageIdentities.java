/*
 * Produces one ListenerKey per package name from the app's version code and caches it in a
 * process-wide concurrent map. getIdentity checks the cache, builds a key on a miss and keeps
 * whichever key putIfAbsent stored first, so concurrent callers all get the same instance. If
 * package info cannot be resolved, a random UUID replaces the version code; it stays fixed for the
 * cache's lifetime.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PackageIdentities {
   public static final ConcurrentMap<String, ListenerKey> identityCache = new ConcurrentHashMap<>();

   @Nullable
   public static PackageInfo getPackageInfo2(Context ctx) {
      try {
         return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         new StringBuilder().append("Cannot resolve info for").append(ctx.getPackageName());
         return null;
      }
   }

   public static String versionKey(@Nullable PackageInfo info) {
      // Example: versionCode 42 gives the string 42; null info gives a fresh random UUID on each
      // call.
      return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
   }

   public static ListenerKey getIdentity(Context context) {
      String package1 = context.getPackageName();
      ConcurrentMap<String, ListenerKey> cache = identityCache;
      ListenerKey identity = cache.get(package1);
      if (identity == null) {
         identity = createIdentity(context);
         // Two threads may both build a key, but the one that loses the race discards its own and
         // returns the stored key.
         ListenerKey existing = cache.putIfAbsent(package1, identity);
         if (existing != null) {
            identity = existing;
         }
      }

      return identity;
   }

   public static ListenerKey createIdentity(Context context) {
      PackageInfo info = getPackageInfo2(context);
      return new UriDataFetcher(versionKey(info));
   }
}
