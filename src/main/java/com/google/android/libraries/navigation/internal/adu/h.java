/*
 * Interface whose single method u takes a listener.
 */
package com.google.android.libraries.navigation.internal.adu;

public interface h {

    void u(com.google.android.libraries.navigation.internal.adx.c listener);
}
