/*
 * Stand-in for android.databinding.DataBindingComponent of the data-binding runtime. The app
 * declares no binding adapters that need instances, so the component has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
