package com.prinevio.azkarga.domain.model;

/**
 * Enum.valueOf is case-sensitive, so parsing text into these constants requires the exact
 * uppercase letter.
 */
public enum ChargingPointType {
    // (P)ublic, (R)estricted, (I)nteroperability, (N)o Oper
    P,
    R,
    I,
    N;
}
