package model;

/** One direction of a route the address screen can show (a route may offer one or two). */
public interface DirectionalInfo {
}
