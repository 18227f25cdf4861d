package unnamed;

/**
 * The screen template an inspirational phrase opens in (InspirationalPhraseViewModel.getTemplate).
 */
public enum PhraseTemplate {
    TEMPLATE_1A,
    TEMPLATE_1B,
    TEMPLATE_1C,
    TEMPLATE_2,
    TEMPLATE_3,
    TEMPLATE_4
}
