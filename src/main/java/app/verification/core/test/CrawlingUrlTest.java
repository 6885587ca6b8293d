/*
 * Checks the publisher's crawling url: it must be present, must not contain a blacklisted part,
 * and must answer an HTTP GET. A null context or a denied INTERNET permission ends in onError
 * rather than onFailure. Local failures call onFailure at once, while a url that passes the local
 * checks is fetched and CrawlingUrlCallback reports the outcome later, so execute2 can return
 * before the test is finished. errorMessage carries the reason from execute2 or from the callback
 * into buildResult.
 */
package app.verification.core.test;

import network.http.HttpManager;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;
import sdk.verification.domains.AllowedDomains;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.taboola.android.global_components.network.NetworkManager;

public class CrawlingUrlTest extends VerificationTest {

    /**
     * Set only on failure paths; buildResult formats it with %s, so a value that was never set
     * prints as null.
     */
    public String errorMessage;

    public NetworkManager networkManager;

    public CrawlingUrlTest(int testId, boolean mandatory, NetworkManager networkManager) {
        super(testId, mandatory);
        this.networkManager = networkManager;
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        boolean success = false;
        if (context == null) {
            ((ExecutionListener) callback).onError();
            return;
        }
        int perm = context.checkPermission(
                Manifest.permission.INTERNET,
                Process.myPid(),
                Process.myUid());
        if (perm == PackageManager.PERMISSION_GRANTED) {
            String crawlingUrl = data.getString("crawlingUrlTest_key_crawling_url");

            if (!TextUtils.isEmpty(crawlingUrl)) {
                AllowedDomains allowedDomains = new AllowedDomains();
                boolean blacklisted = false;
                // The first blacklisted part found in the url decides the message; Google Play urls get their own.
                for (int i = 0; i < AllowedDomains.blacklist.length; i++) {
                    // Only the url is lowercased, so a blacklist entry matches case-insensitively
                    // only if the entry is itself lowercase.
                    if (crawlingUrl.toLowerCase().contains(AllowedDomains.blacklist[i])) {
                        boolean isGooglePlayUrl = crawlingUrl.toLowerCase().contains("play.google.com")
                                || crawlingUrl.toLowerCase().contains("market://details");
                        allowedDomains.errorMessage = isGooglePlayUrl
                                ? String.format("Google Play page url detected, are you sure you meant to use (%s) as your url?", crawlingUrl)
                                : String.format("Crawling url (%s) is blacklisted.", crawlingUrl);
                        blacklisted = true;
                        break;
                    }
                }
                if (!blacklisted) {
                    success = true;
                } else {
                    // Taken from the local AllowedDomains, whose errorMessage was set just before
                    // the loop broke.
                    errorMessage = allowedDomains.errorMessage;
                }
                if (success) {
                    HttpManager httpManager = networkManager.getHttpManager();
                    // Returns without calling back here; CrawlingUrlCallback reports once the
                    // request completes.
                    httpManager.get(crawlingUrl, new CrawlingUrlCallback(this, callback));
                    return;
                } else {
                    ((ExecutionListener) callback).onFailure(this.mandatory);
                }
            } else {
                errorMessage = "No source page url added, did you forget to add it?";
                ((ExecutionListener) callback).onFailure(this.mandatory);
            }
        } else {
            ((ExecutionListener) callback).onError();
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        int integration = data.getInt("integration_verifier_key_integrationType");
        // With errorMessage "No source page url added, did you forget to add it?" this gives
        // "CrawlingUrlVerificationTest | Test failed: No source page url added, did you forget to
        // add it?." with the format's period after the message.
        String message = String.format("CrawlingUrlVerificationTest | Test failed: %s.", errorMessage);
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = new Bundle();
        consoleOutputBundle.putString("consoleOutput_key_log_error_string", message);
        // Item 2 carries the text under the error key that ConsoleOutputAction logs; item 3
        // carries the shared report bundle from createBundle.
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(integration), "CrawlingUrlVerification", message));
        items.items.add(resultItem);
        return items;
    }
}
