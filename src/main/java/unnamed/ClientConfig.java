package unnamed;

import org.json.JSONObject;

/** The client config given to start(): at least "endpoint", the base URL of the SDK's backend. */
public class ClientConfig {
    public final JSONObject json;

    public ClientConfig(JSONObject json) {
        this.json = json;
    }
}
