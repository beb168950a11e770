// Stand-in for the AIR runtime's FREExtension: the class the runtime creates when the app loads the extension.
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String contextType);
}
