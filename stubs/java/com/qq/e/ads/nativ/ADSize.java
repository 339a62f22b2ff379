/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): the size asked for an ad.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
