/*
 * Holds a cache entry's header (key, optional tag, four timestamps and a header list) and writes
 * it as one fixed sequence: a leading int marker, the two strings, four longs, then a header count
 * followed by name/value string pairs. readEntry reads that sequence in the same order writeTo
 * writes it, so the two must change together.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Header of a cache entry, as written to and read from a stream.
 */
public final class CacheEntry {
  public final long serverTimeMs;
  public final long lastMod;
  public final long softExp;
  public final long finalExp;
  public final String key;
  public final String tag;
  public final List<HttpHeader> headers;
  /** Length of the cached data, set when built from a cache input. */
  public long size;

  /**
   * Uses the input's header list when present and converts the header map only when that list is
   * null; size is the data array's length.
   */
  public CacheEntry(String cacheKey, CacheEntryInput input) {
    this(cacheKey, input.tag, input.serverTimeMs, input.lastMod, input.softExp, input.finalExp,
        (null != input.headers ? input.headers : inputAll(input.headerMap)));
    size = input.data.length;
  }

  public CacheEntry(
      String key,
      String tag,
      long serverTimeMs,
      long lastMod,
      long softExp,
      long finalExp,
      List<HttpHeader> headers) {
    this.key = key;
    // An empty tag is stored as null and writeTo writes null back as an empty string, so an empty
    // or null tag both read back as null.
    this.tag = "".equals(tag) ? null : tag;
    this.serverTimeMs = serverTimeMs;
    this.lastMod = lastMod;
    this.softExp = softExp;
    this.finalExp = finalExp;
    this.headers = headers;
  }

  /**
   * The four longs map by position to serverTimeMs, lastMod, softExp and finalExp. A wrong leading
   * int throws an IOException with no message. size is not in the stream and stays 0 on entries
   * built here.
   */
  public static CacheEntry readEntry(InputBuffer data) throws IOException {
    // Magic number at the start of every stored header
    if (538247942 != CacheIo.readInt(data))
      throw new IOException();
    final String key = CacheIo.readString(data);
    final String tag = CacheIo.readString(data);
    final long hdr1 = CacheIo.readLong(data);
    final long hdr2 = CacheIo.readLong(data);
    final long time1 = CacheIo.readLong(data);
    final long time2 = CacheIo.readLong(data);
    final List<HttpHeader> list = CacheIo.readHeaderList(data);
    return new CacheEntry(key, tag, hdr1, hdr2, time1, time2, list);
  }

  public final boolean writeTo(OutputStream output) {
    try {
      CacheIo.writeInt(output, 538247942);
      CacheIo.writeString(output, key);
      CacheIo.writeString(output, null == tag ? "" : tag);
      CacheIo.writeLong(output, serverTimeMs);
      CacheIo.writeLong(output, lastMod);
      CacheIo.writeLong(output, softExp);
      CacheIo.writeLong(output, finalExp);
      final List<HttpHeader> list = headers;
      // A null header list is written as a count of 0, the same bytes as an empty list.
      if (null != list) {
        CacheIo.writeInt(output, list.size());
        for (HttpHeader v:list) {
          CacheIo.writeString(output, v.getName());
          CacheIo.writeString(output, v.getValue());
        }
      }
      else {
        CacheIo.writeInt(output, 0);
      }
      output.flush();
    } catch (IOException v) {
      Logger.log("%s", v.toString());
      return false;
    }
    return true;
  }

  /****************************
   * (private)
   ****************************/

  private static List<HttpHeader> inputAll(Map<String,String> headers) {
    // Header order follows the map's iteration order.
    ArrayList<HttpHeader> list = new ArrayList<>(headers.size());
    for (Map.Entry<String,String> v:headers.entrySet())
      list.add(new HttpHeader(v.getKey(), v.getValue()));
    return list;
  }
}
