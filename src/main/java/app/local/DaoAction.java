package app.local;

import app.message.Address2;

/** Updates one notification on the device: mode 0 archives it, mode 1 marks it read. */
public final class DaoAction implements Runnable {
    public final NotificationDao dao;
    public final Address2 id;
    public final int mode;

    public DaoAction(NotificationDao dao, Address2 id, int mode) {
        this.dao = dao;
        this.id = id;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            dao.archive(id);
        } else {
            dao.markRead(id);
        }
    }
}
