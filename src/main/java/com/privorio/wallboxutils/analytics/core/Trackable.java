/*
 * Declares the three entry points a tracker must accept: traces, user properties and commands.
 */
package com.privorio.wallboxutils.analytics.core;

public interface Trackable {
    void track(Trace event);

    void trackUserProperties(UserProperties properties);

    void execute(Command command);
}
