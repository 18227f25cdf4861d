/*
 * Abstract binding manager whose static fields are shared by all instances. d is the single ag
 * supervisor, created lazily under the lock object b, and e holds a HandlerThread.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

public abstract class ad {
   public static final int a_4 = 4225;
   public static final int c = 9;
   @Nullable
   public static ag d;
   @Nullable
   public static HandlerThread e;
   public static final Object b = new Object();

   public final void b(String action, String packageName, int flags, ServiceConnection connection, String tag, boolean explicit) {
      // Builds a key from the action and explicit flag, using the fixed package and flag value,
      // then hands the key and the connection to c(). The tag is not used here.
      this.c(new ac(action, "com.google.android.gms", 4225, explicit), connection);
   }

   public abstract com.google.android.libraries.navigation.internal.ll.a a(ac key, ServiceConnection connection, String tag, @Nullable Executor executor);

   public abstract void c(ac key, ServiceConnection connection);
}
