package com.privorio.bluetooth.internal.wrapper;

/**
 * Enum representing the state of the bounding of a device.
 * @param value is the value of the state.
 * NONE is the state when the device is not bounded.
 * BOUNDING is the state when the device is bounding.
 * BOUNDED is the state when the device is bounded.
 */
public enum BoundState {
    /**
     * Values match Android's BluetoothDevice BOND_NONE, BOND_BONDING and BOND_BONDED, so
     * getValue() compares with raw bond states.
     */
    NONE(10),
    BOUNDING(11),
    BOUNDED(12);

    private final int value;

    BoundState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
