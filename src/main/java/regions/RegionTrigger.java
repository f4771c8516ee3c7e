package regions;

/** What asks for the region to be picked (the region button of a call warning); it carries nothing more. */
public interface RegionTrigger {
}
