/* Stand-in for MPAndroidChart's Transformer (not served): nothing is drawn, so nothing to transform. */
package com.github.mikephil.charting.utils;

public class Transformer {
}
