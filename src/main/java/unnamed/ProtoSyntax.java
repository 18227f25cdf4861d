/*
 * Lists the two protocol buffer syntax levels, proto2 and proto3.
 */
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3
}
