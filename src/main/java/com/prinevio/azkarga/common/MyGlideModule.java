/*
 * Empty app-level Glide module, adding no options or registrations of its own.
 */
package com.prinevio.azkarga.common;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {

}
