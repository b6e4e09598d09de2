/*
 * Keeps one static table of eighteen attribute resource ids whose values rise by exactly one per
 * entry, so entry i equals the first id plus i.
 */
package app.attr;

public abstract class AttributeIds {
    // Attribute resource ids, in styleable order.
    public static final int[] attributeIds = new int[]{
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340
    };
}
