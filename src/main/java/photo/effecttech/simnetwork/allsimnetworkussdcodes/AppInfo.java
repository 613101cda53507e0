/*
 * Holds the app's display name and its store listing link as mutable static strings.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

public class AppInfo {
    public static String appName = "All SIM Network USSD Code";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.simnetwork.allsimnetworkussdcodes";
}
