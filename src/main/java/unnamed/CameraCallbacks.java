/*
 * Merges camera device state callbacks into one object. combine picks the lightest form for the
 * list: a new no-op instance when it is empty, the sole element when it has one, or a composite
 * that forwards each state event to every member in list order. The composite leaves out no-op
 * members when it is built, so they add no calls.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public final class CameraCallbacks {
    public static CameraDevice.StateCallback combine(List<CameraDevice.StateCallback> callbacks) {
        // An empty list yields a working NoOpStateCallback rather than null, so the result can
        // always be registered.
        if (callbacks.isEmpty())
            return noOp();
        // A single callback comes back unwrapped: for a list holding only A, combine returns A
        // itself.
        if (callbacks.size() == 1)
            return callbacks.get(0);
        return new CompositeStateCallback(callbacks);
    }

    public static CameraDevice.StateCallback noOp() {
        return new NoOpStateCallback();
    }

    public static final class CompositeStateCallback extends CameraDevice.StateCallback {
        public final List<CameraDevice.StateCallback> callbacks = new ArrayList<>();

        /**
         * Members are copied into this object's own list, so later changes to the passed list do
         * not reach the composite; a list of only no-op callbacks leaves it empty.
         */
        public CompositeStateCallback(List<CameraDevice.StateCallback> param1List) {
            for (CameraDevice.StateCallback stateCallback : param1List) {
                if (!(stateCallback instanceof NoOpStateCallback))
                    this.callbacks.add(stateCallback);
            }
        }

        @Override
        public void onClosed(CameraDevice param1CameraDevice) {
            // Callbacks run in the order given, and an exception thrown by one stops the later
            // ones from being called for this event.
            for (CameraDevice.StateCallback stateCallback : this.callbacks)
                stateCallback.onClosed(param1CameraDevice);
        }

        @Override
        public void onDisconnected(CameraDevice param1CameraDevice) {
            for (CameraDevice.StateCallback stateCallback : this.callbacks)
                stateCallback.onDisconnected(param1CameraDevice);
        }

        @Override
        public void onError(CameraDevice param1CameraDevice, int param1Int) {
            for (CameraDevice.StateCallback stateCallback : this.callbacks)
                stateCallback.onError(param1CameraDevice, param1Int);
        }

        @Override
        public void onOpened(CameraDevice param1CameraDevice) {
            for (CameraDevice.StateCallback stateCallback : this.callbacks)
                stateCallback.onOpened(param1CameraDevice);
        }
    }

    public static final class NoOpStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onClosed(CameraDevice param1CameraDevice) {
        }

        @Override
        public void onDisconnected(CameraDevice param1CameraDevice) {
        }

        @Override
        public void onError(CameraDevice param1CameraDevice, int param1Int) {
        }

        @Override
        public void onOpened(CameraDevice param1CameraDevice) {
        }
    }
}
