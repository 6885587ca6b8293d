/*
 * Reports whether the app is signed with a debug certificate. It parses each signing signature as
 * an X.509 certificate and checks whether the subject distinguished name contains "CN=Android
 * Debug".
 */
package app.common2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Debug signing check utilities
 */
public class DebugSignatureChecker {

    public static boolean isDebugSigned(Context application) {
        boolean isDebugSigned = false;
        try {
            // GET_SIGNATURES fills packageInfo.signatures; a null array reaches the loop, and the
            // NullPointerException handler below catches it, leaving the result false.
            PackageInfo packageInfo = application.getApplicationContext().getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

            for (Signature s : signatures) {
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(s.toByteArray()));
                String subject = cert.getSubjectX500Principal().getName();
                // The flag is overwritten for each certificate, so the break is what keeps a true
                // result once a match is found.
                isDebugSigned = subject.contains("CN=Android Debug");
                Logger.debug("b", subject);
                if (isDebugSigned) {
                    break;
                }
            }
        } catch (NullPointerException e) {
            // Each handled failure is logged, and the method then returns false, because a match
            // always breaks out before any later certificate is parsed.
            Logger.debug("b", e.getLocalizedMessage());
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug("b", e.getLocalizedMessage());
        } catch (CertificateException e) {
            Logger.debug("b", e.getLocalizedMessage());
        }

        return isDebugSigned;
    }
}
