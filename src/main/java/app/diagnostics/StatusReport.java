/*
 * Builds a text report whose buffer starts with a title line; calling writeHeader again discards
 * all earlier text.
 */
package app.diagnostics;

public class StatusReport {

    public StringBuilder report;

    public StatusReport() {
        writeHeader();
    }

    public final void writeHeader() {
        report = new StringBuilder();
        report.append("Integration Status Report:");
        report.append(System.getProperty("line.separator"));

    }
}
