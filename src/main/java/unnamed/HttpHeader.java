/*
 * Immutable name/value pair for an HTTP header, with value equality and a readable toString.
 * equals requires exactly the same class and compares both strings with TextUtils.equals, so two
 * null names count as equal.
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader
{
    public final String name;
    public final String value;
    
    public HttpHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && HttpHeader.class == o.getClass()) {
            final HttpHeader httpHeader = (HttpHeader)o;
            return TextUtils.equals((CharSequence)this.name, (CharSequence)httpHeader.name) && TextUtils.equals((CharSequence)this.value, (CharSequence)httpHeader.value);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // This dereferences both fields, so hashing needs a non-null name and value even though
        // equals accepts nulls.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        final String name = this.name;
        final String value = this.value;
        // The 20 is the fixed text: "Header[name=" (12) plus ",value=" (7) plus "]" (1).
        // String.valueOf counts a null as the four characters "null", which is what append writes
        // for it.
        final StringBuilder sb = new StringBuilder(20 + String.valueOf(name).length() + String.valueOf(value).length());
        sb.append("Header[name=");
        sb.append(name);
        sb.append(",value=");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}
