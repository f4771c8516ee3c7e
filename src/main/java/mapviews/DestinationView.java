package mapviews;

/** A map view that marks the trip's destination; told whether a destination is shown. */
public interface DestinationView {
    void setDestinationShown(boolean shown);
}
