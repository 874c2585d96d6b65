/*
 * Holds fixed display settings and chart items for one section; the attribution getters expose the
 * title as the body and the items as the images.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

@KeepClass
public final class SectionConfig extends AttributionInfoStub {
    public static final int DEFAULT_PRIMARY_COLOR = Color.rgb(12, 174, 206);
    public static final int DEFAULT_GRAY_COLOR = Color.rgb(204, 204, 204);
    public static final int DEFAULT_FILL_COLOR = DEFAULT_PRIMARY_COLOR;
    public final List<ChartItem> items = new ArrayList<>();
    public final List<NativeAdImage> elements = new ArrayList<>();
    public final int textSize;
    public final String title;
    public final int primaryColor;
    public final int secondaryColor;
    public final int width;
    public final int height;
    public final boolean enabled;

    public SectionConfig(String title, List<ChartItem> list, Integer num, Integer num2, Integer num3, int width, int height, boolean enabled) {
        this.title = title;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ChartItem moreAppItem = list.get(i);
                // Each item goes into both lists, so items and elements hold the same objects in
                // the same order; a null list leaves both empty.
                this.items.add(moreAppItem);
                this.elements.add(moreAppItem);
            }
        }
        // Null arguments fall back one by one: the primary colour to the gray default, the
        // secondary colour to DEFAULT_FILL_COLOR (which equals the primary default), and the text
        // size to 12.
        this.primaryColor = num != null ? num.intValue() : DEFAULT_GRAY_COLOR;
        this.secondaryColor = num2 != null ? num2.intValue() : DEFAULT_FILL_COLOR;
        this.textSize = num3 != null ? num3.intValue() : 12;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }

    @Override
    public final String getBody() {
        return this.title;
    }

    @Override
    public final List<NativeAdImage> getImages() {
        // Returns the field itself, so changes to the list show up in this object.
        return this.elements;
    }

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final int getSecondaryColor() {
        return this.secondaryColor;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final List<ChartItem> getItems() {
        return this.items;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
