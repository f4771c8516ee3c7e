package app.screen;

import app.dns2.EchConfigAdapter;

/** A view that shows a list of images: it is given the list's adapter and rebuilds its images on demand. */
public interface ListScreen {
    void setAdapter(EchConfigAdapter listAdapter);

    void rebuildImages();
}
