/*
 * Hands out the given strings in order, one per next() call, then null. first() reads element 0
 * without advancing.
 */
package com.talrilio.forecastapi.cycle;

public class StringCycler {

  private int index = 0;

  private String[] values;


  public StringCycler(String[] values) {
    this.values = values;
  }

  public String next() {
    return values != null && index < values.length ? values[index++] : null;
  }

  public String first() {
    return values != null && values.length > 0 ? values[0] : null;
  }
}
