/*
 * Holds eleven nullable Long values indexed 0 to 10, loaded from a string through
 * SerializedMap.parse and exported back as a map keyed by those indexes.
 */
package unnamed;

import java.util.HashMap;

public final class LongValueMap extends SerializedMap<Integer, Long> {
    public Long counter0;
    public Long counter1;
    public Long counter10;
    public Long counter2;
    public Long counter3;
    public Long counter4;
    public Long counter5;
    public Long counter6;
    public Long counter7;
    public Long counter8;
    public Long counter9;

    @Override
    public final HashMap<Integer, Long> toMap() {
        // Every key from 0 to 10 is always present, and unset values appear as null entries.
        // counter10 maps to key 10 even though it is declared after counter1.
        HashMap<Integer, Long> hashMap = new HashMap<>();
        hashMap.put(0, this.counter0);
        hashMap.put(1, this.counter1);
        hashMap.put(2, this.counter2);
        hashMap.put(3, this.counter3);
        hashMap.put(4, this.counter4);
        hashMap.put(5, this.counter5);
        hashMap.put(6, this.counter6);
        hashMap.put(7, this.counter7);
        hashMap.put(8, this.counter8);
        hashMap.put(9, this.counter9);
        hashMap.put(10, this.counter10);
        return hashMap;
    }

    public final void load(String str) {
        HashMap map = SerializedMap.parse(str);
        // When parsing yields null the fields keep their values, which in the constructor means
        // all stay null. A missing key sets its field to null, and a value that is not a Long
        // throws ClassCastException.
        if (map != null) {
            this.counter0 = (Long) map.get(0);
            this.counter1 = (Long) map.get(1);
            this.counter2 = (Long) map.get(2);
            this.counter3 = (Long) map.get(3);
            this.counter4 = (Long) map.get(4);
            this.counter5 = (Long) map.get(5);
            this.counter6 = (Long) map.get(6);
            this.counter7 = (Long) map.get(7);
            this.counter8 = (Long) map.get(8);
            this.counter9 = (Long) map.get(9);
            this.counter10 = (Long) map.get(10);
        }
    }

    public LongValueMap(String str) {
        load(str);
    }
}
