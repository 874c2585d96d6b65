/*
 * Uploads one file as a multipart/form-data HTTP request. Callers set the file with setFileStream
 * or setFileBytes, may change the method or the timeouts, then call upload. upload opens the
 * connection, applies the SSL context to HTTPS, writes the part header, copies the stream in
 * 10000-byte chunks and writes the closing boundary. It returns the response code and also keeps
 * it in responseCode. The file stream is closed on success and on failure, so each upload uses it
 * up and another call needs a new stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class MultipartUpload {
    /**
     * One shared instance, thrown for every interruption whatever exception caused it.
     */
    public static final InterruptedException INTERRUPT_SIGNAL = new InterruptedException();
    public final String boundary;
    public int connectTimeout;
    public String fileName;
    public InputStream fileStream;
    public String method;
    public int readTimeout;
    public int responseCode;
    public final SSLContext sslContext;
    public final URL url;

    public MultipartUpload(SSLContext sSLContext, URL url) {
        this(sSLContext, url, url.getPort());
    }

    public MultipartUpload(SSLContext sSLContext, URL url, int i) {
        i = i > 0 ? i : url.getPort();
        if (i <= 0) {
            url.getDefaultPort();
        }
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.sslContext = sSLContext;
        this.url = url;
        // A random non-negative decimal string, fixed for this instance, that marks the part in
        // both the Content-Type header and the body.
        this.boundary = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
        // Both timeouts default to 60000 ms and are public fields, so they can be changed before
        // upload.
        this.connectTimeout = 60000;
        this.readTimeout = 60000;
        this.method = "POST";
    }

    public final void setMethod(String str) {
        this.method = str;
    }

    public final void setFileBytes(File file, byte[] bArr) {
        // The whole array becomes the stream; the File gives only its name.
        setFileStream(file.getName(), new ByteArrayInputStream(bArr), bArr.length);
    }

    public final void setFileStream(String str, InputStream inputStream, int i) {
        this.fileName = str;
        this.fileStream = inputStream;
    }

    public final int upload() throws InterruptedException {
        Throwable th;
        // A missing name or stream fails before any connection is opened, and the stream is still
        // handed to closeQuietly.
        if (CommonUtils.isEmptyString(this.fileName) || this.fileStream == null) {
            CommonUtils.closeQuietly(this.fileStream);
            throw sneakyThrow(NetException.ErrorCode.NET_UPL_FILE.exception());
        }
        DataOutputStream dataOutputStream = null;
        OutputStream outputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) this.url.openConnection();
            // For plain HTTP, or with no SSL context, the connection keeps its default socket
            // factory.
            if (httpURLConnection instanceof HttpsURLConnection) {
                if (this.sslContext != null) {
                    ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(this.sslContext.getSocketFactory());
                }
            }
            httpURLConnection.setConnectTimeout(this.connectTimeout);
            httpURLConnection.setReadTimeout(this.readTimeout);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setAllowUserInteraction(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod(this.method);
            httpURLConnection.setRequestProperty("User-Agent", NetTools.getUserAgent());
            httpURLConnection.setRequestProperty("Host", this.url.getHost());
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
            // All request properties have to be set before this call, which sends the request with
            // the output enabled.
            outputStream = httpURLConnection.getOutputStream();
            DataOutputStream dataOutputStream2 = new DataOutputStream(outputStream);
            // With boundary 12345 the body is: --12345, the Content-Disposition line for form
            // field file1 with the file name, an octet-stream Content-Type line, a blank line, the
            // file bytes, CRLF, then --12345--.
            dataOutputStream2.writeBytes("--" + this.boundary + "\r\n");
            StringBuilder stringBuilder = new StringBuilder("Content-Disposition: form-data; name=\"file1\"; filename=\"");
            stringBuilder.append(this.fileName);
            stringBuilder.append("\"\r\n");
            dataOutputStream2.writeBytes(stringBuilder.toString());
            dataOutputStream2.writeBytes("Content-Type: application/octet-stream\r\n");
            dataOutputStream2.writeBytes("\r\n");
            // Flushing the wrapper before the raw writes to outputStream keeps the header bytes
            // ahead of the file bytes.
            dataOutputStream2.flush();
            Thread currentThread = Thread.currentThread();
            byte[] bArr = new byte[10000];
            while (true) {
                int read = this.fileStream.read(bArr);
                // A read of 0 ends the copy as well as -1 at end of stream.
                if (read <= 0) {
                    break;
                } else if (currentThread.isInterrupted()) {
                    throw INTERRUPT_SIGNAL;
                } else {
                    outputStream.write(bArr, 0, read);
                }
            }
            outputStream.flush();
            dataOutputStream2.writeBytes("\r\n");
            dataOutputStream2.flush();
            dataOutputStream2.writeBytes("--" + this.boundary + "--\r\n");
            dataOutputStream2.flush();
            dataOutputStream2.close();
            // Reading the response code completes the request; the response message is fetched but
            // not kept.
            this.responseCode = httpURLConnection.getResponseCode();
            httpURLConnection.getResponseMessage();
            int i = this.responseCode;
            CommonUtils.closeQuietly(dataOutputStream);
            CommonUtils.closeQuietly(outputStream);
            CommonUtils.closeQuietly(this.fileStream);
            return i;
        } catch (InterruptedException unused) {
            th = INTERRUPT_SIGNAL;
        } catch (Throwable th2) {
            try {
                throw NetException.ErrorCode.NET_UPL_ERROR.wrap(th2);
            } catch (Throwable th3) {
                th = th3;
            }
        }
        CommonUtils.closeQuietly(dataOutputStream);
        CommonUtils.closeQuietly(outputStream);
        CommonUtils.closeQuietly(this.fileStream);
        // sneakyThrow lets checked exceptions leave without a throws clause and never returns
        // normally.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
