/*
 * Sends GET and POST requests on a shared cached pool of daemon threads, so get and post return at
 * once and the listener is called later from a worker thread, never from the caller's. The request
 * method opens the connection, writes the JSON body if there is one, reads the status and body
 * text through read, and only then picks the callback. Exceptions become an error with code -1 and
 * the exception text, and a status outside 200 to 299 becomes an error carrying that status and
 * the body. The executor is the only state that requests share.
 */
package network.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Taboola SDK internals' HTTP client: each request runs on a background thread and its outcome reaches the
 * listener there, as onResponse for a 2xx answer and onError for any other answer or a failed connection.
 */
public class HttpManager {

    public interface HttpResponseListener {
        void onResponse(HttpResponse response);

        void onError(HttpError error);
    }

    /**
     * The cached pool reuses idle threads and creates one when none is free, so many requests at
     * once mean many threads. Daemon threads do not keep the JVM alive, so a request still running
     * does not hold up exit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaboolaHttp");
        thread.setDaemon(true);
        return thread;
    });

    public void get(String url, HttpResponseListener listener) {
        executor.execute(() -> request("GET", url, null, listener));
    }

    public void post(String url, String jsonBody, HttpResponseListener listener) {
        executor.execute(() -> request("POST", url, jsonBody, listener));
    }

    /**
     * The listener is called without a null check, so it must be non-null or the worker thread
     * throws.
     */
    private void request(String method, String url, String jsonBody, HttpResponseListener listener) {
        HttpResponse response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A connect or read that goes past 10 seconds throws an IOException and so reaches
            // onError with code -1.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod(method);
            // A null body, which get always passes, sends no body and no Content-Type header.
            if (jsonBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Statuses from 400 up are read from the error stream, which can be null when the
            // server sent no body, so the body becomes an empty string. For example, a 404 with
            // body "missing" ends as onError with code 404 and message "missing", and a 304 is
            // read from the input stream but still goes to onError.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response = new HttpResponse(code, in == null ? "" : read(in));
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, for example the ClassCastException thrown when the
            // URL is not an HTTP one.
            listener.onError(new HttpError(-1, e.toString()));
            return;
        }
        // The callbacks run outside the try, so an exception thrown by onResponse is not turned
        // into an onError call.
        if (response.code >= 200 && response.code < 300) {
            listener.onResponse(response);
        } else {
            listener.onError(new HttpError(response.code, response.body));
        }
    }

    /**
     * The try-with-resources closes the stream the caller passed in. The loop ends when read
     * returns -1, and the bytes are always decoded as UTF-8, whatever charset the response
     * declares.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
