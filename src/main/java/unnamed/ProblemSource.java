package unnamed;

/** Something that writes a problem report into a record. */
public interface ProblemSource {
    void populate(ReportBuilder b);
}
