package app.lanvovik;

/**
 * What a non-paged grid adapter hands its holders to tell which kind of set it shows (SetKindBinder).
 */
public interface ItemBinder {
}
