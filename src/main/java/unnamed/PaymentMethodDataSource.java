package unnamed;

import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What PaymentMethodRepository offers to the tasks and view models.
 */
public interface PaymentMethodDataSource {
    Resource<PaymentMethodRR> getPaymentMethod() throws IOException;

    Resource<Void> deletePaymentMethod() throws IOException;
}
