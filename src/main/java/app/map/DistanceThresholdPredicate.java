/*
 * Keeps or drops a SavedPlace by its distance from a target location. Mode 1 keeps places nearer
 * than 350 m, while mode 0 and every other mode keep places farther than 350 m. When there is no
 * target, every place passes.
 */
package app.map;

import java.util.function.Predicate;

import app.holder4.MultiHolder;

import app.places.suggest.SavedPlace;

import app.message.Location2;

import app.util3.GeoUtils;

public final class DistanceThresholdPredicate implements Predicate {
    public final int mode;
    public final MultiHolder filter;
    public final Location2 target;

    public DistanceThresholdPredicate(MultiHolder multiHolder, Location2 location2, int i) {
        this.mode = i;
        this.filter = multiHolder;
        this.target = location2;
    }

    @Override
    public final boolean test(Object obj) {
        int currentMode = this.mode;
        SavedPlace savedPlace = (SavedPlace) obj;
        switch (currentMode) {
            case 0:
                // getClass only forces a NullPointerException when the holder is null; the holder
                // is not otherwise read here.
                this.filter.getClass();
                if (this.target != null) {
                    return GeoUtils.distanceMeters(this.target, savedPlace.place.location) > 350.0f;
                }
                return true;
            case 1:
                this.filter.getClass();
                if (this.target != null) {
                    // A place exactly 350 m away fails both the near test and the far test.
                    return GeoUtils.distanceMeters(this.target, savedPlace.place.location) < 350.0f;
                }
                return true;
            default:
                this.filter.getClass();
                if (this.target != null) {
                    return GeoUtils.distanceMeters(this.target, savedPlace.place.location) > 350.0f;
                }
                return true;
        }
    }
}
