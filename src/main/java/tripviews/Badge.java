package tripviews;

/** A badge on a trip row (as on the distance row) that can be shown or hidden. */
public interface Badge {
    void setVisible(boolean visible);
}
