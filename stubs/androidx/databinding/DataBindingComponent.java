/*
 * Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served here).
 * The real one is generated per app to hold instance binding adapters; this app has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
