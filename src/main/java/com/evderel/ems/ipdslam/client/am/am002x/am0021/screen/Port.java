/*
 * Wraps a port number, optionally with a card number, and orders, compares and hashes ports by the
 * port number alone, so they can be sorted or kept in hash-based collections.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

public class Port implements Comparable {
  /**
   * Defaults to 1 and is stored, but toString, compareTo, equals and hashCode all ignore it, so
   * ports on different cards with the same index are equal.
   */
  private int cardIndex = 1;
  private int portIndex = 1;

  public Port(int portIndex) {
    this.portIndex = portIndex;
  }

  public Port(int cardIndex, int portIndex) {
    this.cardIndex = cardIndex;
    this.portIndex = portIndex;
  }

  public int getIndex() {
    return portIndex;
  }

  public String toString() {
    return "Port " + portIndex;
  }

  public int compareTo(Object obj) {
    if (obj instanceof Port) {
      int index = ( (Port) obj).getIndex();
      // Example: port 2 against port 5 gives -1, against port 2 gives 0, against port 1 gives 1.
      return portIndex < index ? -1 : portIndex == index ? 0 : 1;
    }
    else {
      // Any argument that is not a Port, including null, is rejected instead of compared.
      throw new IllegalArgumentException("Input parameter is not the instance of class com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
    }

  }

  /**
   * hashCode uses portIndex only, consistent with equals.
   */
  public boolean equals(Object obj) {
    if ( (obj instanceof Port) && (portIndex == ( (Port) obj).getIndex())){
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return portIndex;
  }

}
