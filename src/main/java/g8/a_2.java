package g8;

/**
 * The "GmsDynamite" thread: it only stays alive, so that its context class loader can be read and
 * kept by the dynamite loader.
 */
public final class a_2 extends Thread {
    public a_2(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
