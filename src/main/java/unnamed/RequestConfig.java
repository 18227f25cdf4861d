package unnamed;

/**
 * Tells BaseViewModel.handleResponseCommonWithConfig what to do for each state of a response:
 * show or hide the loading indicator, how to report errors, whether to ask for a token refresh and
 * whether to show the maintenance pop-up. RequestConfigBuilder makes the usual set-ups.
 */
public class RequestConfig {

    public enum Action {
        SHOW_ERROR_GENERAL, SERVER_ERROR, SHOW_ERROR_CONEXION, NONE
    }

    private boolean showLoading = true;
    private boolean hideLoading = true;
    private boolean handleError = true;
    private Action action = Action.SHOW_ERROR_GENERAL;
    private boolean refreshToken = true;
    private boolean showMaintenancePopUp = true;
    private boolean showApiMaintenanceError = true;
    private boolean showApiError = true;

    public boolean shouldShowLoading() {
        return showLoading;
    }

    public boolean shouldHideLoading() {
        return hideLoading;
    }

    public boolean shouldHandleError() {
        return handleError;
    }

    public Action getAction() {
        return action;
    }

    public boolean shouldRefreshToken() {
        return refreshToken;
    }

    public boolean shouldShowMaintenancePopUp() {
        return showMaintenancePopUp;
    }

    public boolean shouldShowApiMaintenanceError() {
        return showApiMaintenanceError;
    }

    public boolean shouldShowApiError() {
        return showApiError;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setHideLoading(boolean hideLoading) {
        this.hideLoading = hideLoading;
    }

    public void setHandleError(boolean handleError) {
        this.handleError = handleError;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * The caller reports API errors itself (for instance the login screen), so the common
     * handling does not show them too.
     */
    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showApiError = showErrorDialog;
    }

    // The screens' names for the same switches.
    public void setShowLoader(boolean showLoader) { this.showLoading = showLoader; }
    public void setSkipLoading(boolean skipLoading) { this.showLoading = !skipLoading; }
    public void setKeepLoading(boolean keepLoading) { this.hideLoading = !keepLoading; }
    public void setHandleLoading(boolean handleLoading) { this.showLoading = handleLoading; this.hideLoading = handleLoading; }
    public void setShowError(boolean showError) { this.handleError = showError; }
    public void setHandleErrors(boolean handleErrors) { this.handleError = handleErrors; }
    public void setDefaultHandling(boolean defaultHandling) { this.handleError = defaultHandling; }
    public void setForceErrorHandling(boolean forceErrorHandling) { this.handleError = forceErrorHandling; }
    /** The caller shows the errors itself, so the common handling does not. */
    public void setCustomErrorHandling(boolean customErrorHandling) { this.handleError = !customErrorHandling; }
    public void setShowApiError(boolean showApiError) { this.showApiError = showApiError; }
    public void setForceRefresh(boolean forceRefresh) { this.refreshToken = forceRefresh; }
}
