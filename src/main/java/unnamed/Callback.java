/*
 * Contract for the two outcomes of an asynchronous HTTP call: a failure with its exception, or a
 * response.
 */
package unnamed;

import java.io.IOException;

public interface Callback {

  void onFailure(HttpCall call, IOException e);

  void onResponse(HttpResponse response) throws IOException;
}
