/*
 * Holds an image path and its index; Lombok's all-args constructor rejects a null path.
 */
package app.state.lounge;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public final class LoungeImageState {

	@NonNull
	public String imagePath;
	public int imageIndex;
}
