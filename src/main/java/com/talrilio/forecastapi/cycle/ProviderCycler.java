/*
 * Steps through the provider kinds, starting from a preferred id. It hands out the other kinds'
 * ids as strings until every kind has been offered, then returns null.
 */
package com.talrilio.forecastapi.cycle;

public class ProviderCycler {

  private int index = 0;

  private ProviderKind current;

  public ProviderCycler(int firstPreferred) {
    current = ProviderKind.fromId(firstPreferred);
    // The preferred kind counts as already used, so next() can return just one more id: starting
    // from 4 (IBM), it returns "1", then null.
    index++;
  }

  public enum ProviderKind {
    IBM("ibm", 4), FORECASTIO("forecastio", 1);

    private static ProviderKind[] allValues = values();
    private String apiName;
    private int id;

    ProviderKind(String apiName, int id) {
      this.apiName = apiName;
      this.id = id;
    }

    public static ProviderKind fromId(int id) {
      for(int i = 0 ; i < allValues.length; i++) {
        if(allValues[i].id == id) {
          return allValues[i];
        }
      }
      // An id that matches no kind falls back to IBM.
      return IBM;
    }

    public ProviderKind next() {
      return allValues[(ordinal() + 1) % allValues.length];
    }
  }

  public String next() {

    if (index >= ProviderKind.allValues.length) {
      return null;
    } else {

      index++;

      current = current.next();

      return String.valueOf(current.id);
    }

  }

  /**
   * first() moves current back to IBM and returns "4", but leaves index unchanged.
   */
  public String first() {
    current = ProviderKind.allValues[0];
    return String.valueOf(current.id);
  }

}
