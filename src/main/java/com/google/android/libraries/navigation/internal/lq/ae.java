/*
 * Shares one Android service binding among several client ServiceConnections registered under the
 * same ac key. d() resolves an Intent from the key, tries to bind with StrictMode loosened, and on
 * success posts delayed message 1 keyed by e to the manager's handler. Both connection callbacks
 * remove that message, record the binder and component, and pass the event to every registered
 * connection under the manager's f lock. b is set to 3 before a bind attempt, 1 once connected,
 * and 2 after a disconnect or a failed bind.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

final class ae implements ServiceConnection {
   public boolean c;
   @Nullable
   public IBinder d_3;
   public ComponentName f;
   final ag g;
   public final ac e;
   /**
    * Maps each client connection to the wrapper stored by c(). a() and b() query this map, and the
    * callbacks iterate its values.
    */
   public final Map a_4;
   public int b;

   public ae(ag manager, ac key) {
      this.g = manager;
      this.e = key;
      this.a_4 = new HashMap();
      this.b = 2;
   }

   public final boolean a(ServiceConnection connection) {
      return this.a_4.containsKey(connection);
   }

   public final boolean b() {
      return this.a_4.isEmpty();
   }

   public final void c(ServiceConnection connection, ServiceConnection wrapper) {
      this.a_4.put(connection, wrapper);
   }

   public final com.google.android.libraries.navigation.internal.ll.a d(@Nullable Executor executor) {
      Intent intent;
      try {
         Context context = this.g.g;
         ac key = this.e;
         int lookupMode = bm.a;
         String action = key.a;
         Intent resolved;
         // Only keys with d set are resolved through bm.a. Otherwise, or when that lookup returns
         // null, an Intent is built from the action and limited to the key's package.
         if (key.d) {
            resolved = bm.a(context, action);
         } else {
            resolved = null;
         }

         intent = resolved == null ? new Intent(action).setPackage(key.b) : resolved;
      } catch (be exception) {
         return exception.a;
      }

      this.b = 3;
      // On API 31 and above, the current VM policy is widened to permit unsafe intent launches for
      // the bind. The finally block restores the saved policy whatever the outcome.
      StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
      if (Build.VERSION.SDK_INT >= 31) {
         StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder(policy)).permitUnsafeIntentLaunch().build());
      }

      com.google.android.libraries.navigation.internal.ll.a result;
      try {
         ag manager = this.g;
         com.google.android.libraries.navigation.internal.lt.a connector = manager.i;
         Context context = manager.g;
         ComponentName component = intent.getComponent();
         boolean bound;
         check: {
            // When the Intent names a component whose package is stopped, bound stays false and no
            // bind is attempted. If the package cannot be found, the code falls through to the
            // bind.
            if (component != null) {
               String packageName = component.getPackageName();
               try {
                  com.google.android.libraries.navigation.internal.lw.c packageManager = com.google.android.libraries.navigation.internal.lw.d.b(context);
                  bound = false;
                  // A stopped package (FLAG_STOPPED) is not bound.
                  if ((packageManager.a(packageName, 0).flags & 0x200000) != 0) {
                     break check;
                  }
               } catch (PackageManager.NameNotFoundException ignored) {
               }
            }

            bound = connector.b(context, intent, this, 4225, null);
         }

         this.c = bound;
         if (bound) {
            manager = this.g;
            // Message 1 keyed by e fires after manager.j milliseconds unless onServiceConnected or
            // onServiceDisconnected removes it first.
            Message message = manager.h.obtainMessage(1, this.e);
            manager.h.sendMessageDelayed(message, manager.j);
            result = com.google.android.libraries.navigation.internal.ll.a.a;
         } else {
            // On failure the state returns to 2 and the connection is unbound. An
            // IllegalArgumentException from the unbind is swallowed, and a result with code 16 is
            // returned.
            this.b = 2;

            try {
               manager = this.g;
               manager.i.a(manager.g, this);
            } catch (IllegalArgumentException ignored) {
            }

            result = new com.google.android.libraries.navigation.internal.ll.a(16);
         }
      } finally {
         StrictMode.setVmPolicy(policy);
      }

      return result;
   }

   @Override
   public final void onBindingDied(ComponentName name) {
      // A dead binding is reported to clients exactly as a disconnect.
      this.onServiceDisconnected(name);
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      ag manager = this.g;
      synchronized(manager.f) {
         manager.h.removeMessages(1, this.e);
         this.d_3 = service;
         this.f = name;
         for (ServiceConnection connection : (Collection<ServiceConnection>) this.a_4.values()) {
            connection.onServiceConnected(name, service);
         }

         // State becomes 1 only after every registered connection has been notified.
         this.b = 1;
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      ag manager = this.g;
      synchronized(manager.f) {
         manager.h.removeMessages(1, this.e);
         this.d_3 = null;
         this.f = name;
         for (ServiceConnection connection : (Collection<ServiceConnection>) this.a_4.values()) {
            connection.onServiceDisconnected(name);
         }

         this.b = 2;
      }
   }
}
