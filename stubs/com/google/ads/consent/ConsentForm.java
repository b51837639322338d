// Stand-in for the Google consent SDK's ConsentForm. Nothing is displayed: load() reports the
// form loaded and show() reports it opened, both within the call; it is never closed.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    public void load() {
        loaded = true;
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onConsentFormOpened();
        } else {
            listener.onConsentFormError("show() was called before load()");
        }
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
