package unnamed;

import java.util.List;

/**
 * A sign-up step form: checks its fields, hands valid data to the view model and returns the
 * error messages (empty when the step may go on).
 */
public interface AutocompleteSource {

    List<String> validateAndSubmit(String formType);
}
