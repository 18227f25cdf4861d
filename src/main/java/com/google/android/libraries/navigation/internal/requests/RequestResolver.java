package com.google.android.libraries.navigation.internal.requests;

import unnamed.ResultFuture;

/**
 * Resolves requests for a user query.
 */
public interface RequestResolver {

  /**
   * Computes the result of a given request.
   *
   * @param userQuery user query, supplied by client
   * @param adapter suggestions adapter used for the result
   * @return a {@link ResultFuture} for the result
   */
  ResultFuture resolve(String userQuery, SuggestionsAdapter adapter);
}
