package unnamed;

/**
 * Something that holds a ViewPager2 (ViewPagerRef).
 */
public interface ViewPagerHost {
}
