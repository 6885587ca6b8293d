package app.state.channel;

import com.jalralio.domain.entities.RecoSingleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of recommendations with count, position and loading flags. The numbers start at
 * zero, the flags start false, and the list starts empty.
 */
public final class RecoListState {

    public List<RecoSingleModel> recos = new ArrayList<>();
    public int count;
    public int position;
    public boolean loading;
    public boolean hasMore;

    public RecoListState(long id) {
    }
}
