package unnamed;

import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Talks to the in-app SDK's backend, whose base URL is the client config's "endpoint": GET
 * {endpoint}/config/{params...} for the remote config, POST {endpoint}/events for event batches
 * (answered with the campaign responses). Requests run in the background; answers reach the
 * listeners on the main thread, unless the request was cancelled meanwhile.
 */
public class ConfigRequester {
    public interface SuccessCallback {
        void onSuccess(Object source, UUID requestId, EventBatch sent, JSONArray response);
    }

    public interface ConfigSuccessListener {
        void onSuccess(Object source, UUID requestId, EventBatch sent, JSONObject response);
    }

    public interface FailureCallback {
        void onFailure(Object source, UUID requestId, @Nullable EventBatch sent, Exception error);
    }

    /** What was sent, and the status and headers of the answer. */
    public static class EventBatch {
        @Nullable public final JSONArray events;
        public int statusCode;
        @Nullable public Map<String, List<String>> headers;

        public EventBatch(@Nullable JSONArray events) {
            this.events = events;
        }
    }

    /** An answer outside 2xx (and not 304). */
    public static class StatusException extends IOException {
        public final int statusCode;

        public StatusException(int statusCode) {
            super("HTTP " + statusCode);
            this.statusCode = statusCode;
        }
    }

    @Nullable public String client;
    private final Set<UUID> pending = new HashSet<>();

    public ConfigRequester() {
        reset();
    }

    public void reset() {
        cancelAll();
    }

    /** Drops the requests in flight and takes the endpoint of the config applied now (start() saves it after this requester is made). */
    public void cancelAll() {
        synchronized (pending) {
            pending.clear();
        }
        client = ServiceLocator.getConfig().getString("endpoint");
    }

    public UUID requestConfig(ArrayList<String> params, @Nullable Long lastModified,
            final WeakReference<ConfigSuccessListener> success, final WeakReference<FailureCallback> failure) {
        StringBuilder path = new StringBuilder("/config");
        try {
            for (String p : params) path.append('/').append(URLEncoder.encode(p, "UTF-8"));
        } catch (IOException ignored) {
        }
        return request("GET", path.toString(), null, lastModified, new Answer() {
            public void deliver(UUID id, EventBatch batch, @Nullable String body, @Nullable Exception error) {
                if (error != null) {
                    FailureCallback f = failure.get();
                    if (f != null) f.onFailure(ConfigRequester.this, id, batch, error);
                } else {
                    ConfigSuccessListener s = success.get();
                    if (s != null) s.onSuccess(ConfigRequester.this, id, batch, JsonUtil.parseObject(body));
                }
            }
        });
    }

    public UUID sendEvents(JSONArray events, RequestContext context,
            final WeakReference<SuccessCallback> success, final WeakReference<FailureCallback> failure) {
        return request("POST", "/events", events, null, new Answer() {
            public void deliver(UUID id, EventBatch batch, @Nullable String body, @Nullable Exception error) {
                JSONArray response = error == null ? JsonUtil.parseArray(body) : null;
                if (error == null && response == null) error = new IOException("Bad events response");
                if (error != null) {
                    FailureCallback f = failure.get();
                    if (f != null) f.onFailure(ConfigRequester.this, id, batch, error);
                } else {
                    SuccessCallback s = success.get();
                    if (s != null) s.onSuccess(ConfigRequester.this, id, batch, response);
                }
            }
        });
    }

    interface Answer {
        void deliver(UUID id, EventBatch batch, @Nullable String body, @Nullable Exception error);
    }

    private UUID request(final String method, final String path, @Nullable final JSONArray events,
            @Nullable final Long lastModified, final Answer answer) {
        final UUID id = UUID.randomUUID();
        final String base = client;
        synchronized (pending) {
            pending.add(id);
        }
        SafetyUtil.runInBackground(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                final EventBatch batch = new EventBatch(events);
                String body = null;
                Exception error = null;
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(base + path).openConnection();
                    c.setRequestMethod(method);
                    if (lastModified != null) c.setIfModifiedSince(lastModified);
                    if (events != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(events.toString().getBytes(Charsets.DEFAULT));
                        }
                    }
                    batch.statusCode = c.getResponseCode();
                    batch.headers = c.getHeaderFields();
                    if (batch.statusCode / 100 == 2) {
                        try (InputStream in = c.getInputStream()) {
                            body = new String(ErrorUtil.readBytes(in, -1), Charsets.DEFAULT);
                        }
                    } else if (batch.statusCode != 304) {
                        error = new StatusException(batch.statusCode);
                        try {
                            InputStream err = c.getErrorStream();
                            if (err != null) err.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    if (c != null) c.disconnect();
                }
                final String finalBody = body;
                final Exception finalError = error;
                SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
                    @Override
                    public void doRun() {
                        synchronized (pending) {
                            if (!pending.remove(id)) return;
                        }
                        answer.deliver(id, batch, finalBody, finalError);
                    }
                });
            }
        });
        return id;
    }
}
