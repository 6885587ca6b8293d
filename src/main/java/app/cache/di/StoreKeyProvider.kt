/*
 * Derives one set of AES secret keys from the device identifier when constructed and uses them to
 * open named SecurePreferences stores.
 */
package app.cache.di

import android.content.Context
import app.support.DeviceInfo
import com.securepreferences.SecurePreferences
import com.tozny.crypto.android.AesCbcWithIntegrity

class StoreKeyProvider(
    private val context: Context,
    deviceInfoProvider: DeviceInfo
) {
    private val encoder: AesCbcWithIntegrity.SecretKeys
    /**
     * Each identifier byte is integer-halved, truncating toward zero: 65 becomes 32, and -3
     * becomes -1.
     */
    private val keyBytes =
        deviceInfoProvider.getIdentifier().toByteArray().asSequence().map { it / 2 }.toList()
            .map { it.toByte() }.toByteArray()

    init {
        encoder = AesCbcWithIntegrity.generateKeyFromPassword(deviceInfoProvider.getIdentifier(), keyBytes, 1)
    }

    fun createStore(name: String): SecurePreferences {
        return SecurePreferences(context, encoder, name)
    }
}
