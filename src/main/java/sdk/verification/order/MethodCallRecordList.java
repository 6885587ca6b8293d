package sdk.verification.order;

import java.util.ArrayList;

/** The method calls MethodCallOrderTracker remembers, in call order. */
public class MethodCallRecordList extends ArrayList<MethodCallRecord> {
}
