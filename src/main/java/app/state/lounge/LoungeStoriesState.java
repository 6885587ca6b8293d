/*
 * Holds a lounge, its stories and a selection flag. The constructor takes only the non-null
 * lounge, so stories starts null and selected starts false.
 */
package app.state.lounge;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.Stories;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LoungeStoriesState {

	@NonNull
	public Lounge lounge;
	public Stories stories;
	public boolean selected;
}
