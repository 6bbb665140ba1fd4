package unnamed;

/** A screen that loads its content again (ActionClickListener case 16, a retry click). */
public interface Reloadable {
    void reload();
}
