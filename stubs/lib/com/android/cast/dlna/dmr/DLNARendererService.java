// Stand-in for com.android.cast.dlna.dmr.DLNARendererService (DLNA renderer, not on Maven Central): the cast receiver service.
package com.android.cast.dlna.dmr;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DLNARendererService extends Service {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void start(Context context) {
            context.startService(new Intent(context, DLNARendererService.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
