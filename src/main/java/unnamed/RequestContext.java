package unnamed;

/** When a batch of events was handed to the requester. */
public final class RequestContext {
    public final long time;

    public RequestContext(long time) {
        this.time = time;
    }

    public static RequestContext current() {
        return new RequestContext(System.currentTimeMillis());
    }
}
