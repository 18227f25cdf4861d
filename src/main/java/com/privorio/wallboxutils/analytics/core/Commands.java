/*
 * Holds two singleton commands, with values "push_events" and "reset", that callers pass to
 * execute. Command has no equals, so a tracker can match them by identity or by comparing
 * getValue().
 */
package com.privorio.wallboxutils.analytics.core;

public final class Commands {
    public static final Commands INSTANCE = new Commands();

    private Commands() {
    }

    public static final class PushEvents extends Command {
        public static final PushEvents INSTANCE = new PushEvents();

        private PushEvents() {
            super("push_events");
        }
    }

    public static final class Reset extends Command {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super("reset");
        }
    }
}
