// Stand-in for the Facebook Audience Network SDK (no ad service here): an ad error.
package com.facebook.ads;

public class AdError {}
