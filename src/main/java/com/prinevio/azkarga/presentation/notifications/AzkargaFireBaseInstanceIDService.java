/*
 * Firebase messaging service that, when constructed, asks the application's component to inject
 * its CredentialsLoader field, and that turns a token-update Resource into a result message chosen
 * by the resource's status.
 */
package com.prinevio.azkarga.presentation.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.notifications.GcmResponse;
import com.prinevio.core.data.model.Resource;

import javax.inject.Inject;

import unnamed.CredentialsLoader;

public class AzkargaFireBaseInstanceIDService extends FirebaseMessagingService {

    @Inject
    public CredentialsLoader notificationRepository;


    public AzkargaFireBaseInstanceIDService() {
        // Injection runs in the constructor, so the application instance and its component must
        // already exist when the system creates this service.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
    }

    public void onUpdateNotificationTokenResponse(Resource<GcmResponse> resource) {
        // The result messages are built but not written anywhere
        switch (resource.status) {
            // The SUCCESS branch reads resource.data, so data must be non-null for that status; a
            // status with no matching case does nothing.
            case SUCCESS:
                new StringBuilder().append("onResult: ").append(resource.data.getStatusCode()).append(": ")
                        .append(resource.data.getStatusDescription());
                break;

            case API_ERROR:
                new StringBuilder().append("onError: ").append(resource.apiError.getMessage());
                break;

            case ERROR:
                new StringBuilder().append("onError: ").append(resource.message);
                break;
        }
    }
}
