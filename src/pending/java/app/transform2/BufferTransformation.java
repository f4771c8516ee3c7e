/*
 * Contract for turning one c0_2 value into another using h_2 parameters.
 */
package app.transform2;

import b8.h_2;

import d8.c0_2;

public interface BufferTransformation {
    c0_2 transform(c0_2 source, h_2 params);
}
