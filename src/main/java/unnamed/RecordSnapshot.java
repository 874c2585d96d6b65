package unnamed;

/** The device state when a record is made: the current cell and Wi-Fi state. */
public final class RecordSnapshot {
    public final DataHolder data = new DataHolder();

    public void fill(ReportBuilder rb) {
        data.record(DataHolder.Source.NETWORK, DataHolder.Source.WIFI);
        data.writeTo(rb);
    }
}
