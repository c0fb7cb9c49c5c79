/*
 * Stand-in for MPAndroidChart's Legend (not served); the ui build's and the newest build's names
 * (e.c.b.a.d.e_2, n2.e_2) hold the settings they make.
 */
package com.github.mikephil.charting.components;

public class Legend extends e.c.b.a.d.e_2 {
}
