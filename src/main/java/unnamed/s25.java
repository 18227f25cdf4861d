package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class s25 {

    public static final Object f = new Object();
    public static s25 g;
    public final Context a;
    public final Handler e;
    public final ArrayList<b> d = new ArrayList<>();
    public final HashMap<BroadcastReceiver, ArrayList<c>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c>> c = new HashMap<>();

    public static s25 b(Context context) {
        s25 instance;
        synchronized (f) {
            if (g == null) {
                g = new s25(context.getApplicationContext());
            }
            instance = g;
        }
        return instance;
    }

    public s25(Context context) {
        this.a = context;
        this.e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    super.handleMessage(msg);
                } else {
                    s25.this.a();
                }
            }
        };
    }

    public void c(BroadcastReceiver receiver, IntentFilter filter) {
        ArrayList<c> filters;
        synchronized (this.b) {
            c entry = new c(filter, receiver);
            ArrayList<c> filters2 = this.b.get(receiver);
            if (filters2 == null) {
                filters = new ArrayList<>(1);
                this.b.put(receiver, filters);
            } else {
                filters = filters2;
            }
            filters.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<c> entries = this.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    this.c.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public static final class c {
        public boolean c;
        public final IntentFilter a;
        public final BroadcastReceiver b;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(128);
            builder.append("Receiver{");
            builder.append(b);
            builder.append(" filter=");
            builder.append(a);
            if (c) {
                builder.append(" DEAD");
            }
            return builder.append("}").toString();
        }

        public c(IntentFilter filter, BroadcastReceiver receiver) {
            this.a = filter;
            this.b = receiver;
        }
    }

    public static final class b {
    }

    public void a() {
        int size;
        b[] pending;
        do {
            synchronized (this.b) {
                size = this.d.size();
                if (size <= 0) {
                    return;
                }
                pending = new b[size];
                this.d.toArray(pending);
                this.d.clear();
            }
        } while (size <= 0);
        b first = pending[0];
        throw null;
    }
}
