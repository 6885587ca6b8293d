/*
 * Holds a lounge's video detail and playback flag. The constructor takes only the non-null lounge,
 * so videoDetail starts null, playing starts false and tag starts empty.
 */
package app.state.lounge;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.VideoDetailDto;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LoungeVideoState {

	@NonNull
	public Lounge lounge;
	public VideoDetailDto videoDetail;
	public boolean playing;
	public String tag = "";
}
