/*
 * Maps a configuration key string to a known feature by hashing the key with ViewUtils.sha256 and
 * comparing the result against the hash stored on each constant, so plain key names never appear
 * in the enum. fromKey returns UNRECOGNIZABLE when the hash is empty or matches no constant. The
 * lookup is a linear scan over values() in declaration order that stops at the first match.
 */
package app.common2;

import app.util.ViewUtils;

import android.text.TextUtils;

public enum FeatureFlag {
    ENABLE_RAW_PROP_FULL("e214573905d30571c95cc1c6c2f687070e8e600898c9427a49df44b71618cc81"),
    ALLOW_NON_ORGANIC_OVERRIDE_PROP("778555daab4a5e0ead751cf45366200c93662d2f4bb7ecf5fe2d774906acc1a5"),
    ENABLE_RAW_DATA_PROP("a9aa41c77f240f438384e281dd01fdb3d9aa7fb2881d4810fa4ba20713fcfd49"),
    USE_HTTP_PROP("baa0d06e00b28b527c5f84f73213da12d420f3d9b858101da6ac49a614b71190"),
    IS_USED_IN_TABOOLA_WIDGET_PROP("8f39a6884c0ce91928ddc7bf9e8b7fcdbfce2a9af2acccd25b0207eb35a5b9bb"),
    MEDIATED_VIA_PROP("df2b722f53e22476ad77d0517b24f14af2489d0ec359b323a4ffc43058403e01"),
    API_PARAMS("c18e6c7f9ce9dedba8a8cbb9e8b245ca0912945611282c140c549f55406a91db"),
    KEEP_DEPENDENCIES_PROP("d52915a2594ff3f5e41445278ebdafa0683df56fb41cdfaab9644ecba67210ef"),
    OVERRIDE_IMAGE_LOAD("bbb39450acad7c6f9972cac101043a8d6ce599b9fe77832310c4e4486c3db62b"),
    FEATURE_FORCE_CLICK_ON_APP("5b0307b74e96de861cd3fe6fb734d5ca914740e9308eaadad505ce654e2c73ad"),
    HOST_NAME("b8c5df6a3342d5f87d7db08263f9549c276b74ad01d70dbf12ff8a5da20d2eb8"),
    SET_GUEH("0f8b6eedac0128b2ed3b5709662b496665f4b94994ea722011bcb05854dba1a1"),
    USE_ONLINE_TEMPLATE("4957751df3ad5a6954cfd868ed8f1e3a13bf2fcd15601b55c807134644e94574"),
    ENABLE_HORIZONTAL_SCROLL_PROP("85026e0729d8bbf1bccc6269f9cf7ab9772b90ad5753ac29b6fa6ea96c9f977a"),
    FORCE_FIXED_HEIGHT("c54085fd0e13cef2be0dd9e7ff389730691f3ead06afa043c61bed1580049d3d"),
    INIT_ACTIONS("0337a08271785f216907d68a5b6da8d8bcb39bd10cec37dd9f84db85cc80509f"),
    UNIFIED_ID("3d9ab0dd2e243c00f37ee0441fd1cb9846dcf74a9c896d37582107c8fe4e4a03"),
    EVENTS_MANAGER_ENABLE("7197a39376918d849008c03c3e5fa205c5399d749f160d2c2c537c229c852cd1"),
    EVENTS_MANAGER_MAX_QUEUE_SIZE("0656ab3f363fc9ff34b6d5253151e7afae74ffceed7c01763d6ef09bdfc6c7e6"),
    HIDE_SCROLLING_BARS("6ce1d5a5c8c86c76fba8e2f91d51e9bc64d236058a1bc5dbeafbffb73bcbd6e0"),
    ALLOW_FILE_ACCESS("bfdc237e067ce80b93351469888bc2d2c8e255d5dc53a5d4505ce086fe01aa7b"),
    /**
     * fromKey returns this constant when no other constant matches.
     */
    UNRECOGNIZABLE("0");

    // Hashed feature key
    public String hash;

    private FeatureFlag(String hash) {
        this.hash = hash;
    }

    // Finds the flag whose stored hash matches the hash of the given key
    public static FeatureFlag fromKey(String keyStr) {
        FeatureFlag featureFlag = UNRECOGNIZABLE;
        // sha256 comes from app.util.ViewUtils, not from the ViewUtils in this package; an empty
        // result skips the scan and leaves UNRECOGNIZABLE.
        String hash = ViewUtils.sha256(keyStr);
        if (!TextUtils.isEmpty(hash)) {
            for (FeatureFlag feature : FeatureFlag.values()) {
                // Both sides are lower-cased, so the letter case of the hex digits does not
                // matter; if two constants shared a hash, the first one declared would win.
                if (feature.hash.toLowerCase().equals(hash.toLowerCase())) {
                    featureFlag = feature;
                    break;
                }
            }
        }
        return featureFlag;
    }
}
