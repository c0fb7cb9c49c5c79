/*
 * Adapter, not a stand-in: LifecycleOwner under the newest build's short name.
 */
package androidx.lifecycle;

public interface w_2 extends LifecycleOwner {
}
