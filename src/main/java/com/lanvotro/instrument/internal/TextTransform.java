package com.lanvotro.instrument.internal;

/** A rewrite of a captured text, built by TransformFactory from its JSON rule. */
public interface TextTransform {
    String transform(String text);
}
