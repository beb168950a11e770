/*
 * Exposes the ad and consent operations to the AIR runtime as named functions. getFunctions builds
 * a new Admob from the context's activity, so the activity must be set before it is called. Each
 * name maps to a lambda that reads its arguments by position and type. put wraps every lambda so
 * that an exception, such as a missing argument or one of the wrong type, is logged under J4T and
 * the function returns null instead of throwing into the runtime.
 */
package com.nornevan.anetools;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nornevan.anetools.admob.Admob;
import com.nornevan.anetools.euconsent.EUConsent;

import java.util.HashMap;
import java.util.Map;

/** The extension's context: each function runs the Admob or EUConsent method of its name. */
public class NativeContext extends FREContext {
    public EUConsent _euconsent = new EUConsent();
    /**
     * Null until getFunctions runs, and replaced by a new instance on each later call.
     */
    public Admob _admob;

    private interface Call {
        void run(FREObject[] args) throws Exception;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        _admob = new Admob(getActivity(), this);
        Map<String, FREFunction> functions = new HashMap<>();
        put(functions, "InitAdmob", args -> _admob.InitAdmob());
        put(functions, "setChildrenMode", args -> Admob.setChildrenMode(args[0].getAsBool()));
        put(functions, "InitBanner", args -> _admob.InitBanner(args[0].getAsString(), args[1].getAsString(), args[2].getAsString()));
        put(functions, "ShowBanner", args -> _admob.ShowBanner());
        put(functions, "HideBanner", args -> _admob.HideBanner());
        put(functions, "InitFullBanner", args -> _admob.InitFullBanner(args[0].getAsString()));
        put(functions, "ShowFullBanner", args -> _admob.ShowFullBanner());
        put(functions, "InitRewardAD", args -> _admob.InitRewardAD(args[0].getAsString()));
        put(functions, "ShowRewardAD", args -> _admob.ShowRewardAD());
        put(functions, "setEUConsent", args -> EUConsent.setEUConsent(args[0].getAsInt(), args[1].getAsBool()));
        return functions;
    }

    private static void put(Map<String, FREFunction> functions, final String name, final Call call) {
        // Every wrapper returns null, so no function hands a value back to ActionScript.
        functions.put(name, (context, args) -> {
            try {
                call.run(args);
            } catch (Exception e) {
                Log.e("J4T", name + " failed", e);
            }
            return null;
        });
    }
}
