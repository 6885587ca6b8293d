/*
 * Holds a single visibility flag, which is false until set.
 */
package app.state.flags;

public final class FlagState {

	public boolean visible;
}
