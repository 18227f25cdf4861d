/*
 * Turns SharedPrefWork items into calls on a SharedPrefsExecutor, built in the constructor from
 * the Context through SharedPrefsHandlerImp and SharedPrefsExecutorImp. execute first picks the
 * operation by the work's class, then the store by comparing its type with the Secure and
 * NonSecure singletons. The executor field can be replaced through its setter, and later execute
 * calls then use the replacement.
 */
package com.privorio.wallboxutils.shared_prefs;

import android.content.Context;

import com.privorio.wallboxutils.shared_prefs.models.SharedPrefResult;
import com.privorio.wallboxutils.shared_prefs.models.SharedPrefWork;
import com.privorio.wallboxutils.shared_prefs.models.SharedPrefsType;

import kotlin.NoWhenBranchMatchedException;

public final class SharedPrefsManagerImp implements SharedPrefsManager {
    private SharedPrefsExecutor executor;

    public SharedPrefsManagerImp(Context context) {
        executor = provideSharedPrefsExecutor(context);
    }

    private SharedPrefsExecutor provideSharedPrefsExecutor(Context context) {
        return new SharedPrefsExecutorImp(provideSharedPrefsHandler(context));
    }

    private SharedPrefsHandler provideSharedPrefsHandler(Context context) {
        return new SharedPrefsHandlerImp(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> SharedPrefResult<T> execute(SharedPrefWork<T> work) {
        // A Load whose type is neither singleton throws NoWhenBranchMatchedException, whereas
        // Save, Clear and Remove with such a type do nothing and still return a result holding
        // null.
        if (work instanceof SharedPrefWork.Load) {
            if (work.getType().equals(SharedPrefsType.NonSecure.INSTANCE)) {
                // Only Load puts a value into the result; the executor has already substituted the
                // default when the stored value could not be read for the default's type.
                return new SharedPrefResult<T>(executor.getNonSecure(work.getKey(), work.getDefaultValue()));
            } else if (work.getType().equals(SharedPrefsType.Secure.INSTANCE)) {
                return new SharedPrefResult<T>(executor.getSecure(work.getKey(), work.getDefaultValue()));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (work instanceof SharedPrefWork.Save) {
            if (work.getType().equals(SharedPrefsType.NonSecure.INSTANCE)) {
                executor.setNonSecure(work.getKey(), work.getValue());
            } else if (work.getType().equals(SharedPrefsType.Secure.INSTANCE)) {
                executor.setSecure(work.getKey(), work.getValue());
            }

            return new SharedPrefResult<>(null);
        } else if (work instanceof SharedPrefWork.Clear) {
            if (work.getType().equals(SharedPrefsType.NonSecure.INSTANCE)) {
                executor.clearNonSecure();
            } else if (work.getType().equals(SharedPrefsType.Secure.INSTANCE)) {
                executor.clearSecure();
            }

            return new SharedPrefResult<>(null);
        } else if (work instanceof SharedPrefWork.Remove) {
            if (work.getType().equals(SharedPrefsType.NonSecure.INSTANCE)) {
                executor.removeNonSecure(work.getKey());
            } else if (work.getType().equals(SharedPrefsType.Secure.INSTANCE)) {
                executor.removeSecure(work.getKey());
            }

            return new SharedPrefResult<T>(null);
        }

        // Reached only for a work object that is none of the four handled classes.
        throw new NoWhenBranchMatchedException();
    }

    public SharedPrefsExecutor getExecutor$privorio_android_utils_release() {
        return executor;
    }

    public void setExecutor$privorio_android_utils_release(SharedPrefsExecutor executor) {
        this.executor = executor;
    }
}
