/*
 * Empty class with no members and no declared supertype.
 */
package com.prinevio.azkarga.data.repository.mock;

public class IssueRepositoryMock {
}
