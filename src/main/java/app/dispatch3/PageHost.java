package app.dispatch3;

import data.wrapper.ChangeInfo;

/**
 * Gives the animation spec to use for a change.
 */
public interface PageHost {
    ConfigHolder createSpec(ChangeInfo changeInfo);
}
