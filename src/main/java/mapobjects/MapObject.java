package mapobjects;

/** Something drawn on the map (a marker, route or area) that can be shown or hidden. */
public interface MapObject {
    void setVisible(boolean visible);
}
