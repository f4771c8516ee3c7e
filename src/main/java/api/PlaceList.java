package api;

import java.util.ArrayList;

/** A list of places from the place service. */
public class PlaceList {
    public ArrayList places;
}
