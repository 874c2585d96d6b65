package unnamed;

/**
 * The group a ReportThread is started for.
 */
public class ReportGroup {
}
