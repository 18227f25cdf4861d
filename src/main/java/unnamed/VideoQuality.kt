/*
 * Lists video quality levels, from UNKNOWN and SMALL up to HIGH_RES, followed by DEFAULT.
 */
package unnamed

enum class VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
