package com.privorio.wallboxutils.annotations;

/**
 * Enum representing levels of chapuzas.
 * It describes with a non-techie language the level of the ñapa written in the code.
 * The targeted codes are related to bugs or workaround and hacks to solve or avoid a production
 * bug.
 */
public enum ChapuzaLevel {
    /**
     * Shorthand for a piece of code that
     * suggests a possible deeper problem in the system.
     */
    CODE_SMELL,
    /**
     * Also known as spagueti code: Unenessary complexity nested couplings and interdependencies.
     */
    SPAGHETTI_CODE,
    /**
     * Similar code is repeated throughout the entire project,
     * it is verbose, or is huge, or a dependency is missed.
     * Usually, some new design or refactor is needed to properly deal with this issue.
     */
    SOLID_VIOLATION,
    /**
     * There is a issue but there is no certainty about it or about about his relevance
     * can also hide a security issue or be a disaster waiting to happen.
     */
    POTENTIAL_VULNERABILITY,
    /**
     * A little chapuza, probably because of a deadline or because the junior didn't know a better solution
     */
    JUNIOR_DEVELOPER_ÑAPA,
    /**
     * A chapuza that must be refactored quickly (it isn't shameful but must be well documented).
     */
    BIG_BALLS_ÑAPA,
    /**
     * This chapuza its so clever that it might be confusing to your partners.
     * Most likely, you will need to explained well if you post it to Stackoverflow.
     */
    ROCKSTAR_LEVEL_ÑAPA;


}
