package unnamed;

/** A measurement outcome that writes its entries to a record. */
public interface MeasurementResult {
    void writeResults(ReportBuilder rb);
}
