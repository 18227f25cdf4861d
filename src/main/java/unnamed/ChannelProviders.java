/*
 * Gives a static check that returns the given gRPC provider's b() result.
 */
package unnamed;

import io.grpc.ManagedChannelProvider;

public final class ChannelProviders {
   public static boolean isAvailable(ManagedChannelProvider provider) {
      return provider.b();
   }
}
