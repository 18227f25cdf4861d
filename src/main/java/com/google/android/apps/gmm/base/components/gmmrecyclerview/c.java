/*
 * Empty final class; GmmRecyclerView keeps one static instance.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

public final class c {
}
