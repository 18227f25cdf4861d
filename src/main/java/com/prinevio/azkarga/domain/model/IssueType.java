/*
 * Four issue categories; ordinal() runs from 0 to 3 in declaration order.
 */
package com.prinevio.azkarga.domain.model;

public enum IssueType {
    SUGERENCIA,
    AVERIA,
    CONSULTA,
    ERROR;
}
