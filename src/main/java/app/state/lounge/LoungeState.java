/*
 * Holds a lounge with its stories and flags. Lombok's constructor takes only the lounge and
 * rejects null, so stories and flags start null.
 */
package app.state.lounge;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.Stories;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LoungeState {

	@NonNull
	public Lounge lounge;
	public Stories stories;
	public boolean[] flags;
}
