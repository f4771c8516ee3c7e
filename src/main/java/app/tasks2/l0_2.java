package app.tasks2;

/** A camera surface shared by capture sessions (see HeldSurface); a() closes it. */
public class l0_2 extends HeldSurface {
    /** Closes the surface; sessions that still use it keep it until they release it. */
    public void a() {
        close();
    }
}
