package databinding;

/**
 * Variable ids of the app's layouts, as the data-binding compiler numbers them (alphabetically,
 * _all first); setVariable and notifyPropertyChanged take them.
 */
public class BR {
    /**
     * 0 (_all) passed to notifyPropertyChanged stands for every property at once.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int albumCategory = 2;
    public static final int albumClickHandler = 3;
    public static final int clickListener = 4;
}
