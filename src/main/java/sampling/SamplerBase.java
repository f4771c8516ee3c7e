/*
 * Abstract base holding only a static logger shared with subclasses.
 */
package sampling;

import logging.Logger2;

public abstract class SamplerBase {

    public static final Logger2 LOG = Logger2.getLogger(SamplerBase.class);
}
