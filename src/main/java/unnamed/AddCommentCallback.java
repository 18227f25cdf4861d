package unnamed;

/**
 * Told when a comment on a spot has been sent, so the comments shown are loaded again.
 */
public interface AddCommentCallback {
    void refresh();
}
