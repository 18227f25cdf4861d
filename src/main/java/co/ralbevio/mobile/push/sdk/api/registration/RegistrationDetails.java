package co.ralbevio.mobile.push.sdk.api.registration;

/**
 * The ids the push backend gave this install, and the push token it was registered with.
 */
public class RegistrationDetails {

    private final String userId;
    private final String channelId;
    private final String pushToken;

    public RegistrationDetails(String userId, String channelId, String pushToken) {
        this.userId = userId;
        this.channelId = channelId;
        this.pushToken = pushToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
