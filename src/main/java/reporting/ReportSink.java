package reporting;

/** Where the content client sends its crash reports; ProviderFactory2 hands one to ContentClient. */
public interface ReportSink {
}
