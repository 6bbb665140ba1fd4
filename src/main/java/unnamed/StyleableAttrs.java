package unnamed;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public abstract class StyleableAttrs {
    /**
     * Entries stay in ascending order, as styled-attribute lookups expect. Results come back in
     * array order, so reordering shifts every index read.
     */
    public static final int[] srcAttrs = {16843033, 2130969116};

    /** CpInputEditText: input type (0), alignment (1), inner field id (3), hint (4), validation (5), placeholder (6), prefix (7). */
    public static final int[] inputTypeAttrs = id.lanmerio.whitelabel.R.styleable.CpInputEditText;

    public static final int[] standaloneAttrs = {2130969910};

    public static final int[] inputTypeShortAttrs = {16843296, 2130969033, 2130969204, 2130969621};

    public static final int[] extendedAttrs = {2130969516, 2130969584, 2130969663, 2130969969, 2130969982, 2130970047, 2130970048,
            2130970050, 2130970051};

    public static final int[] extendedSubsetAttrs = {2130970048};

    /** CpHomeDashboard: icon (0), label (1). */
    public static final int[] attrIdsA = id.lanmerio.whitelabel.R.styleable.CpHomeDashboard;

    /** CpToolbar: more drawable (0), hide back (2), title (3), title colour (4), visibilities (5-7). */
    public static final int[] attrIdsE = id.lanmerio.whitelabel.R.styleable.CpToolbar;

    /** CpToolbarBranding: branding visibility (0). */
    public static final int[] attrIdsF = id.lanmerio.whitelabel.R.styleable.CpToolbarBranding;
}
