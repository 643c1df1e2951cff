// Stand-in for MagicIndicator's ArgbEvaluatorHolder: a small replacement written for this app from its
// callers (not from the library's source); only the member the app calls.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    /**
     * Blends two ARGB colours channel by channel: fraction 0 gives startValue, 1 gives endValue.
     */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= (Math.round(start + (end - start) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
