/*
 * Sends a multipart/form-data request carrying totalBytes of repeated chunk data over raw sockets,
 * on one or more parallel connections, and reports progress and outcome to a Listener. Callers set
 * url, file and connections, then call execute on a worker thread. execute starts one connect
 * thread per Connection, which writes the request head and form parts via connectAndSend, and
 * waits until all have released the shared semaphore. It then starts one send thread each, which
 * streams the body via sendBody, and waits for the first release. cancel interrupts the worker,
 * whose finally block closes every connection.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Uploads a multipart/form-data body over raw sockets, using one or more parallel connections.
 */
public final class HttpMultipartUploader {

    private static final String LOG_TAG = "NCQAtstExecHttpUL";

    /**
     * Written in list order after the request line; the constructor adds Content-Type and setUrl
     * adds Host, and since addHeader only appends, repeated setter calls add repeated headers.
     */
    public final List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
    /**
     * Merged into one Cookie header by buildRequestHead; when empty, no Cookie header is sent.
     */
    public final List<Pair<String, String>> cookies = new ArrayList<Pair<String, String>>();
    /**
     * Text fields sent as form-data parts before the file part; their text counts toward
     * Content-Length.
     */
    public final List<Pair<String, String>> formFields = new ArrayList<Pair<String, String>>();
    public final Listener listener;
    /**
     * One entry per parallel socket; execute walks it to connect, send, check errors and close.
     */
    public final GrowableArray<Connection> connections;
    /**
     * Shared by all connection threads: each connect or send thread releases one permit when it
     * ends, whether it succeeded or failed, and execute counts those permits to know when a phase
     * is over.
     */
    public final Semaphore semaphore;
    /**
     * Random non-negative decimal number that separates body parts and is named in the
     * Content-Type header.
     */
    public final String boundary;
    /**
     * Written after the file data; its length is part of Content-Length, so the server sees a
     * complete body only once it is printed.
     */
    public final String closingBoundary;
    public String httpMethod;
    /**
     * Milliseconds execute waits for the first send to end; with the default -1,
     * Semaphore.tryAcquire does not wait at all.
     */
    public int writeTimeout;
    /**
     * Also the longest time execute waits for all connect threads together.
     */
    public int connectTimeout;
    public int readTimeout;

    // volatile because it gets set as 'null' from a different thread
    public volatile Thread workerThread;

    public URL url;
    /**
     * When true, no socket is opened; connectAndSend returns null and sendBody fakes progress
     * through simulateSend.
     */
    public boolean simulate;
    public String fileName;

    /**
     * Copied into buffer by setFile; sendBodyLegacy writes from it directly in pieces of at most
     * 1000 bytes.
     */
    public byte[] chunk;
    /**
     * Number of body bytes to send, independent of chunk length; the loop bound in every send path
     * and part of Content-Length.
     */
    public int totalBytes;

    /**
     * 64 KiB area filled by setFile; sendBodyFast always writes from its start.
     */
    public byte[] buffer;

    public HttpMultipartUploader(Listener listener) {
        this.listener = listener;
        this.connections = GrowableArray.create(Connection.class);
        this.semaphore = new Semaphore(0);

        this.boundary = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
        this.closingBoundary = "\r\n--" + boundary + "--\r\n";
        this.httpMethod = "POST";
        this.writeTimeout = -1;
        this.connectTimeout = 30000;
        this.readTimeout = 30000;

        addHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /**
     * Adds a header to the header list.
     *
     * @param name The header name. There are no validations, so it's up to you to make sure
     *             this is a valid one.
     * @param value The header value.
     */
    public void addHeader(String name, String value) {
        // A null name or value is logged and dropped, so setUserAgent(null) adds no header.
        if (name == null || value == null) {
            Logger2.warning(LOG_TAG, "Header invalid: name=" + name + ", value=" + value);
            return;
        }
        headers.add(Pair.of(name, value));
    }

    public HttpMultipartUploader setSimulate(boolean simulate) {
        this.simulate = simulate;
        return this;
    }

    public HttpMultipartUploader setConnections(int count) {
        // Calls reset(true) on the list, then adds count new Connection objects; with count 0,
        // execute's tryAcquire(0) succeeds at once and nothing is sent.
        connections.reset(true);
        for (int i = 0; i < count; i++) {
            connections.add(new Connection());
        }
        return this;
    }

    public void setUrl(URL url) {
        this.url = url;
        // The port comes from NetTools.getPortOrDefault(url, 80), the same call connectAndSend
        // uses to pick the port it connects to.
        addHeader("Host", this.url.getHost() + ':' +
                NetTools.getPortOrDefault(this.url, 80));
    }

    public void setFile(File file, byte[] chunk, int totalBytes) {
        // Only the file's name is used; the bytes sent come from chunk, repeated up to totalBytes.
        this.fileName = file.getName();
        this.chunk = chunk;
        this.totalBytes = totalBytes;

        this.buffer = new byte[65536];
        final byte[] buffer = this.buffer;
        // Example: a 3000-byte chunk is copied at offsets 0, 3000, … 60000, and the last copy at
        // 63000 is cut to min(2536, 3000) = 2536 bytes. A chunk longer than 64 KiB contributes
        // only its first 65536 bytes.
        if (buffer.length >= chunk.length) {
            // Fill the buffer with repeated copies of the chunk
            int offset = 0;
            while (offset < buffer.length) {
                System.arraycopy(chunk, 0, buffer, offset,
                        Math.min(buffer.length - offset, chunk.length));
                offset += chunk.length;
            }
        } else {
            System.arraycopy(chunk, 0, buffer, 0, buffer.length);
        }
    }

    public void setMethod(String method) {
        this.httpMethod = method;
    }

    public void setTimeouts(int connectTimeout, int writeTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }

    public void setUserAgent(String userAgent) {
        addHeader("User-Agent", userAgent);
    }

    /**
     * Executes the upload task.
     */
    public void execute() {
        // Recorded so cancel can interrupt this thread and reportError can tell that the run is
        // live; cleared in finally.
        workerThread = Thread.currentThread();
        try {
            listener.onStart();

            // Connect
            semaphore.drainPermits();
            // The connect threads run at the same time, and each releases one permit when done.
            for (Connection connection : connections) {
                connection.startConnecting(semaphore);
            }

            // Needs one permit per connection within connectTimeout: with 4 connections and 30000
            // ms, all 4 connect threads must end, with or without error, within 30 s, or
            // HTTP_UL_CONNTO is reported.
            if (semaphore.tryAcquire(connections.size(), connectTimeout, TimeUnit.MILLISECONDS)) {
                // We are connected, send
                if (failedConnection()) {
                    return;
                }

                // Reached only when every connect thread ended without storing an error; otherwise
                // failedConnection has already reported the first one.
                listener.onSendStart();
            } else {
                listener.onError(AppError.ErrorCode.HTTP_UL_CONNTO.asError());
                return;
            }

            // Send threads reuse each Connection's socket and replace its thread field; the
            // connect threads have all released their permits by now.
            for (Connection connection : connections) {
                connection.startSending(semaphore);
            }

            // Wait until the first connection finishes sending or the write timeout passes
            semaphore.tryAcquire(1, writeTimeout, TimeUnit.MILLISECONDS);
            // Only one permit is awaited, so execute moves on as soon as any connection finishes
            // or fails, or once writeTimeout passes; senders still writing are stopped by close in
            // finally.
            if (failedConnection()) {
                return;
            }

            // onError(null) tells the listener the run ended without an error.
            reportError(null);
        } catch (InterruptedException e) {
            // Expected, ignore
        } finally {
            // Cleared before closing, so a later reportError call returns without reporting.
            workerThread = null;

            for (Connection connection : connections) {
                // Interrupts the connection's thread and closes its socket.
                connection.close();
            }
        }
    }

    /**
     * Interrupting the worker while it is blocked in tryAcquire makes it throw
     * InterruptedException, which execute swallows, so no onError follows; the finally block then
     * closes all connections.
     */
    public void cancel() {
        final Thread workerThread = this.workerThread;
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    /**
     * Checks connections in list order and reports only the first stored error.
     */
    public final boolean failedConnection() {
        for (Connection connection : connections) {
            if (connection.hasError()) {
                listener.onError(connection.getError());
                return true;
            }
        }
        return false;
    }

    public final void reportError(Throwable error) {
        if (workerThread == null) {
            // We've been cancelled or finished
            return;
        }
        // An InterruptedException is reported the same way as success, as onError(null).
        if (error == null || error instanceof InterruptedException) {
            listener.onError(null);
        } else {
            listener.onError(error);
        }
    }

    /**
     * Shared by all instances and threads; connectAndSend increments it in simulation, and its
     * value mod 3 picks simulated delays and timeouts. Starting at -1 makes the first simulated
     * connect 0, the second 1 (slow connect) and the third 2 (timeout).
     */
    public static int callCounter = -1;

    /**
     * Fakes 31250-byte writes about every 50 ms, e.g. 1,000,000 bytes takes 32 steps, roughly 1.6
     * s; the first steps within 100 ms are flagged as warm-up.
     */
    public final void simulateSend() throws SocketTimeoutException {
        final Thread thisThread = Thread.currentThread();
        final long startTimestamp = System.currentTimeMillis();
        boolean warmup = true;
        for (int totalWritten = 0; totalWritten < totalBytes; ) {
            if (thisThread.isInterrupted()) {
                break;
            }
            CommonUtils.sleepQuietly(50);

            if (warmup) {
                warmup = System.currentTimeMillis() - startTimestamp < 100L;
            }

            final int written = 31250;
            totalWritten += written;
            synchronized (listener) {
                listener.onProgress(written, warmup);
            }

            // Simulate a timeout every 3rd run.
            if (System.currentTimeMillis() - startTimestamp > 3000 && callCounter % 3 == 2) {
                // Fires only after 3 s of sending, which takes about 60 steps (1,875,000 bytes),
                // so smaller totals never reach it.
                throw new SocketTimeoutException("Simulation");
            }
        }
    }

    /**
     * Static bridge called by the connect threads in Connection.
     */
    public static Socket openSocket(HttpMultipartUploader uploader)
            throws IOException, NetException {
        return uploader.connectAndSend();
    }

    /**
     * Static bridge called by the send threads in Connection.
     */
    public static void transmit(HttpMultipartUploader uploader, Socket socket)
            throws IOException {
        uploader.sendBody(socket);
    }

    /**
     * Opens a socket to the server and sends the request headers and the form parts
     * that precede the file content. The socket is closed on error.
     * In simulation mode no socket is opened and null is returned.
     */
    public final Socket connectAndSend() throws IOException, NetException {
        Socket socket = null;
        if (simulate) {
            ++callCounter;
            // The 20 s sleep is shorter than the default 30 s connectTimeout, so with defaults it
            // delays the run without triggering HTTP_UL_CONNTO.
            if (callCounter % 3 == 1) {
                // Simulate a slowly connecting network once every 3 connection attempts
                CommonUtils.sleepQuietly(20000);
            }
            return null;
        }
        try {
            socket = new Socket();
            // TCP_NODELAY is set only on API levels above KITKAT.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                socket.setTcpNoDelay(true);
            }

            socket.setSoTimeout(connectTimeout);
            socket.connect(new InetSocketAddress(
                    NetTools.resolveHost(url), NetTools.getPortOrDefault(url, 80)));

            // From here on, blocking reads on this socket time out after readTimeout ms.
            socket.setSoTimeout(readTimeout);

            final PrintStream os = new PrintStream(socket.getOutputStream());
            // Sends the request line, headers, Content-Length and every form part up to the file
            // part header; the file bytes follow later from sendBody on the same socket.
            os.print(buildRequest());
            os.flush();

            return socket;
        } catch (Throwable e) {
            // The socket is closed before rethrowing; the connect thread then stores the exception
            // as its error.
            CommonUtils.closeSocket(socket);
            throw e;
        }
    }

    public final void sendBody(Socket socket) throws IOException {
        // Simulation takes precedence; otherwise the API level picks the buffered 64 KiB path or
        // the 1000-byte legacy path.
        if (simulate) {
            simulateSend();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            sendBodyFast(socket);
        } else {
            sendBodyLegacy(socket);
        }
    }

    /**
     * Writes the file body from the prepared buffer: a 100 ms warm-up phase first,
     * then the rest in buffer-sized pieces.
     */
    public final void sendBodyFast(Socket socket) throws IOException {
        final Thread currentThread = Thread.currentThread();
        final OutputStream os = socket.getOutputStream();
        final byte[] buffer = this.buffer;
        final int fileLength = totalBytes;

        // Warm-up writes 10 KiB pieces and later writes whole 64 KiB buffer pieces, unless
        // slowNetwork lowers both to 1 KiB.
        int sizeToWrite = 1024 * 10;
        int chunkSize = buffer.length;

        // Cap the socket's send buffer size.
        if (socket.getSendBufferSize() > 50000) {
            // Caps the send buffer at 50000 bytes when the socket reports more; the following log
            // shows the size in effect.
            socket.setSendBufferSize(50000);
        }

        Logger2.infoFormatted(LOG_TAG, "Warmup sending... (buffer size=%d)",
                socket.getSendBufferSize());

        // True only on cellular with a telephony network type ordered before UMTS in
        // TelephonyMonitor.NetworkType.
        final boolean slowNetwork = NetworkUtils.getConnectionType() == NetworkType.cellular &&
                TelephonyMonitor.getInstance().getState().getNetworkType().ordinal()
                        < TelephonyMonitor.NetworkType.UMTS.ordinal();
        final long endTimestamp = System.currentTimeMillis() + 100;

        int totalWritten = 0;
        if (slowNetwork) {
            // Cellular networks slower than UMTS are written in 1 KiB pieces.
            sizeToWrite = 1024;
            chunkSize = 1024;
        }

        // Warm-up phase, lasting 100 ms.
        while (endTimestamp > System.currentTimeMillis() && totalWritten < fileLength) {
            // Time is checked only between writes, so a blocking write can stretch warm-up past
            // 100 ms.
            final int toBeWritten = Math.min(sizeToWrite, fileLength - totalWritten);
            os.write(buffer, 0, toBeWritten);
            totalWritten += toBeWritten;
        }

        // Reports the whole warm-up byte count in one call; the loop below reports per-write
        // increments.
        listener.onProgress(totalWritten, true);
        Logger2.infoFormatted(LOG_TAG, "Sending... (prepared with %d bytes)", totalWritten);

        while (totalWritten < fileLength && !currentThread.isInterrupted()) {
            // Example: 200,000 bytes with 30,000 sent in warm-up leaves 170,000, written as 65536,
            // 65536 and 38928.
            final int toBeWritten = Math.min(chunkSize, fileLength - totalWritten);
            os.write(buffer, 0, toBeWritten);

            // A write followed by an interrupt is not counted, so totalWritten stays short and the
            // closing boundary is skipped.
            if (currentThread.isInterrupted()) {
                break;
            }

            totalWritten += toBeWritten;
            synchronized (listener) {
                listener.onProgress(toBeWritten, false);
            }
        }

        Logger2.info(LOG_TAG, "Finished!");
        // The closing boundary goes out only once every body byte was written.
        if (totalWritten >= fileLength) {
            // Body
            final PrintStream ps = new PrintStream(socket.getOutputStream());
            ps.print(closingBoundary);
            ps.flush();
        }
    }

    /**
     * Writes from chunk in 1000-byte pieces, flushing after each; the size shrinks only for the
     * last piece, e.g. 2500 bytes go as 1000, 1000 and 500.
     */
    public final void sendBodyLegacy(Socket socket) throws IOException {
        final Thread thisThread = Thread.currentThread();
        final OutputStream os = socket.getOutputStream();
        final int fileLength = totalBytes;

        final long startTimestamp = System.currentTimeMillis();
        boolean warmup = true;
        int sizeToWrite = 1000;
        int totalWritten = 0;
        while (totalWritten < fileLength && !thisThread.isInterrupted()) {
            sizeToWrite = Math.min(sizeToWrite, fileLength - totalWritten);
            os.write(chunk, 0, sizeToWrite);
            os.flush();

            if (thisThread.isInterrupted()) {
                break;
            }

            totalWritten += sizeToWrite;
            synchronized (listener) {
                listener.onProgress(sizeToWrite, warmup);
            }

            // The first 100 ms count as warm-up.
            if (warmup) {
                final long now = System.currentTimeMillis() - startTimestamp;
                // The piece that ends past 100 ms was already reported with warmup true; only
                // later pieces are reported as non-warm-up.
                warmup = now < 100L;
                if (!warmup) {
                    Logger2.infoFormatted(LOG_TAG, "Warm up finished after %dms! " +
                            "Size will be: %d Byte!", now, sizeToWrite);
                }
            }
        }

        if (totalWritten >= fileLength) {
            // Body
            final PrintStream ps = new PrintStream(socket.getOutputStream());
            ps.print(closingBoundary);
            ps.flush();
        }
    }

    /**
     * Each field becomes --boundary, a Content-Disposition line, a blank line and the value, all
     * ending in CRLF; field a=1 with boundary 42 gives "--42\r\nContent-Disposition: form-data;
     * name=\"a\"\r\n\r\n1\r\n". Names, values and fileName are inserted as given.
     */
    public final StringBuilder buildFormParts() {
        final String boundary = this.boundary;
        final StringBuilder fields = new StringBuilder(1000);

        for (Pair<String, String> field : formFields) {
            // The marker that introduces a form field.
            fields.append("--").append(boundary).append("\r\n");

            // The name of the field.
            fields.append("Content-Disposition: form-data; name=\"").append(field.first).append("\"")
                    .append("\r\n");

            // A blank line precedes the field value.
            fields.append("\r\n");

            // Finally, the value of a field.
            fields.append(field.second).append("\r\n");
        }

        // Header of the file part; the file content follows directly after it.
        fields.append("--").append(boundary).append("\r\n");
        fields.append("Content-Disposition: form-data; name=\"").append("file").append("\"; filename=\"")
                .append(fileName).append("\"").append("\r\n");
        // The blank line ends the file part header, so the file bytes start right after it.
        fields.append("\r\n");

        return fields;
    }

    public final StringBuilder appendHeader(StringBuilder sb, String name, String value) {
        // Produces "Name: value" followed by CRLF.
        return sb.append(name).append(':').append(' ').append(value).append("\r\n");
    }

    public final void appendContentLength(StringBuilder sb, int formSize) {
        // Content-Length is totalBytes plus closing boundary plus form parts, e.g. 1,000,000 + 11
        // (boundary "123" gives "\r\n--123--\r\n") + 120 = 1,000,131; the trailing blank line ends
        // the headers.
        sb.append((long) (totalBytes + closingBoundary.length() + formSize))
                .append("\r\n\r\n");
    }

    public final StringBuilder buildRequestHead() {
        final StringBuilder sb = new StringBuilder(2000);

        // url.getFile gives the path plus query; a '/' is prefixed when it is missing, so an empty
        // path becomes "/".
        final String target = url.getFile();
        sb.append(httpMethod).append(' ').append(target.startsWith("/") ? target : "/" + target)
                .append(" HTTP/1.1")
                .append("\r\n");

        for (Pair<String, String> header : headers) {
            appendHeader(sb, header.first, header.second);
        }

        // All cookies go into a single header.
        if (!cookies.isEmpty()) {
            sb.append("Cookie: ");
            for (Pair<String, String> cookie : cookies) {
                sb.append(cookie.first).append("=").append(cookie.second).append("; ");
            }
            // Drops the "; " after the last cookie.
            sb.setLength(sb.length() - 2);
            sb.append("\r\n");
        }

        // Left open on purpose; appendContentLength completes this header once the form length is
        // known.
        sb.append("Content-Length: ");

        return sb;
    }

    public final StringBuilder buildRequest() {
        final StringBuilder request = buildRequestHead();
        // The form parts are built before the length is appended, because Content-Length depends
        // on their length.
        final StringBuilder formParts = buildFormParts();
        appendContentLength(request, formParts.length());

        return request.append(formParts);
    }

    /**
     * Holds one socket and the thread working on it; socket and error are written by that thread
     * and read by execute after it acquires the permit released in the thread's finally block.
     */
    public final class Connection {

        public volatile Thread thread;
        public Socket socket;
        public Throwable error;

        public void reset() {
            // Clears only error; socket and thread are replaced by the next start call.
            error = null;
        }

        /**
         * The permit is released in finally, so execute counts this connection even when opening
         * the socket throws.
         */
        public void startConnecting(final Semaphore semaphore) {
            reset();

            thread = new Thread(HttpMultipartUploader.LOG_TAG) {
                @Override
                public void run() {
                    try {
                        // In simulation this stores null, and the send thread passes that null to
                        // sendBody.
                        socket = HttpMultipartUploader.openSocket(HttpMultipartUploader.this);
                    } catch (Throwable e) {
                        error = e;
                    } finally {
                        semaphore.release();
                    }
                }
            };

            thread.start();
        }

        /**
         * Streams the body over the socket opened by startConnecting and releases one permit when
         * sending ends, fails or is interrupted.
         */
        public void startSending(final Semaphore semaphore) {
            thread = new Thread(HttpMultipartUploader.LOG_TAG) {
                @Override
                public void run() {
                    try {
                        HttpMultipartUploader.transmit(HttpMultipartUploader.this, socket);
                    } catch (Throwable e) {
                        error = e;
                    } finally {
                        semaphore.release();
                    }
                }
            };

            thread.start();
        }

        public void close() {
            final Thread thread = this.thread;
            // Returns early when no thread was ever started, leaving socket untouched.
            if (thread == null) {
                return;
            }
            thread.interrupt();

            // Closing the socket makes a write still blocked in the sender fail.
            CommonUtils.closeSocket(socket);
            socket = null;
            this.thread = null;
        }

        public Throwable getError() {
            return error;
        }

        public boolean hasError() {
            return error != null;
        }
    }

    /**
     * onProgress receives byte increments from the send threads, with the per-write calls made
     * inside synchronized blocks on the listener; onError(null) marks a finished run.
     */
    public interface Listener {
        void onStart();
        void onProgress(int written, boolean warmup);
        void onSendStart();
        void onError(Throwable error);
    }
}
