package app.crash;

import java.io.File;

/** A crash report handed to the transport: the report, its session id and the file it was read from. */
public final class ReportResult {
    public final Object report;
    public final String sessionId;
    public final File reportFile;

    public ReportResult(Object report, String sessionId, File reportFile) {
        this.report = report;
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }
}
