/*
 * Declares a method that takes a nested a and returns h28. The nested a maps an fw7 to h28, and
 * both methods may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface h84 {
    h28 a(a chain) throws IOException;

    interface a {
        h28 a(fw7 request) throws IOException;
    }
}
