/*
 * Adapter, not a stand-in: CreationExtras under its short name.
 */
package l0;

public class a_2 extends androidx.lifecycle.viewmodel.CreationExtras {
}
