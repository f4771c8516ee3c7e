package app.dispatch3;

import data.wrapper.ChangeInfo;

/** Builds the vector animation spec for a change. */
public interface SpecSource extends PageHost {

    ConfigHolder createSpec(ChangeInfo changeInfo);
}
