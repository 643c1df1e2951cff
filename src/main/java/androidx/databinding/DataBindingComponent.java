package androidx.databinding;

/**
 * The component interface the data-binding compiler normally generates. The app declares no
 * @BindingAdapter methods on instances, so it has no getters.
 */
public interface DataBindingComponent {
}
