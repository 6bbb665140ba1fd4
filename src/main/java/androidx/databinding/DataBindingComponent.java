package androidx.databinding;

/**
 * The binding-adapter component the runtime's signatures name (a data binding build step writes
 * it elsewhere); the app's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
