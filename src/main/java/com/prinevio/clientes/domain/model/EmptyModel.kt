/*
 * Declares an open class with no members, so other classes may extend it.
 */
package com.prinevio.clientes.domain.model

open class EmptyModel
