package androidx.databinding;

/**
 * Normally generated into the app by the data-binding annotation processor (AGP); databinding-runtime
 * refers to it but does not ship it, so it is kept here with the app's data-binding classes.
 */
public interface DataBindingComponent {
}
