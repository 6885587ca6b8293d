/*
 * Builds an uncaught-exception report by adding the throwable's message and a filtered stack trace
 * to the common fields from ReportBase.
 */
package report.body;

import app.common2.Logger;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Wrapper for a report on an uncaught exception
 */
public class GlobalExceptionReport extends ReportBase {

	public final String exceptionMessage;
	public final String exceptionStackTrace;

	public GlobalExceptionReport(Context c, Throwable throwable) {
		super(c);

		exceptionMessage = throwable.getMessage();

		List<StackTraceElement> stackTraceElementList = new ArrayList<>();
		for(StackTraceElement element: throwable.getStackTrace()){
			// Drops null frames and any frame whose text mentions zygote in any letter case.
			if(element!=null && !element.toString().toLowerCase().contains("zygote")){
				stackTraceElementList.add(element);
			}
		}

		// Joined into one bracketed, comma-separated string, so two frames a and b become "[a, b]"
		// and no frames give "[]".
		exceptionStackTrace = Arrays.toString(stackTraceElementList.toArray());
	}

	@Override
	public JSONObject toJson() {
		try {
			JSONObject json = super.toJson();

			json.put("exceptionMessage", exceptionMessage != null ? exceptionMessage : JSONObject.NULL);
			json.put("exceptionStackTrace", exceptionStackTrace != null ? exceptionStackTrace : JSONObject.NULL);

			return json;
		}catch(Exception e){
			Logger.logError("GlobalExceptionReport",
					"GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
			return new JSONObject();
		}
	}
}
