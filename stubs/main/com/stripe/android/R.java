/*
 * Stand-in for the resource class of the Stripe Android SDK (com.stripe.android.R), which is not
 * on the class path. Only the id the app reads through it is declared, with the app's own value,
 * so a lookup through it finds the app's view.
 */
package com.stripe.android;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int layout = com.garlero.riseliving.R.id.layout;
  }
}
