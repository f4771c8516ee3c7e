package ux;

/** The screen where the passenger gives pickup details (entrance, comment). */
public interface PickupDetailsHost {
}
