package unnamed;

/**
 * The host of the profile edit steps: told when the form is finished, the photo changes or the
 * profile is saved.
 */
public interface NavigationListener {
    void onEditFinished();

    void onPhotoChanged();

    void onProfileUpdated();
}
