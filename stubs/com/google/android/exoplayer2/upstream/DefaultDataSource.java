// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: reads http(s) and
// file URIs through java.net.URL; an HTTP status of 400 or more fails the open.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class DefaultDataSource implements DataSource {
    private final String userAgent;
    private InputStream stream;

    public DefaultDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        URLConnection connection = new URL(dataSpec.uri.toString()).openConnection();
        if (connection instanceof HttpURLConnection) {
            connection.setRequestProperty("User-Agent", userAgent);
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) throw new IOException("Response code: " + code);
        }
        stream = connection.getInputStream();
        return connection.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return stream.read(buffer, offset, readLength);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) stream.close();
        stream = null;
    }
}
