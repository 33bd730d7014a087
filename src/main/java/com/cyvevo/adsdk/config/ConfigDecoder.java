package com.cyvevo.adsdk.config;

/**
 * Decoder of the SDK's hidden configuration strings. Its scheme is not part of this build: the
 * value is handed back as given, still encoded.
 */
public class ConfigDecoder {
    private static final ConfigDecoder INSTANCE = new ConfigDecoder();

    public static ConfigDecoder getInstance() {
        return INSTANCE;
    }

    public String decode(String value) {
        return value;
    }
}
