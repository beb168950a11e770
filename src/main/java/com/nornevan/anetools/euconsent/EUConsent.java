package com.nornevan.anetools.euconsent;

/** The user's EU consent, as the AIR app reports it. */
public class EUConsent {
    /** 0 = agreed to personalised ads; any other value = refused or not chosen. */
    public static int _EUConsentStatus = -1;
    public static boolean _isEU = false;

    public static void setEUConsent(int status, boolean isEU) {
        _EUConsentStatus = status;
        _isEU = isEU;
    }
}
