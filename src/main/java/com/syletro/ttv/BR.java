/*
 * Defines a single int constant, _all, fixed at zero.
 */
package com.syletro.ttv;

public class BR {
    public static final int _all = 0;
}
