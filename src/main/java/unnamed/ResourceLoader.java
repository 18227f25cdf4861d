/*
 * Loads a resource rooted at the given directory as an HttpResponse, or throws IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLoader
{
    HttpResponse loadResource(String rootDir) throws IOException;
}
