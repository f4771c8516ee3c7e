/*
 * A single-method contract that turns a ResponseData into a result object.
 */
package app.mapping;

import remote.ResponseData;

public interface ResultMapper {

    Object map(ResponseData response);
}
