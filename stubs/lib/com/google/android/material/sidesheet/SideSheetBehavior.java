// Stand-in for com.google.android.material:material SideSheetBehavior (only the state of the sheet).
package com.google.android.material.sidesheet;

/** The behaviour of a side sheet: the state it is in. */
public class SideSheetBehavior {

  private int state;

  public void setState(int state) {
    this.state = state;
  }

  public int getState() {
    return state;
  }
}
