package sdk.verification.config;

import java.io.Serializable;

/**
 * Both validate methods return false here until a subclass overrides them. Missing field names
 * accumulate in the builders as comma-separated lists.
 */
public class PublisherConfigParams implements Serializable {

    /**
     * Tracks fields which required to exist in the integration.
     */
    public StringBuilder missingRequiredFields = new StringBuilder();

    /**
     * Tracks fields which can exist in the integration, but are optional.
     */
    public StringBuilder missingOptionalFields = new StringBuilder();

    public boolean hasMissingRequiredFields() {
        return missingRequiredFields.length() > 0;
    }

    public boolean hasMissingOptionalFields() {
        return missingOptionalFields.length() > 0;
    }

    public boolean validateRequiredFields() {
        return false;
    }

    public boolean validateOptionalFields() {
        return false;
    }

    @Override
    public String toString() {
        return "";
    }
}
