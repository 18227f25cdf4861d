package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {

    public static final Object lock = new Object();
    public static LocalBroadcastManager instance;
    public final Context appContext;
    public final Handler handler;
    public final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<>();
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    public static LocalBroadcastManager getInstance(Context context) {
        LocalBroadcastManager instance;
        synchronized (lock) {
            if (LocalBroadcastManager.instance == null) {
                LocalBroadcastManager.instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            instance = LocalBroadcastManager.instance;
        }
        return instance;
    }

    public LocalBroadcastManager(Context context) {
        this.appContext = context;
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    super.handleMessage(msg);
                } else {
                    LocalBroadcastManager.this.executePendingBroadcasts();
                }
            }
        };
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        ArrayList<ReceiverRecord> filters;
        synchronized (this.receivers) {
            ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> filters2 = this.receivers.get(receiver);
            if (filters2 == null) {
                filters = new ArrayList<>(1);
                this.receivers.put(receiver, filters);
            } else {
                filters = filters2;
            }
            filters.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> entries = this.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    this.actions.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public static final class ReceiverRecord {
        public boolean dead;
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(128);
            builder.append("Receiver{");
            builder.append(receiver);
            builder.append(" filter=");
            builder.append(filter);
            if (dead) {
                builder.append(" DEAD");
            }
            return builder.append("}").toString();
        }

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static final class BroadcastRecord {
    }

    public void executePendingBroadcasts() {
        int size;
        BroadcastRecord[] pending;
        do {
            synchronized (this.receivers) {
                size = this.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                pending = new BroadcastRecord[size];
                this.pendingBroadcasts.toArray(pending);
                this.pendingBroadcasts.clear();
            }
        } while (size <= 0);
        BroadcastRecord first = pending[0];
        throw null;
    }
}
