package unnamed

/**
 * The state a tag shows: the plan screen's positive (in use), alert (last days) and neutral tags,
 * and the compose tag's default, icon and error states.
 */
enum class TagState(val style: TagStyle) {
    POSITIVE(TagStyle.Positive),
    ALERT(TagStyle.Alert),
    NEUTRAL(TagStyle.Neutral),
    Default(TagStyle.Neutral),
    Icon(TagStyle.Info),
    Error(TagStyle.Negative)
}
