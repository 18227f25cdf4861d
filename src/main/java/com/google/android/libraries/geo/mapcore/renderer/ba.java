/*
 * Buffers entity add and remove requests under one ReentrantLock and hands them out one operation
 * at a time. c queues an entity to add, optionally with a render op kept in entityRenderOpMap. e
 * either cancels a still-pending add, when pendingAdds.d returns a nonzero count, or queues the
 * entity in pendingRemoves. a serves removal operations from g before any addition and wraps an
 * added entity with its render op in a do_, while d drains every removal through g. Each change
 * refreshes two size gauges, and aH prints the sizes and counters.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class ba implements am {
    private final com.google.android.libraries.navigation.internal.aan.hc pendingAdds;
    private final com.google.android.libraries.navigation.internal.aan.hc pendingRemoves;
    /**
     * Render op per entity; filled only by c with a non-null op, and an entry is dropped only when
     * pendingAdds.d returns 1.
     */
    private final com.google.android.libraries.navigation.internal.aix.fo entityRenderOpMap;
    /**
     * Lifetime counters that are only read by aH and are never reset here.
     */
    private int entityAddCount;
    private int entityRemoveCount;
    private int entityAddCancelCount;
    private final java.util.concurrent.locks.ReentrantLock lock;
    /**
     * Signaled after each enqueue in c and e, waking one thread waiting on it, if any.
     */
    private final java.util.concurrent.locks.Condition notEmpty;
    private final com.google.android.libraries.navigation.internal.zb.a pendingAddsGauge;
    private final com.google.android.libraries.navigation.internal.zb.a pendingRemovesGauge;

    public ba(com.google.android.libraries.navigation.internal.zb.a parentContext) {
        this.pendingAdds = com.google.android.libraries.navigation.internal.aan.hc.n();
        this.pendingRemoves = com.google.android.libraries.navigation.internal.aan.hc.n();
        this.entityRenderOpMap = new com.google.android.libraries.navigation.internal.aix.fo();
        this.entityAddCount = 0;
        this.entityRemoveCount = 0;
        this.entityAddCancelCount = 0;
        this.lock = new java.util.concurrent.locks.ReentrantLock();
        this.notEmpty = this.lock.newCondition();

        // Both gauges hang off parentContext and are set from the queue sizes by updateGauges.
        this.pendingAddsGauge = com.google.android.libraries.navigation.internal.zb.a.a(parentContext,
                com.google.android.libraries.navigation.internal.zb.a.d("-EntitySetBuffer-pendingAdds"));

        this.pendingRemovesGauge = com.google.android.libraries.navigation.internal.zb.a.a(parentContext,
                com.google.android.libraries.navigation.internal.zb.a.d("-EntitySetBuffer-pendingRemoves"));
    }

    /**
     * Called after each change while the lock is held, so gauge values match the queues at that
     * moment.
     */
    private final void updateGauges() {
        com.google.android.libraries.navigation.internal.oj.e.g(this.pendingAddsGauge, this.pendingAdds.size());
        com.google.android.libraries.navigation.internal.oj.e.g(this.pendingRemovesGauge, this.pendingRemoves.size());
    }

    @Override
    public final dp a() {
        this.lock.lock();
        try {
            // f takes the same lock again, which ReentrantLock allows for the holding thread.
            if (this.f()) {
                return null;
            }

            // Pending removals are served before pending additions.
            if (!this.pendingRemoves.isEmpty()) {
                com.google.android.libraries.geo.mapcore.renderer.dp removeOp = this.g();
                return removeOp;
            }

            // Second hold on the reentrant lock; the inner finally releases this hold and the
            // outer finally releases the first.
            this.lock.lock();
            try {
                com.google.android.libraries.navigation.internal.aan.hc set = this.pendingAdds;
                com.google.android.libraries.geo.mapcore.renderer.aj entity = (com.google.android.libraries.geo.mapcore.renderer.aj) com.google.android.libraries.navigation.internal.aan.gs.c(set, null);
                if (entity == null) {
                    return null;
                } else {
                    com.google.android.libraries.navigation.internal.aix.fo map = this.entityRenderOpMap;
                    // May be null when c was given no render op; do_ receives it either way.
                    java.lang.Object obj = map.get(entity);
                    com.google.android.libraries.navigation.internal.pa.au renderOp = (com.google.android.libraries.navigation.internal.pa.au) obj;
                    // Keeping the map entry unless d returns 1 leaves the op in place for a later
                    // add of the same entity.
                    if (set.d(entity, 1) == 1) {
                        map.remove(entity);
                    }

                    this.updateGauges();
                    com.google.android.libraries.geo.mapcore.renderer.do_ doOp = new com.google.android.libraries.geo.mapcore.renderer.do_(entity, renderOp);
                    return doOp;
                }
            } finally {
                this.lock.unlock();
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void aH(java.lang.String prefix, java.io.PrintWriter pw) {
        java.lang.String prefixStr = java.lang.String.valueOf(prefix);
        java.lang.String header = prefixStr.concat("EntitySetBuffer: ");
        pw.println(header);
        this.lock.lock();
        try {
            java.lang.String indent = prefix + java.lang.String.valueOf(" ");
            pw.println(indent + "pendingAdds size: " + this.pendingAdds.size());
            pw.println(indent + "pendingRemove size: " + this.pendingRemoves.size());
            pw.println(indent + "entityRenderOpMap size: " + this.entityRenderOpMap.h);
            pw.println(indent + "entityAddCount: " + this.entityAddCount);
            pw.println(indent + "entityRemoveCount: " + this.entityRemoveCount);
            pw.println(indent + "entityAddCancelCount: " + this.entityAddCancelCount);
            // For example, 3 cancels out of 12 adds prints 25.00%; with no adds the float division
            // is 0/0 and prints NaN.
            pw.printf("%s entityAdd cancel rate: %.2f%%\n", prefix, java.lang.Float.valueOf(this.entityAddCancelCount * 100.0F / this.entityAddCount));
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void c(com.google.android.libraries.geo.mapcore.renderer.aj entity, com.google.android.libraries.navigation.internal.pa.au renderOp) {
        this.lock.lock();
        try {
            this.pendingAdds.add(entity);
            this.entityAddCount++;
            // With a null renderOp the map is left alone, so an op stored by an earlier add of
            // this entity stays in force.
            if (renderOp != null) {
                this.entityRenderOpMap.put(entity, renderOp);
            }
            this.updateGauges();
            this.notEmpty.signal();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void d() {
        // Each g call locks on its own, so removals queued by e while this loop runs are drained
        // too, and each one's b is called.
        dp removeOp = this.g();
        while (removeOp != null) {
            removeOp.b();
            removeOp = this.g();
        }
    }

    @Override
    public final void e(com.google.android.libraries.geo.mapcore.renderer.aj entity) {
        this.lock.lock();
        try {
            this.entityRemoveCount++;
            com.google.android.libraries.navigation.internal.aan.hc set = this.pendingAdds;
            // The count from d decides the path: 0 means no pending add matched, so a real removal
            // is queued.
            int currentCount = set.d(entity, 1);
            if (currentCount == 0) {
                this.pendingRemoves.add(entity);
                this.updateGauges();
                this.notEmpty.signal();
            } else {
                // The entity was still waiting to be added, so the removal cancels that add.
                this.entityAddCancelCount++;
                // Same rule as in a: the render op goes only when d returns 1.
                if (currentCount == 1) {
                    this.entityRenderOpMap.remove(entity);
                }
                this.updateGauges();
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean f() {
        this.lock.lock();
        try {
            if (this.pendingAdds.isEmpty()) {
                if (this.pendingRemoves.isEmpty()) {
                    return true;
                }
            }
            return false;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns null when nothing is pending; otherwise it takes one entity out of pendingRemoves
     * and wraps it in a dq.
     */
    public final com.google.android.libraries.geo.mapcore.renderer.dp g() {
        this.lock.lock();
        try {
            com.google.android.libraries.navigation.internal.aan.hc set = this.pendingRemoves;
            com.google.android.libraries.geo.mapcore.renderer.aj entity = (com.google.android.libraries.geo.mapcore.renderer.aj) com.google.android.libraries.navigation.internal.aan.gs.c(set, null);
            if (entity == null) {
                return null;
            } else {
                set.remove(entity);
                this.updateGauges();
                com.google.android.libraries.geo.mapcore.renderer.dq removeOp = new com.google.android.libraries.geo.mapcore.renderer.dq(entity);
                return removeOp;
            }
        } finally {
            this.lock.unlock();
        }
    }
}
