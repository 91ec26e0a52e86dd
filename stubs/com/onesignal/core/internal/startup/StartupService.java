/* Stand-in for OneSignal's StartupService: its posted step (a) starts every registered startable. */
package com.onesignal.core.internal.startup;

import java.util.ArrayList;
import java.util.List;

public class StartupService {
    public final List<Runnable> startables = new ArrayList<>();

    public static void a(StartupService service) {
        for (Runnable startable : service.startables) {
            startable.run();
        }
    }
}
