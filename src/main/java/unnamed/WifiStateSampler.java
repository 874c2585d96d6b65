/*
 * Takes a Wi-Fi snapshot each time stAddSample() is called and hands it to the monitor, passing
 * null when Wi-Fi is off or the supplicant state is not COMPLETED. collectWifiInfo() reads the
 * SSID, the BSSID and the local address, trims identifiers to their leading groups, and gets the
 * external IPv4 address from getCachedExternalIp(). That method keeps one result in prefs for an
 * hour per network key. On a miss, detectExternalIp() races one thread per lookup URL on a shared
 * semaphore for at most ten seconds. Readings out of range come back as Short.MIN_VALUE.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.DateUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.telephony.SysStateMonitor;

public final class WifiStateSampler extends StateSampler
{
    private static final String TAG = "NCsysStateDevWifi";
    
    /**
     * Accepts four dot-separated octets from 0 to 255 of one to three digits each, so 255 passes,
     * 256 fails and a leading zero as in 010 is allowed; a fetched line must match it whole.
     */
    public static final Pattern IPV4_PATTERN =
            Pattern.compile("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"
                    + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
    public static final OptionList IP_CHECK_URLS =
            new OptionList("http://checkip.amazonaws.com/", "http://icanhazip.com/",
            "http://www.trackip.net/ip", "http://myexternalip.com/raw",
            "http://ipecho.net/plain");
    public static final Set<String> IPV6_EXCLUDED_PREFIXES =
            new HashSet<String>(Arrays.asList("0000", "2000", "2002", "3FFE", "FC00",
                    "FE80", "FEC0", "FF00"));
    
    /**
     * Holds the external-IP cache as one map with KEY, EIP and STIME entries.
     */
    public final Prefs cache = new Prefs( TAG );
    
    @Override
    public void start()
    {
        // NO O/S listeners
    }
    
    @Override
    public void stop()
    {
        // NO listeners
    }
    
    
    
    @Override
    public void stAddSample(final SysStateMonitor monitor, final ServiceStateRecord record)
    {
        WifiSample wifiSample = collectWifiInfo();
        monitor.addSampleEntry(record, wifiSample);
    }
    
    public final WifiSample collectWifiInfo()
    {
        final WifiManager wm = AppContext.getWifiManager();
        if (!wm.isWifiEnabled()) return null;
        
        final WifiInfo wifiInfo = wm.getConnectionInfo();
        final SupplicantState ss = WifiStateMapper.mapSupplicantState(wifiInfo);
        if (ss != SupplicantState.COMPLETED) return null;
        
        final String ssid = getSsid(wifiInfo);
        final String bssid = getBssid(wifiInfo);
        // The key joins the SSID, the BSSID and the local IPv4 text, and a null part becomes the
        // text null; a change in any part misses the cache.
        final String key = ssid + bssid + formatIpAddress(wifiInfo);
        final String eip = getCachedExternalIp(key);
        final String ipv6 = getIpv6Address();
        
        return new WifiSample(ssid,
                extractAddressPart(bssid, 0, 3),
                BssidUtils.vendorOf(bssid),
                eip == null ? null : extractAddressPart(eip, 0, 3) + ".0",
                extractAddressPart(ipv6, 0, 4),
                getRssi(wifiInfo),
                getLinkSpeed(wifiInfo),
                getChannelFrequency(wifiInfo),
                ss);
    }
    
    public static String getSsid(WifiInfo wifiInfo)
    {
        String ssid = wifiInfo.getSSID();
        if (CommonUtils.isEmptyString(ssid)) return null;
        if ("0x".equals(ssid)) return null;
        if ("''".equals(ssid)) return null;
        if (ssid.contains("unknown ssid")) return null;
        // Quotes become spaces and the ends are trimmed, so a quoted name loses its quotes, and a
        // name made only of quotes gives null.
        ssid = ssid.replace('"', ' ').replace('\'', ' ').trim();
        if (CommonUtils.isEmptyString(ssid)) return null;
        ssid = ssid.replace('"', ' ').trim();
        return ssid;
    }
    
    public static String getBssid(WifiInfo wifiInfo)
    {
        final String bssid = wifiInfo.getBSSID();
        if (CommonUtils.isEmptyString(bssid)
                || "00:00:00:00:00:00".equals(bssid))
        return null;
        return bssid;
    }
    
    @SuppressWarnings("deprecation")
    @TargetApi(21)
    public static short getChannelFrequency(final WifiInfo wifiInfo)
    {
        // Frequency is read only from API 21 on; values outside 1000 to 32767 MHz, such as 0, give
        // Short.MIN_VALUE, while 2412 passes through.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return Short.MIN_VALUE;
        final int freq = wifiInfo.getFrequency();
        if (freq < 1000 || freq > Short.MAX_VALUE) return Short.MIN_VALUE;
        return (short) freq;
    }
    
    @SuppressWarnings("deprecation")
    public static short getRssi(final WifiInfo wifiInfo)
    {
        final int rssi = wifiInfo.getRssi();
        // Only -126 through -1 are kept: 0 and -127 both map to Short.MIN_VALUE, and -60 stays
        // -60.
        if (rssi >= 0 || rssi <= -127) return Short.MIN_VALUE;
        return (short) rssi;
    }
    
    @SuppressWarnings("deprecation")
    public static short getLinkSpeed(final WifiInfo wifiInfo)
    {
        final int linkSpeed = wifiInfo.getLinkSpeed();
        // Speeds from 1 to 32767 are kept so that the short cast cannot wrap; 0 or a negative
        // speed maps to Short.MIN_VALUE.
        if (linkSpeed <= 0 || linkSpeed > Short.MAX_VALUE) return Short.MIN_VALUE;
        return (short) linkSpeed;
    }
    
    public static String formatIpAddress(final WifiInfo wifiInfo)
    {
        final int ipAddress = wifiInfo.getIpAddress();
        // 0 means no address; otherwise the lowest byte is the first octet, so bytes 10, 0, 0, 5
        // from low to high print as those numbers in that order, separated by dots.
        if (ipAddress == 0) return null;
        return String.format(Locale.ROOT, "%d.%d.%d.%d",
                ipAddress & 0xFF, (ipAddress >> 8) & 0xFF,
                (ipAddress >> 16) & 0xFF, (ipAddress >> 24) & 0xFF);
    }
    
    @SuppressWarnings("unchecked")
    public final String getCachedExternalIp(final String key)
    {
        Map<String,Object> map = null;
        // A failed read is only logged, and the cache is then treated as empty.
        try {map = (Map<String,Object>) cache.read();} catch( Throwable e )
        { Logger2.warningException(TAG, e); }
        if (map != null)
        {
            final String cacheKey = (String) map.get("KEY");
            final String cacheEip = (String) map.get("EIP");
            final Long cacheStime = (Long) map.get("STIME");
            // A cached value is used only when the key matches, the address is non-empty and it
            // was stored less than an hour ago; otherwise the entry is cleared before a new
            // lookup, and a failed lookup is not written back.
            if (key.equals(cacheKey) && !CommonUtils.isEmptyString(cacheEip)
                    && cacheStime != null
                    && System.currentTimeMillis() - cacheStime.longValue() < DateUtils.HOUR_IN_MILLIS)
                return cacheEip;
            cache.clear();
        }
        
        final String eip = detectExternalIp();
        if (eip == null) return null;
        
        map = new HashMap<String,Object>();
        map.put("KEY", key);
        map.put("EIP", eip);
        map.put("STIME", System.currentTimeMillis());
        cache.write(map);
        
        return eip;
    }
    
    public static String fetchExternalIpFromUrl(final String url)
    {
        BufferedReader br = null;
        try
        {
            // The first attempt swaps http for https and accepts the first line only if it matches
            // IPV4_PATTERN; a non-matching line leads to one retry on the plain URL. An exception
            // in the HTTPS attempt, including a missing line, returns null with no retry.
            final String sUrl = url.replace("http", "https");
            final URL urlApi = new URL(sUrl);
            br = new BufferedReader(new InputStreamReader(urlApi.openStream()));
            final String s = br.readLine();
            final Matcher m = IPV4_PATTERN.matcher(s);
            if (m.matches()) return s;
            
            CommonUtils.closeQuietly(br);
            
            final URL u = new URL(url);
            br = new BufferedReader(new InputStreamReader(u.openStream()));
            final String s2 = br.readLine();
            final Matcher m2 = IPV4_PATTERN.matcher(s2);
            if (m2.matches()) return s2;
            
            // Fall-through
        }
        catch (final Throwable ignore) {/*ignore*/}
        finally {CommonUtils.closeQuietly(br);}
        return null;
    }
    
    public static String fetchExternalIp(final String url)
    {
        return fetchExternalIpFromUrl(url);
    }
    
    private static class IpIpify extends Thread
    {
        private final Semaphore s;
        private final StringParam sp;
        private final String url;
        
        public IpIpify(final String url, final StringParam sp, final Semaphore s)
        {
            super(TAG);
            this.url = url;
            this.sp = sp;
            this.s = s;
        }
        
        @Override
        public void run()
        {
            final String ip = fetchExternalIp(url);
            Logger2.debugFormatted(TAG, "received %s - %s", url, ip);
            // Only a result that sp still accepts releases a permit, so the waiting caller can
            // wake on the first accepted address.
            if (ip != null && sp.isAccepting())
            {
                sp.add(ip);
                s.release();
            }
        }
        
    }
    
    public static String detectExternalIp()
    {
        // The semaphore starts with no permits, so tryAcquire() below returns on the first release
        // from a lookup thread or from the watcher, or fails after 10000 ms.
        final Semaphore s = new Semaphore(0);
        final StringParam sp = new StringParam();
        final Thread[] threads = new Thread[IP_CHECK_URLS.size()];
        Logger2.debug(TAG, "starting...");
        for (int i = 0; i < IP_CHECK_URLS.size(); ++i)
        {
            threads[i] = new IpIpify(IP_CHECK_URLS.get(i), sp, s);
            threads[i].start();
        }
        
        // Releases the semaphore once every lookup thread has ended
        new Thread()
        {
            @Override
            public void run()
            {
                // The watcher releases once after every thread has ended, even if none found an
                // address, so the caller stops waiting early; an interrupt skips the remaining
                // joins but still releases.
                try {for (final Thread t : threads)
                    t.join();} catch (final InterruptedException ignore) {/**/}
                s.release();
            }
        }.start();
        
        boolean success;
        try {success = s.tryAcquire(10000L, TimeUnit.MILLISECONDS);}
        catch (final InterruptedException e) {assert false; return null;}
        if (success)
        {
            Logger2.debugFormatted(TAG, "finished %s", sp);
            // Lookup threads are not stopped and may still finish after this returns.
            return sp.join();
        }
        else
        {
            Logger2.debug(TAG, "not found");
            return null;
        }
    }
    
    /**
     * Returns the first non-loopback IPv6 address whose first group is not in
     * IPV6_EXCLUDED_PREFIXES nor a unique local FDxx group. The address is uppercased and any "%"
     * suffix is dropped. Returns null when nothing matches or enumeration throws.
     */
    public static String getIpv6Address()
    {
        try
        {
            for (final NetworkInterface networkInterface : Collections
                    .list(NetworkInterface.getNetworkInterfaces()))
                for (final InetAddress inetAddress : Collections
                        .list(networkInterface.getInetAddresses()))
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet6Address)
                    {
                        final String addr = inetAddress.getHostAddress().toUpperCase();
                        final int colon = addr.indexOf(':');
                        // Inet6Address text always holds a colon, so colon is found; an address
                        // starting FE80, for example, is skipped, as is a first group such as
                        // FD12.
                        final String prefix = addr.substring(0, colon);
                        if (IPV6_EXCLUDED_PREFIXES.contains(prefix)
                                || (prefix.length() == 4 && prefix.startsWith("FD")))
                            continue;
                        final int percent = addr.indexOf('%');
                        return percent >= 0? addr.substring(0, percent) : addr;
                    }
        }
        catch (final Throwable ignore) {/**/}
        return null;
    }
    
    /**
     * Returns the text from the group after skip separators up to the separator that ends group
     * need, so need minus skip groups. Example: skip 0 and need 3 on AA:BB:CC:DD:EE:FF gives
     * AA:BB:CC; skip 1 and need 3 on a.b.c.d gives b.c.
     */
    public static String extractAddressPart(final String address, final int skip, int need)
    {
        // Note: Supports xxx.xxx.xxx.xxx and XXX:XXX:XXX:XXX
        
        if (CommonUtils.isEmptyString(address)) return null;
        if (need <= skip) return null;
        
        int p = 0;
        for (int i = skip; i-- > 0;)
        {
            need--;
            final int s = StringUtil.indexOfAny(address, ".:", p);
            if (s < 0) return null;
            p = s + 1;
        }
        int e = p;
        for (int i = need; i-- > 0;)
        {
            final int s = StringUtil.indexOfAny(address, ".:", e);
            // With too few separators, everything from p is returned, so need 4 on a.b.c gives the
            // whole text.
            if (s < 0) return address.substring(p);
            e = s + 1;
        }
        return address.substring(p, e-1);
    }
}
