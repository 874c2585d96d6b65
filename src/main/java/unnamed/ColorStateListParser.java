/*
 * Builds a ColorStateList from selector XML. createFromXml advances to the first start tag, and
 * parseSelector requires that tag to be selector. parseItems then reads each item child:
 * obtainAttributes supplies its color and optional alpha, every other attribute becomes a state
 * id, and getColorWoAlpha folds the alpha into the color. The AttributeSet passed down is built
 * once from the parser and is read while the parser sits on each item's start tag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {

    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        while (true) {
            int next = xmlPullParser.next();
            // In XmlPullParser, 2 is START_TAG and 1 is END_DOCUMENT; all other events are
            // skipped, so reaching the end of the document without any element raises an error.
            if (next == 2 || next == 1) {
                if (next == 2) {
                    return parseSelector(resources, xmlPullParser, asAttributeSet, theme);
                }
                throw new XmlPullParserException("No start tag found");
            }
        }
    }

    /**
     * Keeps the RGB bits and replaces the alpha byte with the old alpha scaled by alpha, rounded.
     * Example: 0x80FF0000 with 0.5 gives round(128 * 0.5) = 64, so the result is 0x40FF0000. Only
     * the low eight bits of the scaled value survive the shift, so a factor above 1 that yields
     * 300 ends up as alpha 44.
     */
    public static int getColorWoAlpha(int color, float alpha) {
        return (color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24);
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme,
            AttributeSet attributeSet, int[] attrs) {
        // Without a theme, theme attribute references in the XML cannot be resolved, so the plain
        // resource lookup is used.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static ColorStateList parseItems(Resources resources, XmlPullParser xmlPullParser,
            AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items are the direct children of the selector, one level below the parser's current
        // depth.
        int innerDepth = xmlPullParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            // An end tag shallower than the items (3 is END_TAG) is the selector's own closing
            // tag, which ends the list.
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Start tags deeper than the items, and siblings with other names, are passed over.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName()
                    .equals("item")) {
                TypedArray obtainAttributes =
                        obtainAttributes(resources, theme, attributeSet, R.styleable.ColorStateListItem);
                int color = obtainAttributes.getColor(R.styleable.ColorStateListItem_android_color, -65281);
                float alpha = 1.0f;

                // android:alpha takes precedence over the app alpha attribute; with neither, the
                // factor stays 1.0 and the color keeps its own alpha.
                if (obtainAttributes.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                    alpha = obtainAttributes.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
                } else if (obtainAttributes.hasValue(R.styleable.ColorStateListItem_alpha)) {
                    alpha = obtainAttributes.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
                }
                // Recycled before the loop below, which reads the raw AttributeSet rather than the
                // typed array.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int size = 0;

                for (int attr = 0; attr < attributeCount; attr++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(attr);
                    // Every attribute other than the color and the two alpha attributes is treated
                    // as a state. Example: state_pressed="true" and state_enabled="false" give the
                    // spec {state_pressed, -state_enabled}.
                    if (attributeNameResource != android.R.attr.color
                            && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != R.attr.alpha) {
                        int nextSize = size + 1;
                        // Attributes set to false are stored as negative state ids.
                        if (!attributeSet.getAttributeBooleanValue(attr, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[size] = attributeNameResource;
                        size = nextSize;
                    }
                }
                // Shrinks the spec to the size entries actually filled, since states was sized for
                // all attributes.
                int[] trimStateSet = StateSet.trimStateSet(states, size);
                int colorWoAlpha = getColorWoAlpha(color, alpha);
                if (count != 0) {
                    int length = trimStateSet.length;
                }
                colors = ArrayUtils.a(colors, count, colorWoAlpha);
                stateSpecs = ArrayUtils.b(stateSpecs, count, trimStateSet);
                count++;
            }
        }
        // Copies only the count entries in use, so an empty selector yields a ColorStateList with
        // no states and no colors.
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser xmlPullParser,
            AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Only a selector root is accepted; the error message includes the parser position to
        // locate the bad tag.
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription()
                    + ": invalid color state list tag " + name);
        }
        return parseItems(resources, xmlPullParser, attributeSet, theme);
    }
}
