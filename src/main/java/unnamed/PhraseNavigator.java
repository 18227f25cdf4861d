package unnamed;

/**
 * The type under which the app's component hands out InspirationalPhraseNavigator.
 */
public interface PhraseNavigator {
}
