package androidx.databinding;

/**
 * The app's binding component interface, as the data-binding compiler generates it into the app
 * (no library holds it; DataBinderMapper's and ViewDataBinding's signatures name it). The app's
 * layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
