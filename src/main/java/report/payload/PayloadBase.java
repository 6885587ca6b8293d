package report.payload;

/**
 * Holds a header and a body as public, mutable strings for payload subclasses.
 */
public abstract class PayloadBase {

	public String header;
	public String body;

	public PayloadBase(String header, String body) {
		this.header = header;
		this.body = body;
	}
}
