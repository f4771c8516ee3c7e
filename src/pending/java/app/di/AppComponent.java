package app.di;
import app.factories.SwitchingProvider;

import androidx.fragment.app.n_2;

import app.tasks.Repository;

import app.graph.AppComponentGraph;

import app.picker.DateSelector;

import wiring.Wiring;

/**
 * Plain holder of app-wide stores; its fields are mutable and are not set by this class.
 */
public final class AppComponent extends n_2 {
    public DateSelector dateSelector;
    public Wiring locationStore;
    public AppComponentGraph orderStateStore;
    public Repository repository;
    public SwitchingProvider ticker;
}
