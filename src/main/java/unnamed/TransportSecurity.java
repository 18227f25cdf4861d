/*
 * Deprecated enum naming two transport modes: TLS and plaintext.
 */
package unnamed;

@Deprecated
public enum TransportSecurity {

    TLS,

    PLAINTEXT

}
