// Stand-in for the AIR runtime's FREContext: holds the app's activity; status events are logged (tag FREContext).
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public abstract class FREContext {
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();
    public Activity getActivity() { return activity; }
    /** Stand-in only: the host's part hands the context its activity. */
    public void setActivity(Activity activity) { this.activity = activity; }
    public void dispatchStatusEventAsync(String code, String level) { Log.i("FREContext", code + " " + level); }
}
