/*
 * Reward item made of a type string and an integer amount. It can be built directly, from a
 * RewardSource, or from JSON where only the first array element's rb_type and rb_amount are read.
 * Equality and hashing use both fields, and parceling writes type as field 2 and amount as field 3
 * inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

@j20
public final class j70 extends ParcelableBase {
  public static final Parcelable.Creator<j70> CREATOR = new RewardItemCreator();
  public final String type;
  public final int amount;

  public j70(RewardSource source) {
    this(source.getType(), source.getAmount());
  }

  public j70(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public static j70 fromJsonArray(JSONArray jSONArray) throws JSONException {
    // A null or empty array yields null. Only element 0 is used, so any later rewards are ignored.
    if (jSONArray == null || jSONArray.length() == 0) {
      return null;
    }
    // With the org.json opt getters, a missing rb_type becomes an empty string and a missing
    // rb_amount becomes 0, instead of an error.
    return new j70(jSONArray.getJSONObject(0).optString("rb_type"), jSONArray.getJSONObject(0)
        .optInt("rb_amount"));
  }

  public static j70 fromJsonString(String jsonString) {
    // Null or empty text returns null, and malformed JSON also returns null rather than throwing.
    // For example, "[]" passes this check and then yields null from fromJsonArray.
    if (TextUtils.isEmpty(jsonString)) {
      return null;
    }
    try {
      return fromJsonArray(new JSONArray(jsonString));
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    // The class is final, so instanceof here matches exactly j70 and keeps equals symmetric.
    if (obj == null || !(obj instanceof j70)) {
      return false;
    }
    j70 rewardItem = (j70) obj;
    return ObjectUtils.equal(this.type, rewardItem.type) && ObjectUtils.equal(Integer.valueOf(this.amount), Integer.valueOf(rewardItem.amount));
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hash(this.type, Integer.valueOf(this.amount));
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The value returned by beginObjectHeader marks where the header starts, and
    // finishObjectHeader needs it to fill in the object's length.
    int a = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeString(out, 2, this.type, false);
    ParcelWriter.writeInt(out, 3, this.amount);
    ParcelWriter.finishObjectHeader(out, a);
  }
}
