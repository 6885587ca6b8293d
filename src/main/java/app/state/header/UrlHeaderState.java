/*
 * Pairs a URL with a header; Lombok's constructor takes both in order and rejects null.
 */
package app.state.header;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class UrlHeaderState {

    @NonNull
    public final String url;
    @NonNull
    public final String header;
}
