package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The identity-document checks that the sign-up and profile forms make before a document number
 * is accepted.
 */
public class SpanishDocumentRulesTest {

    @Test
    public void dniNeedsItsControlLetter() {
        assertTrue(SpanishDocumentValidator.isValidDni("12345678Z"));
        assertTrue(SpanishDocumentValidator.isValidDni("12345678z"));
        assertFalse(SpanishDocumentValidator.isValidDni("12345678A"));
        assertFalse(SpanishDocumentValidator.isValidDni("1234567Z"));
        assertFalse(SpanishDocumentValidator.isValidDni(null));
    }

    @Test
    public void nieMapsItsPrefixToADigit() {
        assertTrue(SpanishDocumentValidator.isValidNie("X1234567L"));
        // the control letter may be the prefix letter itself
        assertTrue(SpanishDocumentValidator.isValidNie("X0000010X"));
        assertFalse(SpanishDocumentValidator.isValidNie("X1234567A"));
        assertFalse(SpanishDocumentValidator.isValidNie("T1234567L"));
    }

    @Test
    public void cifControlIsADigitOrALetterByPrefix() {
        assertTrue(SpanishDocumentValidator.isValidCif("A58818501"));
        assertTrue(SpanishDocumentValidator.isValidCif("Q5881850A"));
        assertFalse(SpanishDocumentValidator.isValidCif("Q58818501"));
        assertFalse(SpanishDocumentValidator.isValidCif("A58818502"));
        assertFalse(SpanishDocumentValidator.isWithinLength(""));
    }
}
