/*
 * Converts one value to another, possibly throwing TransformException on failure.
 */
package app.transform;

import mapping.TransformException;

public interface Transformer {

    Object transform(Object value) throws TransformException;
}
