package com.calvevan.brahimi.com;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The lock's service: the launcher starts it while the lock is active, and switching the lock off
 * stops it.
 */
public class LiveService extends Service {
    public static void StopService(Context ctx) {
        ctx.stopService(new Intent(ctx, LiveService.class));
    }

    /**
     * onBind returns null, so the service can be started and stopped but never bound to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
