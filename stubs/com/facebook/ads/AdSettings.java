// Stand-in for the Facebook Audience Network SDK (no ad service here): its settings; test devices are not served here.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void addTestDevices(Collection<String> testDeviceIds) {}
}
