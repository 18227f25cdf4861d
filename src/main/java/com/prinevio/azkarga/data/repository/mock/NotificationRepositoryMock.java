/*
 * Serves the inbox list from the bundled mock JSON getInboxNotifications and returns it through
 * the inherited parseResponse as a successful Response. Sending a survey answer does nothing.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.google.gson.reflect.TypeToken;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.JsonHelper;
import unnamed.NotificationDataSource;

public class NotificationRepositoryMock extends Repository implements NotificationDataSource  {


    @Override
    public Resource<List<Notification>> getInboxNotificationList() throws IOException {

    // The anonymous TypeToken subclass keeps the List<Notification> element type, which erasure
    // would otherwise lose, so the parser can build Notification items.
    Response<List<Notification>> res = Response.success( JsonHelper.fromJsonType(
            AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "getInboxNotifications"), new TypeToken<List<Notification>>(){}.getType()));
    return parseResponse(res);

    }

    @Override
    public Resource<Void> sendNotificationSurveyAnswer(NotificationSurveyAnswer answer) throws IOException  {
        // Returns null rather than a Resource, so callers must check for null.
        return null;
    }
}
