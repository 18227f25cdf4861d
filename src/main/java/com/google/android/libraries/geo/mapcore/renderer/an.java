/*
 * Buffers requests to add or remove aj renderables in a concurrent FIFO queue until a consumer
 * drains them. c queues a do_ with an optional callback and e queues a dq, each raising its
 * running total. d polls entries and calls b() on each until the queue is empty, while a hands out
 * one entry per call. After every enqueue and poll, g publishes the queue size to a TraceCounter
 * named "EntityQueueBuffer", and aH prints that size and both totals.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.io.PrintWriter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.Nullable;
import unnamed.TraceCounter;

public final class an implements am {
    /**
     * Unbounded, so add never blocks or fails for lack of capacity; adds and removes are applied
     * in the order they arrived.
     */
    private final LinkedBlockingQueue a = new LinkedBlockingQueue();
    /**
     * Running totals of adds (b) and removes (c); nothing shown resets them.
     */
    private final AtomicInteger b = new AtomicInteger(0);
    private final AtomicInteger c = new AtomicInteger(0);

    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    public final void c(aj renderable, @Nullable com.google.android.libraries.navigation.internal.pa.au callback) {
        do_ addition = new do_(renderable, callback);
        a.add(addition);
        b.incrementAndGet();
        g();
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    public final void e(aj renderable) {
        dq removal = new dq(renderable);
        a.add(removal);
        c.incrementAndGet();
        g();
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    public final void aH(String prefix, PrintWriter writer) {
        String valueOf = String.valueOf(prefix);
        writer.println(valueOf.concat("EntityQueueBuffer:"));
        writer.println(prefix + " pendingEntities size:" + a.size());
        writer.println(prefix + " entityAddCount:" + b.get());
        writer.println(prefix + " entityRemoveCount:" + c.get());
    }

    /**
     * Keeps polling until poll returns null, so entries queued by another thread during the drain
     * also run in the same call.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    public final void d() {
        while (true) {
            dp entity = a();
            if (entity != null) {
                entity.b();
            } else {
                return;
            }
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    public final boolean f() {
        return a.isEmpty();
    }

    /**
     * Returns null without waiting when the queue is empty.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.am
    @Nullable
    public final dp a() {
        dp entry = (dp) a.poll();
        g();
        return entry;
    }

    private final void g() {
        int len = a.size();
        String[] names = com.google.android.libraries.navigation.internal.oj.e.a;
        TraceCounter.set("EntityQueueBuffer", len);
    }
}
