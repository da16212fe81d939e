// Stand-in for the B4A runtime's ServiceHelper. The app has no starter work, so the starter counts as ready.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        public static Runnable waitForLayout;

        public static boolean startFromServiceCreate(BA processBA, boolean wait) {
            return true;
        }

        public static boolean onStartCommand(BA processBA) {
            return true;
        }
    }
}
