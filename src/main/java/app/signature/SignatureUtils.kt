/*
 * Builds a fingerprint string of the app's own signing certificates: each is SHA1-hashed,
 * Base64-encoded, and joined with colons. Lookup or algorithm failures return an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {

    @JvmStatic
    fun getCertificateHash(ctx: Context): String {
        try {
            val signatures = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
            val currentSignature = StringBuilder()
            // SHA1 hash of each signing certificate, Base64-encoded and joined with ':'
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() returns the hash and resets the digest, so each signature is hashed
                // separately.
                messageDigest.update(signature.toByteArray())
                currentSignature.append(
                    Base64.encodeToString(messageDigest.digest(), 0)
                ).append(":")
            }
            // Removes the trailing ':'. With no signatures the result is an empty string.
            if (currentSignature.isNotEmpty()) {
                currentSignature.setLength(currentSignature.length - 1)
            }
            return currentSignature.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
