/*
 * Holds one fixed array of attribute resource ids in a shared static field; the class has no other
 * members.
 */
package listeners;

public abstract class SortAttributes {

    // Attribute resource ids.
    public static final int[] attributeIds = { 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
            2130969380, 2130969381, 2130969382, 2130969383, 2130969384 };


}
