/*
 * Volley retry contract that reports the current timeout and retry count, with retry allowed to
 * throw a VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface RetryPolicy {

    public int getCurrentTimeout();

    public int getCurrentRetryCount();

    public void retry(VolleyError error) throws VolleyError;

}
