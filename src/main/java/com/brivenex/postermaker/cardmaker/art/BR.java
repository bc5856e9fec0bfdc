/*
 * Fixed integer ids for four bindable names; the data-binding mapper maps each back to its name.
 */
package com.brivenex.postermaker.cardmaker.art;

public class BR {
  public static final int _all = 0;

  public static final int viewModels = 1;

  public static final int viewmodel = 2;

  public static final int viewmodel1 = 3;
}
