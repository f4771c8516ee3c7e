/*
 * Three place kinds, ANY, HOME and WORK, with an empty constructor.
 */
package app.places;

public enum PlaceType {
    ANY, HOME, WORK;
    
    PlaceType() {
    }
}
