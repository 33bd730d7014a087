/*
 * Defines a fixed set of five categories, each with a numeric code and enabled and hidden flags.
 * The private constructor keeps callers from making more.
 */
package app.tier;

public class Category {

    public static final Category CATEGORY_0 = new Category(0, true, false);

    @Deprecated
    public static final Category CATEGORY_1 = new Category(1, true, true);

    public static final Category CATEGORY_2 = new Category(2, false, false);

    public static final Category CATEGORY_3 = new Category(3, true, false);

    public static final Category CATEGORY_4 = new Category(4, true, false);


    /**
     * Holds the categories in code order, so CATEGORIES[c] has code c.
     */
    public static final Category[] CATEGORIES =
            new Category[]{CATEGORY_0, CATEGORY_1, CATEGORY_2, CATEGORY_3, CATEGORY_4};

    public final int code;

    public final boolean enabled;

    public final boolean hidden;

    private Category(int code, boolean enabled, boolean hidden) {
        this.code = code;
        this.enabled = enabled;
        this.hidden = hidden;
    }
}
