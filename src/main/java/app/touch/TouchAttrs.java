/*
 * Holds a fixed table of nine int values read by index, where each value's position in the array
 * defines its index.
 */
package app.touch;

public abstract class TouchAttrs {
    public static final int[] themeAttrs = new int[]{
            /* [0] */ 2130968649,
            /* [1] */ 2130970001,
            /* [2] */ 2130970315,
            /* [3] */ 2130970316,
            /* [4] */ 2130970317,
            /* [5] */ 2130970318,
            /* [6] */ 2130970319,
            /* [7] */ 2130970320,
            /* [8] */ 2130970321
    };
}
