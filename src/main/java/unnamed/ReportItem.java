package unnamed;

/**
 * Key of a report request: the report's id and its category.
 */
public final class ReportItem {
    public final Integer id;
    public final String category;

    public ReportItem(Integer id, String category) {
        this.id = id;
        this.category = category;
    }
}
