/*
 * Runs one preferences work item and returns its outcome wrapped in a SharedPrefResult.
 */
package com.privorio.wallboxutils.shared_prefs;

import com.privorio.wallboxutils.shared_prefs.models.SharedPrefResult;
import com.privorio.wallboxutils.shared_prefs.models.SharedPrefWork;

public interface SharedPrefsManager {
    <T> SharedPrefResult<T> execute(SharedPrefWork<T> work);
}
