/*
 * Computes the SHA-1 digest of an installed package's signing certificate, found through a package
 * manager wrapper. getPackageSignature returns null unless the package has exactly one signature
 * and a digest instance can be obtained. An unknown package throws NameNotFoundException.
 */
package app.core;

import com.google.android.gms.common.wrappers.Wrappers;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatureUtils {

    /**
     * Gets the SHA-1 digest of the signature of the given package.
     */
    public static byte[] getPackageSignature(final Context context,
                                             final String packageName)
            throws PackageManager.NameNotFoundException {

        PackageInfo packageInfo =
                Wrappers.packageManager(context).getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);

        // Packages with no signatures or with several signatures give null, so only a package with
        // a single signer yields a digest.
        if (null == packageInfo.signatures || 1 != packageInfo.signatures.length)
            return null;

        final MessageDigest messageDigest = getMessageDigest("SHA1");
        if (null != messageDigest)
            return messageDigest.digest(packageInfo.signatures[0].
                    toByteArray());

        return null;
    }

    public static MessageDigest getMessageDigest(final String algorithm) {
        // Tries the lookup up to two times and returns null if both attempts throw.
        for (int i = 0; i < 2; i++) {
            try {
                final MessageDigest messageDigest =
                        MessageDigest.getInstance(algorithm);
                if (null != messageDigest)
                    return messageDigest;
            } catch (NoSuchAlgorithmException ex) {
            }
        }

        return null;
    }
}
