package com.privorio.wallboxutils.logger;

/**
 * Adds setup and tagging to the basic surface; init plants the logging tree and tag returns a
 * logger stamping every line with that tag.
 */
public interface LoggerWrapper extends BasicLoggerWrapper {
    /**
     * Initializes the logger wrapper, plants the logging tree.
     */
    void init();

    /**
     * Creates a new standard logger with a tag for each log.
     *
     * @return a new standard logger with a tag for each log
     */
    BasicLoggerWrapper tag(String tag);
}
