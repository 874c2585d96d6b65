// Stand-in for the old support library's FragmentManagerImpl as a fragment host holds it, which can't be had here.
package unnamed;

public class FragmentManager2 {
    public static boolean DEBUG = false;
}
