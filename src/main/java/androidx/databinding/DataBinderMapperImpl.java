package androidx.databinding;

/**
 * The app's aggregate mapper, as the data-binding compiler generates it into the app: DataBindingUtil
 * loads it by this name and asks the app's own mapper (and, through it, the base adapters') for
 * each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        // Without this registration DataBindingUtil finds no binding for the app's layouts.
        addMapper(new com.sybevel.alvatix.DataBinderMapperImpl());
    }
}
