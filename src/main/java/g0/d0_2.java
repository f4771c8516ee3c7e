package g0;

/** The registry of camera states that a camera's state machine is made for. */
public class d0_2 {
}
