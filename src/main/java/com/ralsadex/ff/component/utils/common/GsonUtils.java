package com.ralsadex.ff.component.utils.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The shared Gson; newBuilder() starts a builder from its settings, applyDefaults() adds the
 * network defaults (lenient parsing).
 */
public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public Builder newBuilder() {
        return new Builder(gson.newBuilder());
    }

    public static class Builder {
        private final GsonBuilder builder;

        Builder(GsonBuilder builder) {
            this.builder = builder;
        }

        public Builder applyDefaults() {
            builder.setLenient();
            return this;
        }

        public Gson build() {
            return builder.create();
        }
    }
}
