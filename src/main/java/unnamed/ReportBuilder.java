package unnamed;

import java.io.File;

/**
 * A data record in the making: named sections with values and named lists of entries. getFile()
 * writes it out for the upload.
 */
public abstract class ReportBuilder {

    /** One object of the record that takes named values. */
    public interface ReportEntry {
        ReportEntry putInt(String key, int value);

        ReportEntry putLong(String key, long value);

        ReportEntry putFloat(String key, float value);

        ReportEntry putDouble(String key, double value);

        ReportEntry putBoolean(String key, boolean value);

        ReportEntry putString(String key, String value);

        /** Notes the outcome of a measurement in this section. */
        ReportEntry setResult(SpeedTestResult result);
    }

    /** The section of this name, created when it is missing. */
    public abstract ReportEntry getSection(String name);

    /** A new entry appended to the list of this name. */
    public abstract ReportEntry newEntry(String name);

    /** Writes the record to its file and gives the file. */
    public abstract File getFile() throws Exception;

    public final ReportEntry section(String name) {
        return getSection(name);
    }

    public final ReportEntry addEntry(String name) {
        return getSection(name);
    }
}
