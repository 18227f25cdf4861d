package unnamed

/**
 * What a community news item hands to its screen: the news id, the text to share, and the save,
 * like, share and answer (poll vote) actions; the arguments that don't apply stay null.
 */
interface CommunityActionListener {
    fun onNewsAction(
        idNew: Long,
        shareData: String?,
        save: Boolean?,
        like: Boolean?,
        share: Boolean?,
        answer: Int?
    )
}
