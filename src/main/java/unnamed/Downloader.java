package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL on several connections at once and reports each block read. stop(), the end
 * of a stream or an error ends the download; the listener gets onError (null when it just ended).
 */
public final class Downloader {
    public interface Listener {
        void onError(Throwable error);

        void onBytes(int count);
    }

    public final Listener listener;
    public URL url;
    public int streams = 1;
    public int connectTimeout = 10000, readTimeout = 10000;
    public boolean simulate;
    public Thread[] threads = new Thread[0];
    public boolean ended;

    public Downloader(Listener listener) {
        this.listener = listener;
    }

    /** With simulate set no connection is made; blocks of 31250 bytes come every 50 ms. */
    public void setEnabled(boolean simulate) { this.simulate = simulate; }

    public void setUrl(URL url) { this.url = url; }

    public void setStreams(int streams) { this.streams = Math.max(1, streams); }

    public void setTimeouts(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public synchronized void start() {
        ended = false;
        threads = new Thread[streams];
        for (int i = 0; i < streams; i++) {
            threads[i] = new Thread("Downloader" + i) {
                @Override
                public void run() {
                    try {
                        if (simulate)
                            simulate();
                        else
                            download();
                        end(null);
                    } catch (Throwable e) {
                        end(isInterrupted() ? null : e);
                    }
                }
            };
            threads[i].start();
        }
    }

    public final void download() throws Exception {
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setUseCaches(false);
        InputStream in = conn.getInputStream();
        try {
            byte[] buffer = new byte[65536];
            Thread t = Thread.currentThread();
            int n;
            while (!t.isInterrupted() && (n = in.read(buffer)) > 0)
                bytes(n);
        } finally {
            CommonUtils.closeQuietly(in);
            if (conn instanceof HttpURLConnection)
                ((HttpURLConnection) conn).disconnect();
        }
    }

    public final void simulate() throws InterruptedException {
        while (!Thread.currentThread().isInterrupted()) {
            Thread.sleep(50);
            bytes(31250);
        }
    }

    public final void bytes(int n) {
        synchronized (listener) {
            listener.onBytes(n);
        }
    }

    /** The first stream to end ends the download. */
    public final void end(Throwable error) {
        synchronized (this) {
            if (ended)
                return;
            ended = true;
        }
        stop();
        listener.onError(error);
    }

    public void stop() {
        Thread[] ts;
        synchronized (this) {
            ts = threads;
        }
        for (Thread t : ts)
            if (t != Thread.currentThread())
                t.interrupt();
        end(null);
    }
}
