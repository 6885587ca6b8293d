/*
 * Holds SDK and plugin status strings, both "NotSet" until assigned.
 */
package app.diagnostics;

public class StatusFields {

    public String sdkStatus = "NotSet";
    public String pluginStatus = "NotSet";
}
