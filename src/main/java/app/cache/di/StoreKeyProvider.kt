package app.cache.di

import android.content.Context
import app.support.DeviceInfo

class StoreKeyProvider(
    private val context: Context,
    deviceInfoProvider: DeviceInfo
) {
    private val encoder: a.k.a.a.a_2.c
    /**
     * Each identifier byte is halved with truncation: 'A' (65) gives 32, and -61 gives -30.
     */
    private val keyBytes =
        deviceInfoProvider.getIdentifier().toByteArray().asSequence().map { it / 2 }.toList()
            .map { it.toByte() }.toByteArray()

    init {
        encoder = a.k.a.a.a_2.a(deviceInfoProvider.getIdentifier(), keyBytes, 1)
    }

    fun createStore(name: String): a.h.a_2 {
        return a.h.a_2(context, encoder, name)
    }
}
