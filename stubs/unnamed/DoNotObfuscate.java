// Stand-in for a Play services keep annotation, which can't be had here: internal to the Play services libraries.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DoNotObfuscate {
}
