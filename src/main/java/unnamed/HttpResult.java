package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An immutable representation for an HTTP response.
 */
public final class HttpResult {

    /**
     * A simple flag to indicate whether this instance corresponds to a cached
     * response.
     */
    public final boolean cached;
    /**
     * The HTTP status code such as 200.
     */
    public final int statusCode;
    /**
     * The HTTP response body, which is an octet stream.
     */
    public final byte[] body;
    /**
     * The HTTP header represented within a simple dictionary. For repeated
     * headers the last one is chosen.
     */
    public final Map<String, String> headers;
    /**
     * Unmodifiable reference of the header list, if set.
     */
    public final List<HttpHeader> headerList;

    /**
     * Creates the result of an HTTP operation.
     *
     * @param statusCode
     *         The HTTP status line code.
     * @param body
     *         The HTTP body as an octet stream.
     * @param headers
     *         The key-value pairs of the header of the response, may be
     *         <code>null</code>.
     * @param headerList
     *         The list of header instances, may be <code>null</code>.
     * @param cached
     *         Whether this object is generated from a locally cached response.
     * @param elapsed
     *         The elapsed time, not stored.
     */
    public HttpResult(int statusCode, byte[] body, Map<String, String> headers,
                      List<HttpHeader> headerList, boolean cached, long elapsed) {
        // The elapsed argument is dropped. The body and the headers map are stored as passed.
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        // unmodifiableList is a view, so later changes to the passed list remain visible here.
        this.headerList
            = headerList == null ? null : Collections.<HttpHeader>unmodifiableList(headerList);
        this.cached = cached;
    }

    /**
     * Builds from the given header list the corresponding header map and
     * calls the general constructor.
     *
     * @param statusCode
     *         The HTTP status code
     * @param body
     *         The body of the response
     * @param cached
     *         A local cache response indicator
     * @param elapsed
     *         The elapsed time, not stored
     * @param headerList
     *         The list of response header instances
     */
    public HttpResult(int statusCode, byte[] body, boolean cached, long elapsed,
                      List<HttpHeader> headerList) {
        // The map is derived from the list, so both agree. An empty list gives an empty map and
        // null gives null.
        this(statusCode, body, toHeaderMap(headerList), headerList, cached, elapsed);
    }

    /**
     * Obtains the map representation from the list. Later values in the list
     * override earlier values, the names are compared case-insensitively.
     *
     * @param headerList
     *         The header list, may be <code>null</code>.
     * @return A new map reference or <code>null</code> in case the list is
     * <code>null</code>.
     */
    private static Map<String, String> toHeaderMap(List<HttpHeader> headerList) {

        Map<String, String> headerMap = null;
        // generate map representation from value list
        if (headerList == null) {
            // no headers, the map stays null
        } else if (headerList.isEmpty()) {
            headerMap = Collections.emptyMap();
        } else {
            // add values to map
            headerMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            // The TreeMap compares names case-insensitively. For "Content-Type" followed by
            // "content-type" one entry remains, holding the later value under the first spelling.
            for (HttpHeader header: headerList) {
                // the last object with the same name overrides earlier entries.
                headerMap.put(header.getName(), header.getValue());
            }
        }
        return headerMap;
    }

    /**
     * Obtains the list representation for the given map.
     *
     * @param headerMap
     *         Map with the header fields, may be <code>null</code>
     * @return A new list instance containing the header values or
     * <code>null</code> in case the map is <code>null</code>.
     */
    private static List<HttpHeader> toHeaderList(Map<String, String> headerMap) {

        List<HttpHeader> headerList = null;
        if (headerMap == null) {
            // no headers, the list stays null
        } else if (headerMap.isEmpty()) {
            // An empty map gives an empty list and null gives null.
            headerList = Collections.emptyList();
        } else {
            headerList = new ArrayList<HttpHeader>(headerMap.size());
            // The list follows the map's iteration order, not the order in which the headers
            // arrived.
            for (Map.Entry<String, String> entry: headerMap.entrySet()) {
                headerList.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
        }
        return headerList;
    }

    /**
     * Constructor with map representation of the header. Prepares the
     * {@link HttpHeader} instances and calls the general constructor.
     *
     * @param statusCode
     *         The HTTP status line code.
     * @param body
     *         The HTTP body as an octet stream.
     * @param headers
     *         The key-value pairs of the header of the response, may be
     *         <code>null</code>.
     * @param cached
     *         Whether this object is generated from a locally cached response.
     * @param elapsed
     *         The elapsed time, not stored.
     */
    @Deprecated
    public HttpResult(int statusCode, byte[] body, Map<String, String> headers, boolean cached,
                      long elapsed) {
        // Builds the list from the map, the reverse of the list-based constructor.
        this(statusCode, body, headers, toHeaderList(headers), cached, elapsed);
    }

    @Deprecated
    public HttpResult(byte[] body, Map<String, String> headers) {
        // Assumes status 200, no cache and an elapsed time of 0.
        this(200, body, headers, false, 0L);
    }
}
