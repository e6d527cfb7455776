// Stand-in for Google's ads consent SDK, which is not served here: a plain dialog with the options
// that the builder asked for and the privacy policy's address.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Shows a plain AlertDialog with only the options set on the Builder, in place of the SDK's web
 * consent form.
 */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * Fetches nothing: it reports the form as loaded on the next main-looper turn, whereas the SDK
     * downloads its form.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.listener.onConsentFormClosed(which == DialogInterface.BUTTON_POSITIVE ? ConsentStatus.PERSONALIZED
                        : which == DialogInterface.BUTTON_NEGATIVE ? ConsentStatus.NON_PERSONALIZED
                        : ConsentStatus.UNKNOWN, which == DialogInterface.BUTTON_NEUTRAL);
            }
        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("How may this app show ads? Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized", close);
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized", close);
        }
        if (builder.adFree) {
            dialog.setNeutralButton("Ad-free", close);
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized, adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
