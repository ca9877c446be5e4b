// Stand-in for the Mofeng ad-control platform. Login only logs; the native-ad mode is 0 (the game
// loads its own native ads) unless a test's own call to set gives another mode and interval.
package b.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class d_2 {
    private static int mode;
    private static int intervalSeconds;

    public static void a(Activity activity, Context context, String appId, String channelId) {
        Log.i("Mofeng", "login " + appId + " " + channelId);
    }

    public static int a() {
        return mode;
    }

    public static int c() {
        return intervalSeconds;
    }

    public static void set(int nativeMode, int seconds) {
        mode = nativeMode;
        intervalSeconds = seconds;
    }
}
