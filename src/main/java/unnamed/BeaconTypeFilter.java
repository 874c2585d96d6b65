/*
 * A parcelable wrapper around a beacon type filter parsed from proto bytes, exposing its
 * namespace, type and content. Equality, hashing and text form all go through the three getters,
 * so a filter whose bytes failed to parse acts as one with every field null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public final class BeaconTypeFilter extends SafeParcelableBase {
    public static final Parcelable.Creator<BeaconTypeFilter> CREATOR = new BeaconTypeFilterCreator();

    public final TypeFilterProto state;

    public BeaconTypeFilter(byte[] bArr) {
        TypeFilterProto filter;
        try {
            TypeFilterProto parsed = new TypeFilterProto();
            ProtoMessages.mergeFrom(parsed, bArr);
            filter = parsed;
        } catch (ProtoParseException e) {
            LogUtil.log("BeaconStateImpl", "Could not deserialize BeaconFence.BeaconTypeFilter");
            filter = null;
        }
        this.state = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeaconTypeFilter)) {
            return false;
        }
        BeaconTypeFilter beaconTypeFilter = (BeaconTypeFilter) obj;
        if (TextUtils.equals(getNamespace(), beaconTypeFilter.getNamespace()) && TextUtils.equals(getType(), beaconTypeFilter.getType()) && Arrays.equals(getContent(), beaconTypeFilter.getContent())) {
            return true;
        }
        return false;
    }

    public final byte[] getContent() {
        // Empty content is reported as null, so filters with empty and absent content are equal
        // and hash the same.
        return (this.state == null || this.state.content == null || this.state.content.length == 0) ? null : this.state.content;
    }

    public final String getNamespace() {
        if (this.state == null) {
            return null;
        }
        return this.state.namespace;
    }

    @Override
    public final int hashCode() {
        // Content is hashed by array contents, matching the Arrays.equals check in equals.
        return HashHelper.hash(getNamespace(), getType(), getContent() != null ? Arrays.hashCode(getContent()) : 0);
    }

    public final String getType() {
        if (this.state == null) {
            return null;
        }
        return this.state.type;
    }

    @Override
    public final String toString() {
        String namespace = getNamespace();
        String type = getType();
        // Bytes are decoded with the platform default charset.
        String str = getContent() == null ? "null" : new String(getContent());
        // The initial capacity adds 4 for the parentheses and two commas.
        return new StringBuilder(((String.valueOf(namespace).length() + 4) + String.valueOf(type).length()) + str.length()).append("(").append(namespace).append(",").append(type).append(",").append(str).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        // The serialized state is written as field 2 inside the header.
        ParcelWriter.writeByteArray(parcel, 2, ProtoMessages.toByteArray(this.state), false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
