package com.prinevio.clientes.domain.model

/**
 * Request body of the customer backend. No caller sets any of its fields, so it goes out as {}.
 */
class RequestHiDeleteVO
