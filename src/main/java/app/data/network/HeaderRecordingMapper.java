package app.data.network;

public final class HeaderRecordingMapper<T, R> implements t.c.x.d {
    public final AuthRepository headerRecorder;

    @Override
    public final Object a(Object it) {
        AuthRepository recorder;
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            z.n response = (z.n) it;
            recorder = this.headerRecorder;
            w.s_2 headers = response.a.f;
            v.m.b.g.a(headers, "it.headers()");
            // Headers are saved before handleResponse runs, so a token from this response is
            // stored even if handling then throws.
            AuthRepository.saveApiToken(recorder, headers);
            recorder = this.headerRecorder;
            return recorder.handleResponse(response);
        }
    }

    public HeaderRecordingMapper(AuthRepository headerRecorder) {
        this.headerRecorder = headerRecorder;
    }
}
