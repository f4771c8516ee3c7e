package app.ui6;

import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;

/**
 * The grouped list of a selection screen: its sections are the groups, selections the tapped
 * items.
 */
public final class SectionListPresenter extends GroupPresenter {
    public SectionListPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setSections(List sections) {
        setGroups(sections);
    }
}
