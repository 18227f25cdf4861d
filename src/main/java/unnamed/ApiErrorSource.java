package unnamed;

/**
 * Something that failed with a message for the user, turned into an ApiError by
 * BaseViewModel.apiError(ApiErrorSource).
 */
public interface ApiErrorSource {
    String getErrorMessage();
}
