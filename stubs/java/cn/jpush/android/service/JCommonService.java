// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK binds to in the app's process. The stand-in keeps no connection, so
 * it offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
