package androidx.databinding;

/**
 * The binding component that data binding normally generates. This app declares no binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
