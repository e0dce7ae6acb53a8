// Stand-in for AppMetrica's activation config, an analytics service that can't be had here: it
// carries the API key and the first-activation-as-update flag.
package com.yandex.metrica;

public class YandexMetricaConfig {
    final String apiKey;
    final boolean firstActivationAsUpdate;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        firstActivationAsUpdate = builder.firstActivationAsUpdate;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Keeps only the key and this flag; AppMetrica's builder takes many more settings.
     */
    public static class Builder {
        private final String apiKey;
        private boolean firstActivationAsUpdate;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder handleFirstActivationAsUpdate(boolean value) {
            firstActivationAsUpdate = value;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
