// Stand-in for the IDE's log bridge (adrt.ADRTLogCatReader), which sends the app's log to the IDE
// that built it. That IDE is not here and no registry serves the class, so this does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static void onContext(Context context, String ide) {
	}
}
