/*
 * Binder interface with one remote call that takes an ap callback and an optional x request.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ar extends IInterface {
   void a(ap callbacks, @Nullable x request) throws RemoteException;
}
