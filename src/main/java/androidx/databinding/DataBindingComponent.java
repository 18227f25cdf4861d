package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app: the bindings take it as the
 * source of instance binding adapters; the app's layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
