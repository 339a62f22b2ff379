/*
 * Holds an error code and message fixed at construction; the no-argument constructor leaves code 0
 * and message null.
 */
package com.qq.e.comm.util;

/**
 * 错误信息对象
 */
public class AdError {
  private int o0Ooo000;
  private String ooOo00oo;

  public AdError() {}

  public AdError(int o0Ooo000, String ooOo00oo) {
    this.o0Ooo000 = o0Ooo000;
    this.ooOo00oo = ooOo00oo;
  }

  /**
   * 错误码
   *
   * @return 错误码
   */
  public int getErrorCode() {
    return this.o0Ooo000;
  }

  /**
   * 错误信息
   *
   * @return 错误信息
   */
  public String getErrorMsg() {
    return this.ooOo00oo;
  }
}
