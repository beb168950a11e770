/*
 * Runs as a Robolectric test that plays the AIR host. It builds an activity, hands it to a context
 * from the extension, fetches the function map and calls each ad function in the order an app
 * would, initialising each ad before showing it. Every call wraps its strings as FREObjects and
 * then drains the main looper, so callbacks posted there, such as ad loads, finish before the next
 * call.
 */
package com.nornevan.anetools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** Does the AIR runtime's part: starts the extension and calls its functions as an AIR app would. */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    private final FREContext context = new NativeExtension().createContext("");
    private Map<String, FREFunction> functions;

    private void call(String name, String... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = FREObject.newObject(args[i]);
        }
        System.out.println("> " + name);
        functions.get(name).call(context, objects);
        // Without this drain, a Show call could run before the load posted by its Init call had
        // completed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.setActivity(activity);
        functions = context.getFunctions();
        call("InitAdmob");
        call("InitBanner", "", "", "BOTTOM");
        call("ShowBanner");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is the first child of the last view in the content frame, the overlay that is
        // present once getFunctions has run.
        System.out.println("banner shown: " + ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0).isShown());
        call("InitFullBanner", "");
        call("ShowFullBanner");
        call("InitRewardAD", "");
        call("ShowRewardAD");
    }
}
