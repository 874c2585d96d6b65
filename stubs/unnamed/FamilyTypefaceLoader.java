// Stand-in for androidx.core's package-private TypefaceCompatApi24Impl/26Impl reflection base, which can't be had here.
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class FamilyTypefaceLoader {
    public Class familyClass;
    public Method createMethod;

    public FamilyTypefaceLoader() {
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            createMethod = findCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            createMethod = null;
        }
    }

    public abstract Typeface createFromFamilies(Object family);

    public abstract Method findCreateMethod(Class clazz) throws NoSuchMethodException;
}
