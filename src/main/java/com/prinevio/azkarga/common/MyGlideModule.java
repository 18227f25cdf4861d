package com.prinevio.azkarga.common;

import unnamed.v8;

/**
 * Registers the Glide module by extending v8; it adds no behaviour.
 */
public class MyGlideModule extends v8 {

}
