/* Stand-in for obfuscated consent_sdk.v_2: an event dispatcher whose queue (b) takes prepared tasks (PayloadDispatchRunnable kind 17). */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ConcurrentLinkedDeque;

import sb.Task;

public class v_2 {
    public final ConcurrentLinkedDeque<Task> b = new ConcurrentLinkedDeque<>();
}
