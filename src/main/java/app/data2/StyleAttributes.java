/*
 * Holds two fixed integer id tables that are set once in the static initializer: shortAttributeIds
 * with 3 entries and attributeIds with 20. The class is abstract, so it cannot be instantiated.
 */
package app.data2;

public abstract class StyleAttributes {
    public static final int[] attributeIds;
    public static final int[] shortAttributeIds;

    static {
        shortAttributeIds = new int[]{2130968714, 2130968715, 2130969824};
        attributeIds = new int[]{2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227,
                2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236,
                2130970237, 2130970238, 2130970239, 2130970240};
    }
}
