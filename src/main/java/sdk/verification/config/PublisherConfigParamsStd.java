/*
 * Holds one configuration of the Std variant and checks which values are unset using
 * TextUtils.isEmpty only, so the literal text null or undefined counts as set here. publisher is
 * the single required field; mode, placement, pageType and targetType are optional and are checked
 * in that order. Each missing name is appended, comma separated, to the inherited builder, and
 * each validate method returns true only when its builder is empty.
 */
package sdk.verification.config;

import android.text.TextUtils;

public class PublisherConfigParamsStd extends PublisherConfigParams {

    //required fields
    public String publisher;

    //optional fields
    public String mode;
    public String placement;
    public String pageType;
    public String targetType;

    @Override
    public boolean validateRequiredFields() {
        //publisher
        if (TextUtils.isEmpty(publisher)) {
            // The separator is added only after an earlier name, so a lone miss reads just
            // publisher.
            if (missingRequiredFields.length() > 0) {
                missingRequiredFields.append(", ");
            }
            missingRequiredFields.append("publisher");
        }
        return !hasMissingRequiredFields();
    }

    @Override
    public boolean validateOptionalFields() {
        //mode
        if (TextUtils.isEmpty(mode)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("mode");
        }

        //placement
        if (TextUtils.isEmpty(placement)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("placement");
        }

        //pageType
        if (TextUtils.isEmpty(pageType)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("pageType");
        }

        //targetType
        if (TextUtils.isEmpty(targetType)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("targetType");
        }

        // Example: only placement set gives mode, pageType, targetType and false; names from
        // earlier calls stay in the builder too.
        return !hasMissingOptionalFields();
    }

    public PublisherConfigParamsStd(String publisher, String mode, String placement, String pageType, String targetType) {

        this.publisher = publisher;
        this.mode = mode;
        this.placement = placement;

        this.pageType = pageType;
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return String.format("PublisherConfigParams_STD | publisher = %s, mode = %s, placement = %s, pageType = %s, targetType = %s", publisher, mode, placement, pageType, targetType);
    }
}
