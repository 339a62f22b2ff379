/*
 * Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk, not served here): the callback that
 * receives the black box token.
 */
package cn.tongdun.mobrisk;

public interface TDRiskCallback {

    void onEvent(String blackBox);
}
