/*
 * Network helpers. ping runs the system ping binary once and extracts the round-trip time in
 * milliseconds. pingAllWithTimeout pings many hosts on parallel threads, collects their times into
 * a PingResult, and destroys leftover processes after a bounded wait. The rest resolve hosts, pick
 * URL ports and read the user agent.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetTools 
{
    /**
     * Matches a fragment such as "time=12.3 ms" in ping output.
     */
    public static final Pattern PING_TIME_PATTERN = Pattern.compile("time=[\\d\\.]+\\sms");
    private static final String _TAG = "FXnetTools";

    public static double ping(int idx, String[] uri, Process[] processes, int timeout, String addr)
    {
        // A non-null addr is inserted verbatim before the options; -c 1 sends a single probe and
        // -w passes timeout as the deadline.
        String cmd = "/system/bin/ping " + (addr == null ? "" : addr) + " -c 1 -w " + timeout + " " + uri[idx];
        try {
            // The process is stored in the shared slot so the coordinating thread can destroy it
            // once its wait ends.
            processes[idx] = Runtime.getRuntime().exec(cmd);
            String strRet = CommonUtils.readLines(new BufferedReader(new InputStreamReader(processes[idx].getInputStream())), cmd, null);
            Logger2.debug(_TAG, strRet);
            Matcher matcher = PING_TIME_PATTERN.matcher(strRet);
            if (!matcher.find()) {
                return Double.NaN;
            }
            // For "time=12.3 ms" the text between '=' and the following space is "12.3", which
            // parses to 12.3.
            strRet = strRet.substring(matcher.start(), matcher.end());
            int start = strRet.indexOf('=') + 1;
            int end = strRet.indexOf(' ', start);
            return Double.parseDouble(strRet.substring(start, end));
        } catch (Throwable e) {
            Logger2.warning(_TAG, cmd);
            Logger2.warningException(_TAG, e);
            return Double.NaN;
        }
    }

    public static double pingDirect(int idx, String[] uri, Process[] processes, int timeout, String addr)
    {
        return ping(idx, uri, processes, timeout, addr);
    }

    public static InetAddress resolveAddress(String str) throws NetException
    {
        try {
            return InetAddress.getByName(str);
        } catch (Throwable e) {
            throw NetException.ErrorCode.NET_DNS_RES.create(e, str);
        }
    }

    public static InetAddress resolveHost(URL url) throws NetException
    {
        return resolveAddress(url.getHost());
    }

    public static int getPort(URL url)
    {
        // URL reports -1 when no port is given, so the protocol default is used, for example 443
        // for https.
        return url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
    }

    public static int getPortOrDefault(URL url, int defPort)
    {
        int p = getPort(url);
        // getDefaultPort is -1 for protocols without a default, in which case defPort is returned.
        return p > 0 ? p : defPort;
    }

    public static PingResult pingAll(String[] hosts, int timeout)
    {
        return pingAllWithTimeout(hosts, timeout, null);
    }

    public static PingResult pingAllWithTimeout(String[] hosts, int timeout, String addr)
    {
        int i;
        final String[] specialUris = hosts;
        final int pingTimeout = timeout;
        int length = specialUris.length;
        final Thread[] threads = new Thread[length];
        final Process[] processes = new Process[specialUris.length];
        final PingResult data = new PingResult();
        // all pings must release before the wait below succeeds
        final Semaphore semaphore = new Semaphore(1 - specialUris.length);
        final String cmd = addr;
        data.setSize(specialUris.length);
        data.setDefault(Double.MAX_VALUE);
        for (int j = 0; j < specialUris.length; j++) {
            final int index = j;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    double result = pingDirect(index, specialUris, processes, pingTimeout, cmd);
                    // A thread interrupted after the wait has ended neither writes its result nor
                    // releases.
                    if (!threads[index].isInterrupted()) {
                        data.setResult(index, result);
                        semaphore.release();
                    }
                }
            };
            threads[j] = new Thread(r, _TAG);
            threads[j].start();
        }
        // The wait allows timeout plus 1000 ms. With 3 hosts the semaphore starts at -2 and holds
        // a permit only after all three release; otherwise tryAcquire gives up when time runs out,
        // and whatever results arrived are returned.
        int timeSpan = 1000 + pingTimeout;
        try {
            semaphore.tryAcquire((long) timeSpan, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger2.debug(_TAG, "ping interrupted!");
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        // Every thread is interrupted and every started process destroyed, whether or not the wait
        // succeeded.
        for (i = 0; i < length; i++) {
            threads[i].interrupt();
            if (processes[i] != null) {
                processes[i].destroy();
                Logger2.debugFormatted(_TAG, "Process %d destroyed!", i);
            }
        }
        return data;
    }

    public static String getUserAgent()
    {
        // Reads the http.agent system property, which is null when unset.
        return System.getProperty("http.agent");
    }
}
