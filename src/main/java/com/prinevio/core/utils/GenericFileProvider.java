/*
 * Declares an empty subclass, so it behaves exactly like androidx's FileProvider under its own
 * class name.
 */
package com.prinevio.core.utils;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
