package androidx.databinding;

/**
 * The app's binding-adapter component. An Android build generates this interface from the app's
 * @BindingAdapter methods; the app declares none, so it has no methods.
 */
public interface DataBindingComponent {
}
