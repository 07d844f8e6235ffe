// Stand-in for Google's ad SDK (not served here, not rebuilt): the banner size the app names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
