// Stand-in for an ads SDK internal (the owner of an OrderComparator), which can't be had here.
package unnamed;

public class ItemSorter {
}
