package launching;

/** The arguments a launched screen receives. */
public class LaunchArgs {
}
