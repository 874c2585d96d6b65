package unnamed;

/** Writes the header section of a record. */
public interface HeaderWriter {
    void write(ReportBuilder rb);
}
