package androidx.databinding;

/**
 * The component interface the data binding compiler writes into an app. Every binding adapter of
 * this app is static, so the interface declares no getters.
 */
public interface DataBindingComponent {
}
