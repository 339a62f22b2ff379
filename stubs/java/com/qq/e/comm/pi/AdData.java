/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): the data bound to a loaded
 * native ad (its price).
 */
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
