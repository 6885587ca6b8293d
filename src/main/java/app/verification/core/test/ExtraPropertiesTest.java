/*
 * Validates the extra-properties bundle: every key other than the integration type must be
 * non-empty, map to a known FeatureFlag and hold a non-empty string in the format that flag
 * expects. The scan stops at the first bad key and records why in errorMessage, which buildResult
 * reports as both a console error and a report bundle. A null bundle fails outright, and the
 * outcome is reported synchronously through the callback.
 */
package app.verification.core.test;

import app.common2.FeatureFlag;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtraPropertiesTest extends VerificationTest {

    public String errorMessage;

    public ExtraPropertiesTest(int testId, boolean mandatory) {
        super(testId, mandatory);
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        boolean success = true;
        if (data != null) {
            for (String key : data.keySet()) {
                // The integration type is stored as an int, so it is skipped; reading it with
                // getString would give null and fail the empty-value check.
                if (!key.equals("integration_verifier_key_integrationType")) {
                    if (TextUtils.isEmpty(key)) {
                        success = false;
                        errorMessage = "Got an empty or null key, should never happen.";
                        break;
                    }
                    // Any non-string value also comes back as null here and fails as empty, e.g. a
                    // flag stored with putBoolean.
                    String value = data.getString(key);
                    if (TextUtils.isEmpty(value)) {
                        success = false;
                        errorMessage = String.format("The key (%s) has an empty value assigned.", key);
                        break;
                    }
                    if (FeatureFlag.fromKey(key) == FeatureFlag.UNRECOGNIZABLE) {
                        success = false;
                        errorMessage = String.format("The key (%s) is unknown.", key);
                        break;
                    }

                    boolean failed = false;

                    // Cases are FeatureFlag ordinals, grouped by the value format each flag expects.
                    switch (FeatureFlag.fromKey(key).ordinal()) {
                        // These flags take boolean text compared case-insensitively: "True" and
                        // "FALSE" pass, "yes" and "1" fail.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 7:
                        case 8:
                        case 11:
                        case 13:
                        case 14:
                            if (TextUtils.isEmpty(value)) {
                                failed = true;
                            } else {
                                if (!value.toLowerCase().equals("false") && !value.toLowerCase().equals("true")) {
                                    failed = true;
                                }
                            }
                            break;
                        case 6:
                            if (TextUtils.isEmpty(value)) {
                                failed = true;
                            } else {
                                // One or more name=value pairs of word characters joined by &:
                                // "a=1&b=2" matches, "a=1&" and "a=1;b=2" do not; either side of =
                                // may be empty, so "=" alone matches.
                                String pattern = "^((\\w*)[\\=]{1}(\\w*)){1}(\\&(\\w*)[\\=]{1}(\\w*))*$";
                                Pattern regex = Pattern.compile(pattern);
                                Matcher matcher = regex.matcher(value);
                                // The pattern is anchored at both ends and has no multiline flag,
                                // so find succeeds only when the whole value matches.
                                boolean isMatch = matcher.find();
                                if (!isMatch) {
                                    failed = true;
                                }
                            }
                            break;
                        case 9:
                            if (TextUtils.isEmpty(value)) {
                                failed = true;
                            } else {
                                // A dotted name with at least one dot and each segment starting
                                // with a letter: "com.example.app" matches, while "app" and
                                // "com.1app" do not.
                                String pattern = "^([A-Za-z]{1}[A-Za-z\\d_]*\\.)+[A-Za-z][A-Za-z\\d_]*$";
                                Pattern regex = Pattern.compile(pattern);
                                Matcher matcher = regex.matcher(value);
                                boolean isMatch = matcher.find();
                                if (!isMatch) {
                                    failed = true;
                                }
                            }
                            break;
                        case 10:
                            try {
                                // Only syntax is checked: relative text such as "page" parses,
                                // while "a b" throws because of the space and fails the key.
                                URI uri = new URI(value);
                            } catch (URISyntaxException e) {
                                failed = true;
                            }
                            break;
                        // Flags with other ordinals, such as 4, 5 and 12, accept any non-empty
                        // value.
                        default:
                            break;
                    }

                    if (failed) {
                        success = false;
                        // E.g. key k with value "yes" yields "The key (k) cannot be assigned with
                        // the value (yes).".
                        errorMessage = String.format("The key (%s) cannot be assigned with the value (%s).", key, value);
                        break;
                    }
                }
            }
        } else {
            success = false;
            errorMessage = "ExtraProperties Bundle should never null.";
        }

        // In case of invalid or empty configuration, notify (in setup) about this event stating the setup is
        // not correct.
        if (success) {
            ((ExecutionListener) callback).onSuccess();
        } else {
            ((ExecutionListener) callback).onFailure(this.mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        int integration = data.getInt("integration_verifier_key_integrationType");
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = new Bundle();
        // Holds the text from the last failed run; a successful run does not set it.
        consoleOutputBundle.putString("consoleOutput_key_log_error_string", errorMessage);
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(integration), "ExtraPropertiesVerification", errorMessage));
        items.items.add(resultItem);
        return items;
    }
}
