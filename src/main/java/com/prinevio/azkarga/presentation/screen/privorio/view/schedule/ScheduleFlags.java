package com.prinevio.azkarga.presentation.screen.privorio.view.schedule;

/**
 * Flags of the schedule form kept for the session: the form was opened, and the user left it for
 * the main screen.
 */
public final class ScheduleFlags {

    public static boolean created;
    public static boolean returnToHome;

    private ScheduleFlags() {
    }
}
