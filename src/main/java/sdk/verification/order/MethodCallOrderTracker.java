/*
 * Remembers which named methods were called for each integration type and summarizes them on
 * request. rememberMethodCall adds a MethodCallRecord unless an equal one with the same name and
 * type is already present; clearMethodCalls drops every record of one type.
 * wasAnyMethodCalledBeforeInit builds a text of that type's recorded names, caches it in the
 * matching per-type field and reports whether any existed. getMethodCalls returns only that cached
 * text, so it gives null for a type until wasAnyMethodCalledBeforeInit has run. Every method is
 * synchronized on the tracker.
 */
package sdk.verification.order;

import app.utils.ViewUtils;
import app.diagnostics.IntegrationException;

import com.taboola.android.INTEGRATION_TYPE;

import java.util.ArrayList;

public class MethodCallOrderTracker {

    public MethodCallRecordList methodCalls = new MethodCallRecordList();

    public String methodCallsUnknownType;
    public String methodCallsType1;
    public String methodCallsType2;
    public String methodCallsType3;

    /**
     * Clears the remembered method calls of the given integration type.
     *
     * @param integrationType remove methods with this integration type
     */
    public synchronized void clearMethodCalls(@INTEGRATION_TYPE int integrationType) {
        // Matches are gathered first and removed after the loop ends, so the list is not changed
        // while it is being iterated.
        ArrayList<MethodCallRecord> recordsToRemove = new ArrayList<>();
        for (final MethodCallRecord record : methodCalls) {
            if (record.integrationType == integrationType) {
                recordsToRemove.add(record);
            }
        }
        methodCalls.removeAll(recordsToRemove);
    }

    public synchronized void rememberMethodCall(@INTEGRATION_TYPE int integrationType, String methodName) {
        ViewUtils.getSdkType(integrationType);
        MethodCallRecord record = new MethodCallRecord(integrationType, methodName);
        // contains relies on MethodCallRecord.equals, so calling the same method twice for one
        // type keeps a single record.
        if (!methodCalls.contains(record)) {
            methodCalls.add(record);
        }
    }

    public synchronized String getMethodCalls(int integrationType) {
        switch (integrationType) {
            case 1:
                return methodCallsType1;
            case 2:
                return methodCallsType2;
            case 3:
                return methodCallsType3;
            case -1:
                return methodCallsUnknownType;
            default:
            // Only 1, 2, 3 and -1 are accepted; any other type throws IntegrationException.
            throw new IntegrationException("InitFirstVerificationTest | MethodCallOrderTracker | rememberNonInitApiMethodCall() | integrationType unknown.");
        }
    }

    public synchronized boolean wasAnyMethodCalledBeforeInit(@INTEGRATION_TYPE int integrationType) {
        ViewUtils.getSdkType(integrationType);

        StringBuilder stringBuilder = new StringBuilder();
        for (final MethodCallRecord record : methodCalls) {
            if (record.integrationType == integrationType) {
                // Example: records (1, a), (2, b), (1, c) give the text Method: a Method: c for
                // type 1, each entry with a leading space, and the result is true.
                stringBuilder
                        .append(" Method: ")
                        .append(record.methodName);
            }
        }

        switch (integrationType) {
            case 1:
                methodCallsType1 = stringBuilder.toString();
                break;
            case 2:
                methodCallsType2 = stringBuilder.toString();
                break;
            case 3:
                methodCallsType3 = stringBuilder.toString();
                break;
            case -1:
                methodCallsUnknownType = stringBuilder.toString();
                break;
            default:
                throw new IntegrationException("InitFirstVerificationTest | MethodCallOrderTracker | wasAnyMethodCalledBeforeInit() | integrationType unknown.");
        }
        return stringBuilder.length() > 0;
    }
}
