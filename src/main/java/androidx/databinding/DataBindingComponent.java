package androidx.databinding;

/**
 * The binding component that a data-binding compiler generates: the app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
