/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline. The pid and the
 * name are cached in static fields after the first successful lookup. A failed read returns null
 * and is retried on the next call, because null is also the not-yet-cached marker.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public class ProcessUtil {

    public static String processName;
    public static int processId;

    @Nullable
    public static String getProcessName() {
        if (processName == null)
            processName = readCmdline(getProcessId());
        return processName;
    }

    public static int getProcessId() {
        // Zero means the pid has not been read yet.
        if (processId == 0)
            processId = android.os.Process.myPid();
        return processId;
    }

    @Nullable
    public static String readCmdline(final int pid) {
        // A pid of zero or below is rejected before any file access.
        if (pid <= 0)
            return null;
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = openProcFile("/proc/" + pid + "/cmdline");
            return cmdlineReader.readLine().trim();
        } catch (IOException ignored) {
            return null;
        } finally {
            IoUtils.closeQuietly(cmdlineReader);
        }
    }

    public static BufferedReader openProcFile(String filename) throws FileNotFoundException {
        // Disk reads are allowed only while the file is opened, and then the thread's earlier
        // StrictMode policy is restored.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(filename));
        } finally {
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }
}
