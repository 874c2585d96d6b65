/*
 * Builds a Typeface from a single font family by calling Typeface's declared method
 * createFromFamiliesWithDefault through reflection. findCreateMethod looks the method up with an
 * array of the family class as its first parameter type and makes it accessible.
 * createFromFamilies wraps the family in a one-element array and invokes the method statically
 * with "sans-serif", -1 and -1.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceLoader extends FamilyTypefaceLoader
{
    @Override
    public Typeface createFromFamilies(final Object family) {
        try {
            final Object instance = Array.newInstance(this.familyClass, 1);
            Array.set(instance, 0, family);
            final Object invoke = this.createMethod.invoke(null, instance, "sans-serif", -1, -1);
            Typeface typeface;
            if (invoke != null) {
                typeface = (Typeface)invoke;
            }
            else {
                typeface = null;
            }
            return typeface;
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            // Reflection failures are rethrown unchecked, so callers get a RuntimeException rather
            // than a null typeface.
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public Method findCreateMethod(final Class clazz) throws NoSuchMethodException {
        final Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(clazz, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
