/*
 * Empty Repository subclass that adds no members of its own.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.data.repository.Repository;

public class FavouriteEvaRepositoryMock extends Repository {
}
