/*
 * Implements DeltaUserRegistry on top of Repository without contacting any service or reading mock
 * data.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import unnamed.DeltaUserRegistry;

public class AppBasicUserToFullUserRepositoryMock extends Repository implements DeltaUserRegistry {
    @Override
    public Resource<Void> registerNewDeltaFullUser(UserDeltaRegisterData userDeltaRegisterData) throws IOException {
        // Returns null instead of a Resource, so callers must check for null before reading status
        // or data.
        return null;
    }
}
