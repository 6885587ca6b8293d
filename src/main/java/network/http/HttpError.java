package network.http;

/** A failed request: the status code (-1 when no answer came) and the error text. */
public class HttpError {

    public final int code;
    public final String message;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "HttpError{code=" + code + ", message=" + message + "}";
    }
}
