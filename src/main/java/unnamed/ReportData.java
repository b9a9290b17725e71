package unnamed;

/** The data of a report that a {@link ReportCollector} sends for the app's config. */
public class ReportData {
}
