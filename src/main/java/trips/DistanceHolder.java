package trips;

/** A trip view that shows a distance (its distance text and badge). */
public interface DistanceHolder {
}
