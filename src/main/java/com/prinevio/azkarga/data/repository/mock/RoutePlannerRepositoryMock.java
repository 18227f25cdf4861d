/*
 * Implements the route planner repository on top of Repository without loading any data; getRoute
 * ignores its parameters.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.data.model.route.RouteParameters;
import com.prinevio.azkarga.data.model.route.RouteResult;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import unnamed.RoutePlannerRepository;

public class RoutePlannerRepositoryMock extends Repository implements RoutePlannerRepository {

    @Override
    public Resource<RouteResult> getRoute(RouteParameters parameters) throws IOException {
        // Callers get null rather than a Resource, so they must check for null before reading a
        // route result.
        return null;
    }
}
