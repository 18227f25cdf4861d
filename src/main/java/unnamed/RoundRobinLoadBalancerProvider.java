/*
 * Registers a gRPC load-balancer provider under the policy name "round_robin" that always reports
 * itself available at priority 5 and builds a new RoundRobinLoadBalancer for each helper.
 */
package unnamed;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * Implements the plugin for {@code round_robin} load-balancing policy.
 */
public final class RoundRobinLoadBalancerProvider extends LoadBalancerProvider {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawConfig) {
        // The raw config is ignored, and the same fixed config string is returned for every input,
        // including an empty map.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
