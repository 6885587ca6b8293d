/*
 * Holds a lounge list and a position, both fixed by Lombok's constructor, which rejects a null
 * list; loading stays mutable.
 */
package app.state.lounge;

import com.jalralio.domain.entities.Lounge;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import java.util.List;

@RequiredArgsConstructor
public final class LoungeListState {

	@NonNull
	public final List<Lounge> loungeList;
	public final int position;
	public boolean loading;
}
