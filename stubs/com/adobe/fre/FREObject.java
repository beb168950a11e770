// Stand-in for the AIR runtime's FREObject: an ActionScript value handed to a function.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) { this.value = value; }
    public static FREObject newObject(Object value) { return new FREObject(value); }
    public String getAsString() throws Exception { return (String) value; }
    public boolean getAsBool() throws Exception { return (Boolean) value; }
    public int getAsInt() throws Exception { return (Integer) value; }
}
