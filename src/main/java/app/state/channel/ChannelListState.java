/*
 * Holds a channel list's state and maps list positions to channel names. Lombok's constructor
 * takes only slug, the one @NonNull field left uninitialized, and rejects null.
 */
package app.state.channel;

import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.HeroShowsChannelWrapper;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RequiredArgsConstructor
public final class ChannelListState {
    @NonNull
    public String slug;
    public HeroShowsChannelWrapper channelWrapper;
    public int offset;
    public String name = "";
    public String description = "";
    public Map<Integer, Integer> indexMap = new LinkedHashMap();

    public String getChannelName(int position) {
        if (channelWrapper != null) {
            List<Channel> channels = channelWrapper.getChannels();
            if (channels != null) {
                String result;
                // The position is shifted by offset to index the list; with offset 1, position 3
                // reads element 2. An index out of range makes List.get throw. A missing wrapper,
                // list, channel or name gives an empty string.
                Channel position1 = channels.get(position - offset);
                if (position1 != null) {
                    if ((result = position1.getName()) != null) return result;
                }
            }
        }
        return "";
    }
}
