/*
 * Lists three named card networks, plus OTHER as a fourth choice.
 */
package com.privorio.wallboxutils.extensions;

public enum PrivorioCreditCard {
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    OTHER
}
