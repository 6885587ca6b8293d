/*
 * Holds one immutable title; Lombok's constructor rejects a null title.
 */
package app.state.title;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public final class TitleState {
	@NonNull
	public final String title;
}
