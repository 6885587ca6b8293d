/*
 * Holds one configuration of the Js variant and checks which of its values are unset. A value
 * counts as missing when isMissingValue finds it null, empty, or exactly the text undefined or
 * null. validateRequiredFields checks only publisher; validateOptionalFields checks mode,
 * container, placement, targetType and pageType in that order. Each missing name is appended,
 * comma separated, to the inherited builder, and each method returns true only when its builder is
 * empty.
 */
package sdk.verification.config;

import android.text.TextUtils;

public class PublisherConfigParamsJs extends PublisherConfigParams {

    //required fields
    public String publisher;

    //optional fields
    public String mode;
    public String container;
    public String placement;
    public String targetType;
    public String pageType;

    @Override
    public boolean validateRequiredFields() {
        //publisher
        if (isMissingValue(publisher)) {
            if (missingRequiredFields.length() > 0) {
                missingRequiredFields.append(", ");
            }
            missingRequiredFields.append("publisher");
        }
        // Builders are never reset, so repeated calls add the names again.
        return !hasMissingRequiredFields();
    }

    @Override
    public boolean validateOptionalFields() {
        //mode
        if (isMissingValue(mode)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("mode");
        }

        //container
        if (isMissingValue(container)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("container");
        }

        //placement
        if (isMissingValue(placement)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("placement");
        }

        //targetType
        if (isMissingValue(targetType)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("targetType");
        }

        //pageType
        if (isMissingValue(pageType)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("pageType");
        }

        // Example: mode set to undefined, container set and the rest empty give mode, placement,
        // targetType, pageType and false.
        return !hasMissingOptionalFields();
    }

    /**
     * Note the parameter order: publisher is fifth, after targetType, and pageType is last.
     */
    public PublisherConfigParamsJs(String mode, String container, String placement, String targetType, String publisher, String pageType) {
        this.mode = mode;
        this.container = container;
        this.placement = placement;
        this.targetType = targetType;
        this.publisher = publisher;
        this.pageType = pageType;

    }

    public final boolean isMissingValue(String value) {
        // The comparisons are case sensitive, so NULL or Undefined count as set values.
        return TextUtils.isEmpty(value) || value.equals("undefined") || value.equals("null");
    }

    @Override
    public String toString() {
        return String.format("PublisherConfigParams_JS | mode = %s, container = %s, placement = %s, targetType = %s, publisher = %s, pageType = %s", mode, container, placement, targetType, publisher, pageType);
    }
}
