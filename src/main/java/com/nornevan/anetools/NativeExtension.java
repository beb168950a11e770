package com.nornevan.anetools;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/** The extension's initializer: the AIR runtime creates it and asks it for the context. */
public class NativeExtension implements FREExtension {
    @Override
    public FREContext createContext(String contextType) {
        return new NativeContext();
    }
}
