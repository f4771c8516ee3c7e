package process;

/**
 * Identifies one process (by its pid), so per-process state can be looked up.
 */
public final class ProcessKey {
    public final int pid;

    public ProcessKey(int pid) {
        this.pid = pid;
    }

    public static ProcessKey current() {
        return new ProcessKey(android.os.Process.myPid());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProcessKey && ((ProcessKey) o).pid == pid;
    }

    @Override
    public int hashCode() {
        return pid;
    }
}
