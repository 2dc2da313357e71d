// Stand-in for the ironSource SDK (no ad service here): the listener of the interstitial.
package com.ironsource.c.f;

import com.ironsource.c.d.b;

public interface j {
    void RA();
    void RB();
    void RC();
    void a(b error);
    void b(b error);
    void RD();
    void RE();
}
