package unnamed

/** The texts under the avatar of a profile header: the user's name and an optional line. */
data class BottomItemSupportingText(
    override val title: String,
    override val supportingText: String?,
) : SupportingTextModel
