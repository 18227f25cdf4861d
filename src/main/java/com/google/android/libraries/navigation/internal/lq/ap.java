/*
 * Binder interface with three remote callback methods, each of which can throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ap extends IInterface {
   void b(int code, IBinder binder, Bundle extras) throws RemoteException;

   void c(int code, IBinder binder, r info) throws RemoteException;

   void d() throws RemoteException;
}
