/*
 * Crash payload that adds a category, taken from the reportType argument, plus device id, session
 * id and extra text to the base header and body.
 */
package report.payload;

/**
 * Class to represent a 'crash' payload data
 */
public class CrashPayload extends PayloadBase {

	public final String category;
	public final String deviceId;
	public final String sessionId;
	public final String extra;

	public CrashPayload (String reportType, String deviceId, String header, String body, String sessionId, String extra) {
		super(header, body);
		this.category = reportType;
		this.deviceId = deviceId;
		this.sessionId = sessionId;
		this.extra = extra;
	}

}
