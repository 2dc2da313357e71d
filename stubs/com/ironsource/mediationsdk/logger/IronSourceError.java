// Stand-in for the ironSource SDK (no ad service here): an ad error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
