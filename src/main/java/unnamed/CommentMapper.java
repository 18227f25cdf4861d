package unnamed;

/**
 * Handed to AddCommentViewModel by the view model factory; comments reach the screens as the
 * backend sends them, so nothing is mapped.
 */
public class CommentMapper {
}
