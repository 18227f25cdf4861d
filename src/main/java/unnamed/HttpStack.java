/*
 * Contract for running one request and returning its network response, failing with VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface HttpStack {
    NetworkResponse performRequest(Request2<?> request) throws VolleyError;
}
