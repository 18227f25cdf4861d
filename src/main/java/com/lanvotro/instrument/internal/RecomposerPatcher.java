/*
 * Hooks a view's Recomposer so that each composition it holds has its applier replaced by an
 * ApplierWrapper. wrapKnownCompositions swaps the recomposer's composition list for an
 * ObservableList, holding the recomposer's stateLock when one exists, and then wraps the
 * compositions already present. PatchCallback wraps compositions added after that. A list that is
 * already observable is left as it is, so repeated calls do not patch twice.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.runtime.Recomposer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.ApplierMarker;
import unnamed.CompositionHandle;
import kotlin.Unit;

final class RecomposerPatcher {

    private final ComposeHost owner;

    private boolean initialized;

    public RecomposerPatcher(ComposeHost owner) {
        this.owner = owner;
    }

    public final void wrapKnownCompositions(View view) throws IllegalAccessException, NoSuchFieldException {

        Recomposer recomposer = ComposeHost.getRecomposer(view);
        if (recomposer == null) return;

        Field list;
        try {
            list = Recomposer.class.getDeclaredField("knownCompositions");
        }
        catch (Throwable e) {
            // If neither field name exists, NoSuchFieldException goes to the caller.
            list = Recomposer.class.getDeclaredField("_knownCompositions");
        }

        list.setAccessible(true);
        ArrayList<Object> compositions = (ArrayList<Object>) list.get(recomposer);

        if (compositions instanceof ObservableList) {
            return;
        }

        Object stateLock = ReflectionUtil.readField(recomposer, "stateLock");

        // Holding stateLock keeps the recomposer from changing the list while it is copied and
        // replaced.
        if (stateLock == null) {
            replaceCompositionList(recomposer, list, compositions);
        }
        else synchronized (stateLock) {
            replaceCompositionList(recomposer, list, compositions);
            Unit unit = Unit.a;
        }
    }

    private void replaceCompositionList(Recomposer recomposer, Field list, ArrayList<Object> existing) throws IllegalAccessException, NoSuchFieldException {

        ObservableList li = new ObservableList(new PatchCallback());
        li.addAll(existing);
        list.set(recomposer, li);

        // The compositions copied from the old list are wrapped here, since the listener only
        // covers later additions.
        this.wrapCompositions(existing);
    }

    public final class PatchCallback implements ObservableList.ListListener<Object> {

        private RecomposerPatcher outer = RecomposerPatcher.this;

        @Override
        public final void onItemAdded(Object obj) {
            try {
                // Items that are not compositions are ignored, and errors are swallowed so that
                // none reach the recomposer's own add call.
                if (obj instanceof CompositionHandle) {
                    CompositionHandle composition = (CompositionHandle) obj;

                    RecomposerPatcher.handleComposition(outer, composition);
                }
            }
            catch (Throwable ignored) {}
        }

        @Override
        public final void onFinished() {}

    }

    public static final void handleComposition(RecomposerPatcher outer, CompositionHandle composition) throws IllegalAccessException, NoSuchFieldException {

        ComposeHost composeHost = outer.owner;
        androidx.compose.runtime.a applier = ComposeHost.getApplier(composition);

        if (composition != null && applier != null) {

            replaceApplier(composition);
        }
    }

    private static void replaceApplier(Object composition) throws IllegalAccessException, NoSuchFieldException {

        Class<?> clazz = composition.getClass();
        Field field = clazz.getDeclaredField("applier");
        field.setAccessible(true);

        Object realApplier = field.get(composition);

        // An applier that is already wrapped is left alone, so handling a composition twice does
        // not nest wrappers.
        if (realApplier == null || realApplier instanceof ApplierWrapper) {
            return;
        }

        ApplierWrapper applier = ApplierWrapper.wrap((ApplierMarker) realApplier);

        // When wrap returns null, the original applier stays.
        if (applier != null) {
            field.set(composition, applier);
        }
    }

    private final void wrapCompositions(ArrayList<?> existing) throws IllegalAccessException, NoSuchFieldException {

        for (Object composeObject : existing) {
            CompositionHandle composition = (CompositionHandle) composeObject;
            androidx.compose.runtime.a applier = ComposeHost.getApplier(composition);

            if (composition != null && applier != null) {
                replaceApplier(composition);
            }
        }
        // Set only after every existing composition was processed without an exception.
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

}
