// Stand-in for the application base class that GameApplication extends.
package a.h;

import android.app.Application;

public class b_2 extends Application {
}
