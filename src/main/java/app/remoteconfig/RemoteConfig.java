/*
 * Groups the seven configuration sections into one object: Azure, general, storage, system, ads,
 * Brightcove and Recotap. Each section is created when the RemoteConfig is constructed, so a fresh
 * instance already returns non-null sections. Their text fields are empty, apart from the font
 * size default in SystemConfig. Setters replace a whole section after a null check, and getters
 * return the live section object, so changes made through it are seen by every holder of this
 * RemoteConfig.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfig {
    /**
     * Because sections are created at construction, callers can chain into a section, as in
     * getAds().get_news_ads_1(), without a null check.
     */
    public AzureConfig azure = new AzureConfig();

    public GeneralConfig general = new GeneralConfig();

    public StorageConfig storage = new StorageConfig();

    public SystemConfig system = new SystemConfig();

    public AdConfig ads = new AdConfig();

    public BrightcoveConfig brightcove = new BrightcoveConfig();

    public RecotapConfig recotap = new RecotapConfig();

    public RemoteConfig() {
    }

    public final AdConfig getAds() {
        return this.ads;
    }

    public final AzureConfig getAzure() {
        return this.azure;
    }

    public final BrightcoveConfig getBrightcove() {
        return this.brightcove;
    }

    public final GeneralConfig getGeneral() {
        return this.general;
    }

    public final RecotapConfig getRecotap() {
        return this.recotap;
    }

    public final StorageConfig getStorage() {
        return this.storage;
    }

    public final SystemConfig getSystem() {
        return this.system;
    }

    /**
     * Replacing a section swaps the reference, so code that still holds the previous section keeps
     * seeing the old values.
     */
    public final void setAds(final AdConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.ads = value;
    }

    public final void setAzure(final AzureConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.azure = value;
    }

    public final void setBrightcove(final BrightcoveConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.brightcove = value;
    }

    public final void setGeneral(final GeneralConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.general = value;
    }

    public final void setRecotap(final RecotapConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.recotap = value;
    }

    public final void setStorage(final StorageConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.storage = value;
    }

    public final void setSystem(final SystemConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.system = value;
    }
}
