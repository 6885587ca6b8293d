/*
 * Holds paging state for one channel's shows. Lombok's constructor takes only the final channelId.
 * page starts at 1, and shows starts as an empty list.
 */
package app.state.channel;

import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.MetaData;
import com.jalralio.domain.entities.Show;
import lombok.RequiredArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@RequiredArgsConstructor
public final class ChannelState {

    public final long channelId;
    public int page = 1;
    public Channel channel;
    public List<Show> shows = new ArrayList<>();
    public MetaData metaData;


}
