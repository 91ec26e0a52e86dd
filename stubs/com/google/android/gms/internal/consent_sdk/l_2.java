/* Stand-in for the UMP consent SDK's consent information (obfuscated l_2); only named as a type. */
package com.google.android.gms.internal.consent_sdk;

public class l_2 {
}
