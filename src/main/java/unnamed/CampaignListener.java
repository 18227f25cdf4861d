package unnamed;

/** Receives the campaigns that the dispatcher routes to a handler. */
public interface CampaignListener {
    void onEvent(PushMessage campaign);
}
