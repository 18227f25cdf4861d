/*
 * Empty mapper class; an instance of it has no behaviour.
 */
package com.prinevio.azkarga.data.mapper;

public class TopUpDataMapper {

}
