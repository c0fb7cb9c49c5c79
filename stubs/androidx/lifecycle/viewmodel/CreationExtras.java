/*
 * Stand-in: the ViewModel creation extras of lifecycle 2.5+, which the lifecycle served here
 * (2.3.1) lacks. The callers only pass it along; it carries nothing.
 */
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
