/*
 * Holds a paged debate list for a slug. Lombok's constructor takes only slug and rejects null.
 * Items start empty, page starts at 0, hasMore starts false, and the text fields start as empty
 * strings.
 */
package app.state.channel;

import com.jalralio.domain.entities.DebateListItem;
import com.jalralio.domain.entities.MetaData;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RequiredArgsConstructor
public final class DebateState {
	@NonNull
	public String slug;
	public List<DebateListItem> items = new ArrayList<>();
	public boolean hasMore;
	public int page;
	public MetaData metaData;
	public String description = "";
	public String subtitle = "";
	public Map<Integer, Integer> countsByKey = new LinkedHashMap<>();
}
