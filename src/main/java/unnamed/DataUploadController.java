/*
 * Queues report files and uploads them one at a time on a background thread named DATA_IO_CTRL.
 * Loading the class creates the single instance, whose constructor queues the .json files in the
 * storage directory and starts the thread. saveRecord either queues a new file and wakes the
 * thread or, when FloqController.isEnabled, moves the file into simDir. The pendingFiles list is
 * shared by both sides and guarded by the uploadThread monitor, which also carries the wait and
 * notify signals.
 */
package unnamed;

import fix.std.appl.FXAapplication;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class DataUploadController {

    /**
     * Uploaded files are moved here when backup is enabled; otherwise they are deleted.
     */
    public static final File bakDir = new File(FXAapplication.getStorageDir(), "bak").getAbsoluteFile();
    public static final File simDir = new File(FXAapplication.getStorageDir(), "sim").getAbsoluteFile();

    public final GrowableArray<File> pendingFiles = GrowableArray.create(File.class);
    /**
     * The thread is only created here; scanPendingFiles starts it after the first scan, so the
     * queue already holds any leftover files when the first pass runs.
     */
    public final Thread uploadThread = new Thread(new Runnable() {
        @Override
        public final void run() {
            DataUploadController.this.uploadLoop();
        }
    }, "DATA_IO_CTRL");

    public DataUploadController() {
        super();
        scanPendingFiles();
    }

    /**
     * The flag carries the last pass's result. After a failed pass it is false, so the next wait
     * is 60 s and a repeated failure shows no toast. After a clean pass with files still queued
     * and a network connection, the wait is 2 s.
     */
    public final void uploadLoop() {
        boolean recursive = true;
        while (true) {
            try {
                recursive = uploadPending(recursive);
                synchronized (uploadThread) {
                    // notifyAll from saveRecord ends this wait early, so a newly queued file does
                    // not wait out the 60 s.
                    uploadThread.wait(recursive && canUpload() ? 2000L : 60000L);
                }
                continue;
            } catch (InterruptedException interrupt) {
                // An interrupt ends the loop and restores the interrupt flag. Any other throwable
                // is only logged, and the loop starts the next pass at once without waiting.
                Thread.currentThread().interrupt();
                break;
            } catch (Throwable exception) {
                Logger2.criticalException("DATA_IO_CTRL", exception);
            }
        }
    }

    /**
     * Returns true when there is nothing to send or every queued file was processed, and false at
     * the first failure, which leaves the remaining files for a later pass.
     */
    public final boolean uploadPending(boolean recursive) throws InterruptedException, MalformedURLException {
        if (!canUpload()) {
            return true;
        }
        String destinationUrl = TestController.getCtrlPrepStatic().getUploadUrl();
        URL endpoint;
        GrowableArray<File> files;
        int i;
        File file;
        String fileName;
        int responseCode;
        endpoint = new URL(destinationUrl);
        synchronized (uploadThread) {
            // Looping over a copy lets saveRecord add files while uploads are running without
            // changing this iteration.
            files = pendingFiles.copy();
        }
        for (i = 0; i < files.size(); i = i+1) {
            file = files.get(i);
            fileName = file.getName();
            try {
                Logger2.infoFormatted("DATA_IO_CTRL", "%s: Upload file to %s...", fileName, endpoint);
                MultipartUpload upload = new MultipartUpload(NetworkContext.getContext(), endpoint);
                upload.setMethod("POST");
                byte[] cont = CommonUtils.readBytes(file);
                // The uploaded name is the UUID, an underscore and the local name, for example
                // uuid_a.json for a.json; the file on disk keeps its name.
                upload.setFileBytes(new File(FloqController.getUuid() + "_" + fileName), cont);
                responseCode = upload.upload();
                synchronized (uploadThread) {
                    // The file leaves the queue as soon as upload() returns, before the response
                    // code is judged.
                    pendingFiles.remove(file);
                }
                Logger2.infoFormatted("DATA_IO_CTRL", "%s: Upload finished! %d", fileName, responseCode);
                UploadResponse response = UploadResponse.fromCode(responseCode);
                if (!response.isSuccess()) {
                    // Throwing here sends control to the catch below, which ends the pass with
                    // false.
                    throw DioException.ErrorType.UPLOAD.create(response);
                }
                if (FloqController.isBackupEnabled()) {
                    file.renameTo(new File(bakDir, file.getName()));
                } else {
                    file.delete();
                }
                continue;
            } catch (InterruptedException e) {
                throw e;
            } catch (Throwable e) {
                Logger2.criticalException("DATA_IO_CTRL", e);
                if (recursive) {
                    MessageDialogs.showShortToast(e.getMessage());
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Runs once from the constructor. If backup is enabled and bakDir cannot be created, it shows
     * a toast and returns before starting the upload thread, so no uploads run for this instance.
     */
    public final void scanPendingFiles() {
        if (FloqController.isBackupEnabled() && !(bakDir.exists() || bakDir.mkdirs())) {
            MessageDialogs.showLongToast(DioException.ErrorType.INIT_BAK.create(bakDir)
                    .describe());
            return;
        }
        int i = 0;
        // listFiles returns null when the directory cannot be listed, which is why the null check
        // follows.
        File[] files = FXAapplication.getStorageDir().listFiles();
        if (files != null) {
            for (int c = files.length; i < c; ++i) {
                File file = files[i];
                if (file.getName().endsWith(".json")) {
                    pendingFiles.add(file);
                }
            }
        }

        // A Thread can be started only once, so this method must not run a second time on the same
        // instance.
        uploadThread.start();
    }

    public boolean canUpload() {
        // Uploading needs both queued files and a connected network; an empty queue alone makes
        // this false.
        return !pendingFiles.isEmpty() && NetworkUtils.isConnected();
    }

    public ReportBuilder newRecordNow() {
        return newRecordAt(null, null, System.currentTimeMillis());
    }

    /**
     * The headers are written into the builder first, and the snapshot then adds its fields to the
     * same builder.
     */
    public ReportBuilder buildRecord(RequestHeaders props) {
        JsonReportBuilder rb = new JsonReportBuilder(props.getTimestamp());
        RecordSnapshot snap = new RecordSnapshot();
        props.write(rb);
        snap.fill(rb);
        return rb;
    }

    public ReportBuilder newRecord(PlaceType place, Boolean location) {
        return newRecordAt(place, location, System.currentTimeMillis());
    }

    public ReportBuilder newRecordAt(PlaceType place, Boolean location, long time) {
        return buildRecord(
            new RequestHeaders(place, location, time));
    }

    public boolean saveRecord(ReportBuilder report) {
        try {
            File f = report.getFile();
            if (FloqController.isEnabled()) {
                simDir.mkdirs();
                f.renameTo(new File(simDir, f.getName()));
            } else {
                synchronized (uploadThread) {
                    pendingFiles.add(f);
                    // Adding the file and notifying under the same monitor wakes a waiting upload
                    // thread right away.
                    uploadThread.notifyAll();
                }
            }
            return true;
        } catch (Throwable e) {
            if (FXAapplication.isDebug()) {
                MessageDialogs.showException(e);
            }
            Logger2.warningException("DATA_IO_CTRL", e);
            return false;
        }
    }

    public static void preload() {
        // Only triggers class initialisation, which creates the instance
    }

    public static final DataUploadController INSTANCE;

    static {
        // Class initialization runs the constructor, so the first use of the class scans the
        // storage directory and starts the upload thread.
        INSTANCE = new DataUploadController();
    }

    public static DataUploadController getInstance() {
        return INSTANCE;
    }

}
