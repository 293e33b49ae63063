/*
 * Declares a single constant, _all, fixed at zero, in class BR.
 */
package com.velvevia.agent;

public class BR {
  public static final int _all = 0;
}
