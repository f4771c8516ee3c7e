package reporting;

/** A crash report ready to send: its id and the encoded report sent as the event payload. */
public final class ReportData {
    public final String id;
    public final Object payload;

    public ReportData(String id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ReportData(id=" + id + ")";
    }
}
