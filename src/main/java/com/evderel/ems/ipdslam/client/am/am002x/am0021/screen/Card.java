/*
 * Value type for a line card identified by an integer index; its label, ordering, equality and
 * hash all derive from that one index, so Cards sort in ascending index order and can serve as map
 * or set keys.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

public class Card implements Comparable {
        private int cardIndex = 1;

        public Card(int cardIndex) {
                this.cardIndex = cardIndex;
        }

        public int getIndex() {
                return this.cardIndex;
        }

        /**
         * Builds the display label by prefixing the index, so index 3 gives "LC3".
         */
        public String toString() {
                StringBuffer sb = new StringBuffer();
                sb.append("LC").append(this.cardIndex);
                return sb.toString();
        }

        public int compareTo(Object obj) {
                if (obj instanceof Card) {
                        int otherCardIndex = ((Card) obj).getIndex();

                        // Compares explicitly instead of subtracting, which could overflow for
                        // indexes far apart; for example, 2 against 5 gives -1.
                        return (this.cardIndex < otherCardIndex) ? -1 : ((this.cardIndex == otherCardIndex) ? 0 : 1);
                } else {
                        // Any non-Card argument, null included since instanceof is false for null,
                        // ends here with an IllegalArgumentException.
                        throw new IllegalArgumentException("Input parameter is not the instance of class com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
                }
        }

        /**
         * Equal when the indexes match, consistent with compareTo; hashCode is derived from the
         * index as well, so hash-based collections treat equal cards as the same.
         */
        public boolean equals(Object obj) {
                if ((obj instanceof Card) && (this.cardIndex == ((Card) obj).getIndex())) {
                        return true;
                } else {
                        return false;
                }
        }

        public int hashCode() {
                return this.cardIndex;
        }
}
