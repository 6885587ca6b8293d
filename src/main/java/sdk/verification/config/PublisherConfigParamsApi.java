/*
 * Holds the values of one API-style publisher configuration and checks which of them are unset.
 * Each validate method appends the name of every unset field, comma separated, to the matching
 * StringBuilder inherited from PublisherConfigParams. It returns true only when that builder is
 * empty.
 */
package sdk.verification.config;

import android.text.TextUtils;

public class PublisherConfigParamsApi extends PublisherConfigParams {

    //required fields
    public String publisherId;
    public String apiKey;
    /**
     * Counts as missing when zero or negative.
     */
    public int recommendationCount;

    //optional fields
    public String placementName;
    public String sourceType;

    @Override
    public boolean validateRequiredFields() {
        //publisher
        if (TextUtils.isEmpty(publisherId)) {
            // The separator goes in only after an earlier name, giving e.g. publisherId, apiKey
            // with no leading comma.
            if (missingRequiredFields.length() > 0) {
                missingRequiredFields.append(", ");
            }
            missingRequiredFields.append("publisherId");
        }

        //apiKey
        if (TextUtils.isEmpty(apiKey)) {
            if (missingRequiredFields.length() > 0) {
                missingRequiredFields.append(", ");
            }
            missingRequiredFields.append("apiKey");
        }

        //recommendationCount
        if (recommendationCount <= 0) {
            if (missingRequiredFields.length() > 0) {
                missingRequiredFields.append(", ");
            }
            missingRequiredFields.append("recommendationCount");
        }
        // The builder is never cleared here, so a second call appends the same names again, and
        // the result also reflects names from earlier calls.
        return !hasMissingRequiredFields();
    }

    @Override
    public boolean validateOptionalFields() {
        //placementName
        if (TextUtils.isEmpty(placementName)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("placementName");
        }

        //sourceType
        if (TextUtils.isEmpty(sourceType)) {
            if (missingOptionalFields.length() > 0) {
                missingOptionalFields.append(", ");
            }
            missingOptionalFields.append("sourceType");
        }

        // Example: placementName null and sourceType empty give placementName, sourceType and
        // false.
        return !hasMissingOptionalFields();
    }

    /**
     * Parameters come in a different order from the fields: placementName is third and
     * recommendationCount fourth.
     */
    public PublisherConfigParamsApi(String publisherId, String apiKey, String placementName, int recommendationCount, String sourceType) {
        this.publisherId = publisherId;
        this.apiKey = apiKey;
        this.placementName = placementName;
        this.recommendationCount = recommendationCount;
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return String.format("PublisherConfigParams_API | publisherId = %s, apiKey = %s, placementName = %s, recommendationCount = %s, sourceType = %s", publisherId, apiKey, placementName, recommendationCount, sourceType);
    }
}
