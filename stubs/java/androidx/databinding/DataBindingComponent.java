// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. It holds only the members the app's bindings and BRVAH call.
package androidx.databinding;

/**
 * Carries the binding adapters of a layout. The app declares no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
