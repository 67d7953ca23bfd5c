package app.multispinner.ui;

/**
 * Holds constants only; being abstract, it is never instantiated.
 */
public abstract class AttrIds {
    // Styleable attribute ids of the spinner view
    public static final int[] attrIds = new int[]{
            2130968846,
            2130969328,
            2130969329,
            2130969332,
            2130970238
    };
}
