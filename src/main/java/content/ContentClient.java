package content;

import app.errors.ErrorHandler;
import reporting.ReportSink;

/**
 * Client of the content service: it sends its crash reports to the sink under the service's name.
 * The parser and the error handler are set after construction.
 */
public final class ContentClient {
    public final ReportSink reportSink;
    public final String serviceName;
    public ContentParser parser;
    public ErrorHandler errorHandler;

    public ContentClient(ReportSink reportSink, String serviceName) {
        this.reportSink = reportSink;
        this.serviceName = serviceName;
    }
}
