/*
 * Supplies VehicleMapper objects through the Provider interface. One shared ModelProvider lives in
 * the nested Holder, while get() builds a new VehicleMapper on every call.
 */
package unnamed;
import javax.inject.Provider;

public final class ModelProvider implements Provider<VehicleMapper> {
    public static ModelProvider getInstance() {
        return Holder.getInstance();
    }

    @Override
    public VehicleMapper get() {
        return provideVehicleMapper();
    }

    public static VehicleMapper provideVehicleMapper() {
        return new VehicleMapper();
    }

    public static final class Holder {
        public static final ModelProvider INSTANCE = new ModelProvider();

        public static ModelProvider getInstance() {
            return INSTANCE;
        }
    }
}
