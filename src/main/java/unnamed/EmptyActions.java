package unnamed;

public final class EmptyActions {

    /**
     * Has no effect; usable wherever a no-argument action is required.
     */
    public static void doNothing() {
        // Ejecuta una acción vacía
    }

}
