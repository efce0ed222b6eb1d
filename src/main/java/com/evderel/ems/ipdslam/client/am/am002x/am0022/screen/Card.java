/*
 * Wraps a card index as a value that is ordered, compared and hashed by that index alone, and
 * printed as "LC" followed by the index (index 3 prints "LC3").
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

public class Card
    implements Comparable {
  private int cardIndex = 1;

  public Card(int cardIndex) {
    this.cardIndex = cardIndex;
  }

  public int getIndex() {
    return cardIndex;
  }

  public String toString() {
    return "LC" + cardIndex;
  }

  /**
   * Orders cards by ascending index. Any argument that is not a Card, null included, fails the
   * instanceof test and throws IllegalArgumentException.
   */
  public int compareTo(Object o) {
    if (o instanceof Card) {
      int anotherCardIndex = ( (Card) o).getIndex();
      return (this.cardIndex < anotherCardIndex ? -1 :
              (this.cardIndex == anotherCardIndex ? 0 : 1));
    }
    else {
      throw new IllegalArgumentException(
          "Input parameter is not the instance of class com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
    }
  }

  /**
   * Equal exactly when compareTo returns 0; hashCode is derived from the index to match.
   */
  public boolean equals(Object o) {
    return (o instanceof Card) && (cardIndex == ( (Card) o).getIndex());
  }

  public int hashCode() {
    return cardIndex;
  }
}
