package androidx.databinding;

/**
 * The binding component type the data-binding runtime passes around. No layout here uses
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
