/*
 * Declares one operation that registers a new delta user from form data. It returns a Resource
 * with no payload and may throw IOException.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public interface DeltaUserRegistry {

  Resource<Void> registerNewDeltaFullUser(UserDeltaRegisterData userDeltaRegisterData)
      throws IOException;
}
