/*
 * Single-method callback that is handed the updated consent information object.
 */
package app.callback;

import com.google.android.gms.internal.consent_sdk.l_2;

public interface ConsentInfoListener {
    void onConsentInfoUpdated(l_2 consentInfo);
}
