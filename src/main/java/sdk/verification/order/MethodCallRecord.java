package sdk.verification.order;

import com.taboola.android.INTEGRATION_TYPE;

public class MethodCallRecord {

    public String methodName;
    @INTEGRATION_TYPE
    public int integrationType;

    /**
     * Records are compared by method name and integration type together, so one method called
     * under two types gives two records.
     */
    public MethodCallRecord(@INTEGRATION_TYPE int integrationType, String methodName) {
        this.integrationType = integrationType;
        this.methodName = methodName;
    }

    @Override
    public boolean equals(Object obj) {
        // this is quick (and imperfect) to avoid having multiple records for same methods.
        MethodCallRecord other = (MethodCallRecord) obj;
        return methodName.equals(other.methodName) && integrationType == other.integrationType;
    }
}
