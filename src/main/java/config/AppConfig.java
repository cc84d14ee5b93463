/*
 * Holds app settings in static fields that screens read and tests overwrite directly; the values
 * last only as long as the process.
 */
package config;

/**
 * App-wide settings. The adview columns are copied in by GAR_SplashActivity.loadAdConfig; the
 * others start with values that let every screen work before any config arrives.
 */
public final class AppConfig {
    /**
     * The list skips columns 10, 11, 12 and 17, whose values go into the named fields below
     * instead.
     */
    public static String adviewColumn0, adviewColumn1, adviewColumn2, adviewColumn3, adviewColumn4,
            adviewColumn5, adviewColumn6, adviewColumn7, adviewColumn8, adviewColumn9,
            adviewColumn13, adviewColumn14, adviewColumn15, adviewColumn16, adviewColumn18,
            adviewColumn19, adviewColumn20, adviewColumn21, adviewColumn22, adviewColumn23,
            adviewColumn24, adviewColumn25, adviewColumn26, adviewColumn27, adviewColumn28,
            adviewColumn29, adviewColumn30, adviewColumn31, adviewColumn32, adviewColumn33,
            adviewColumn34, adviewColumn35, adviewColumn36, adviewColumn37, adviewColumn38,
            adviewColumn39, adviewColumn40, adviewColumn41, adviewColumn42, adviewColumn43,
            adviewColumn44, adviewColumn45, adviewColumn46, adviewColumn47, adviewColumn48,
            adviewColumn49;
    /** Column 10: banner placement id. */
    public static String fbBannerId = "";
    /** Column 11: interstitial placement id. */
    public static String fbInterstitialId = "";
    /** Column 12: native ad placement id. */
    public static String fbNativeId = "";
    /** Column 17: "1" live call, "2" prank call, "3" no user, anything else the notice dialog. */
    public static String callMode = "1";
    /** Status of the version check; "000" means this version is no longer served. */
    public static String statusCode = "";
    /**
     * The page that the privacy screens load, an asset bundled with the app.
     */
    public static String privacyUrl = "file:///android_asset/ppandtu.html";
    /** Address the version check posts to. */
    public static String versionUrl = "http://localhost:8080/version";
}
