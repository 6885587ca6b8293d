/*
 * HTTP listener that finishes CrawlingUrlTest after its asynchronous GET of the crawling url. Any
 * response, whatever its content, counts as success. An error first stores a message naming the
 * error on the test, which the test's buildResult reports later, and then fails the test with the
 * test's own mandatory flag.
 */
package app.verification.core.test;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;

public class CrawlingUrlCallback implements HttpManager.HttpResponseListener {

    public final CrawlingUrlTest test;
    public final VerificationTest.TestCallback callback;

    public CrawlingUrlCallback(CrawlingUrlTest test, VerificationTest.TestCallback callback) {
        this.test = test;
        this.callback = callback;
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        ((ExecutionListener) callback).onSuccess();
    }

    @Override
    public void onError(HttpError error) {
        String errorMsg = "CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | Crawling url is unreachable. error = " + error;
        test.errorMessage = String.format("CrawlingUrlVerificationTest | execute | isUrlReachableOk | Taboola failed opening the page url you entered, reason: %s ", error);
        ((ExecutionListener) callback).onFailure(test.mandatory);
    }
}
