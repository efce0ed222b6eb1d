/*
 * Tracks which AAL5 interface indexes, EoA interface indexes and bridge indexes are taken on one
 * network element, keeping each set as a string of '0' (free) and '1' (taken) characters. Each
 * character position is an offset from a base: bridge offsets start at index 1, and the AAL5 and
 * EoA bases depend on neType (198 and 583 for type 5, 197 and 582 otherwise). The getMinEmpty
 * methods find the first '0', the occupy and release methods flip one character after checking the
 * range and the current state, and the getAndOccupy methods chain a search with an occupy. The
 * strings must be set, through the full constructor or the setters, before any of these methods
 * runs.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMAIndexEntry implements Serializable {

    private int neType;

    private String neName;

    private String aal5AllIndex;

    private String eoaAllIndex;

    private String bridgeAllIndex;

    /**
     * This constructor and the two shorter ones leave all three index strings null, so the
     * getMinEmpty, occupy and release methods throw NullPointerException until the matching setter
     * supplies a string.
     */
    public AMAIndexEntry() {
    }

    public AMAIndexEntry(int neType) {
        this(neType, null);
    }

    public AMAIndexEntry(int neType, String neName) {
        this(neType, neName, null, null, null);
    }

    /**
     * The parameters put bridgeAllIndex before aal5AllIndex and eoaAllIndex, which is not the
     * field order, so callers must pass the bridge string third.
     */
    public AMAIndexEntry(int neType, String neName, String bridgeAllIndex, String aal5AllIndex, String eoaAllIndex) {
        this.neType = neType;
        this.neName = neName;
        this.aal5AllIndex = aal5AllIndex;
        this.eoaAllIndex = eoaAllIndex;
        this.bridgeAllIndex = bridgeAllIndex;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setAal5AllIndex(String aal5AllIndex) {
        this.aal5AllIndex = aal5AllIndex;
    }

    public void setEoaAllIndex(String eoaAllIndex) {
        this.eoaAllIndex = eoaAllIndex;
    }

    public void setBridgeAllIndex(String bridgeAllIndex) {
        this.bridgeAllIndex = bridgeAllIndex;
    }

    public int getNeType() {
        return neType;
    }

    public String getNeName() {
        return neName;
    }

    public String getAal5AllIndex() {
        return aal5AllIndex;
    }

    public String getEoaAllIndex() {
        return eoaAllIndex;
    }

    public String getBridgeAllIndex() {
        return bridgeAllIndex;
    }

    /**
     * The key is neType and neName joined by a tab, one key per element; type 5 with name "n"
     * gives "5\tn".
     */
    public String getKey() {
        return new StringBuffer().append(neType).append("\t").append(neName).toString();
    }

    /**
     * indexOf("0") finds the lowest free offset, and adding the type's base turns it into an
     * interface index; with neType 5 and a string that starts "01", the result is 0 + 198 = 198,
     * and a string with no '0' gives -1.
     */
    public int getMinEmptyAal5IfIndex() {
        return aal5AllIndex.indexOf("0") < 0 ? -1 : aal5AllIndex.indexOf("0") + getStartAal5IfIndex();
    }

    /**
     * Runs the same search on the EoA string; a first '0' at offset 5 gives 5 + 583 = 588 for
     * neType 5 and 587 for any other type.
     */
    public int getMinEmptyEoaIfIndex() {
        return eoaAllIndex.indexOf("0") < 0 ? -1 : eoaAllIndex.indexOf("0") + getStartEoaIfIndex();
    }

    /**
     * Bridge indexes are 1-based and have no type-dependent base, so a first '0' at offset 0 gives
     * bridge index 1.
     */
    public int getMinEmptyBridgeIndex() {
        return bridgeAllIndex.indexOf("0") < 0 ? -1 : bridgeAllIndex.indexOf("0") + 1;
    }

    /**
     * Turns the interface index back into a string offset and accepts only offsets 0 to 383, so
     * for neType 5 only indexes 198 to 581 can succeed; anything outside returns false and changes
     * nothing.
     */
    public boolean occupyAal5IfIndex(int ifIndex) {
        int newIfIndex = ifIndex - getStartAal5IfIndex();
        if (newIfIndex < 0 || newIfIndex >= 384) {
            return false;
        }
        // The string needs at least 384 characters, because with a shorter one an in-range offset
        // throws ArrayIndexOutOfBoundsException.
        char[] cs = aal5AllIndex.toCharArray();
        // Occupying a slot that is already taken returns false, so true means this call made the
        // change; any character other than '1' counts as free here.
        if (cs[newIfIndex] == '1') {
            return false;
        }
        cs[newIfIndex] = '1';
        // Strings are immutable, so the edited char array becomes a new string that replaces the
        // field's value.
        aal5AllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * Works like occupyAal5IfIndex but on the EoA string and base, so for neType 5 the accepted
     * indexes run from 583 to 966.
     */
    public boolean occupyEoaIfIndex(int ifIndex) {
        int newIfIndex = ifIndex - getStartEoaIfIndex();
        if (newIfIndex < 0 || newIfIndex >= 384) {
            return false;
        }
        char[] cs = eoaAllIndex.toCharArray();
        if (cs[newIfIndex] == '1') {
            return false;
        }
        cs[newIfIndex] = '1';
        eoaAllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * Releases only a taken slot: the range rule is the same as for occupy, and a slot that is
     * already '0' returns false, so a double release is reported instead of passing unnoticed.
     */
    public boolean releaseAal5Index(int ifIndex) {
        int newIfIndex = ifIndex - getStartAal5IfIndex();
        if (newIfIndex < 0 || newIfIndex >= 384) {
            return false;
        }
        char[] cs = aal5AllIndex.toCharArray();
        if (cs[newIfIndex] == '0') {
            return false;
        }
        cs[newIfIndex] = '0';
        aal5AllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * Works like releaseAal5Index but on the EoA string, subtracting the EoA base in place of the
     * AAL5 base.
     */
    public boolean releaseEoaIndex(int ifIndex) {
        int newIfIndex = ifIndex - getStartEoaIfIndex();
        if (newIfIndex < 0 || newIfIndex >= 384) {
            return false;
        }
        char[] cs = eoaAllIndex.toCharArray();
        if (cs[newIfIndex] == '0') {
            return false;
        }
        cs[newIfIndex] = '0';
        eoaAllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * Bridge indexes 1 to 384 map to offsets 0 to 383 by subtracting 1, so index 0 or index 385
     * returns false.
     */
    public boolean releaseBridgeIndex(int index) {
        if (index < 1 || index > 384) {
            return false;
        }
        char[] cs = bridgeAllIndex.toCharArray();
        if (cs[index - 1] == '0') {
            return false;
        }
        cs[index - 1] = '0';
        bridgeAllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * The && chain short-circuits: if the AAL5 release fails, neither later release is tried, and
     * if a later one fails the earlier releases stay in effect, so a false result can leave the
     * entry partly changed.
     */
    public boolean releaseIndexes(int aal5Index, int eoaIndex, int bridgeIndex) {
        return releaseAal5Index(aal5Index) && releaseEoaIndex(eoaIndex) && releaseBridgeIndex(bridgeIndex);
    }

    /**
     * Uses the same 1-to-384 range and offset as releaseBridgeIndex, but refuses a slot that is
     * already '1'.
     */
    public boolean occupyBridgeIndex(int index) {
        if (index < 1 || index > 384) {
            return false;
        }
        char[] cs = bridgeAllIndex.toCharArray();
        if (cs[index - 1] == '1') {
            return false;
        }
        cs[index - 1] = '1';
        bridgeAllIndex = String.valueOf(cs);
        cs = null;
        return true;
    }

    /**
     * Occupies the slots in AAL5, EoA, bridge order, with the same short-circuit as
     * releaseIndexes, so a failure part-way leaves the earlier slots taken.
     */
    public boolean occupyIndexs(int aal5Index, int eoaIndex, int bridgeIndex) {
        return occupyAal5IfIndex(aal5Index) && occupyEoaIfIndex(eoaIndex) && occupyBridgeIndex(bridgeIndex);
    }

    /**
     * When no AAL5 slot is free the search returns -1, occupyAal5IfIndex then gets a negative
     * offset (-1 - 198 for type 5) and refuses it, and -1 comes back; otherwise the slot found is
     * marked taken and returned.
     */
    public int getAndOccupyMinEmptyAal5IfIndex() {
        int aal5Index = getMinEmptyAal5IfIndex();
        if (occupyAal5IfIndex(aal5Index)) {
            return aal5Index;
        } else {
            return -1;
        }
    }

    /**
     * Follows the same pattern for EoA: a found index is marked and returned, while -1 from the
     * search fails the range check and comes back as -1.
     */
    public int getAndOccupyMinEmptyEoaIfIndex() {
        int eoaIndex = getMinEmptyEoaIfIndex();
        if (occupyEoaIfIndex(eoaIndex)) {
            return eoaIndex;
        } else {
            return -1;
        }
    }

    /**
     * For bridges, -1 fails the index < 1 check directly, so a full string gives -1 and nothing
     * changes.
     */
    public int getAndOccupyMinEmptyBridgeIndex() {
        int bridgeIndex = getMinEmptyBridgeIndex();
        if (occupyBridgeIndex(bridgeIndex)) {
            return bridgeIndex;
        } else {
            return -1;
        }
    }

    /**
     * Gives the index that the first character of the AAL5 string stands for: neType 5 gets 198
     * and every other value gets 197.
     */
    private int getStartAal5IfIndex() {
        return (neType == 5) ? 198 : 197;
    }

    /**
     * Gives the EoA base, which is 583 for neType 5, one higher than the 582 used for every other
     * type.
     */
    private int getStartEoaIfIndex() {
        return (neType == 5) ? 583 : 582;
    }

    /**
     * Builds a 384-character string with '0' at every offset divisible by 5 and '1' elsewhere,
     * uses it for all three fields, and prints the lowest free indexes before and after occupying
     * them. With neType 5 the first lines show 198, 583 and 1, and once offset 0 is taken in each
     * string the next free offset is 5, giving 203, 588 and 6. The last step occupies 203, so 208
     * is printed.
     */
    public static void main(String[] args) {
        AMAIndexEntry ame = new AMAIndexEntry(5);

        String a = "";
        for (int i = 0; i < 384; i++) {
            if (i % 5 == 0) {
                a = new StringBuffer().append(a).append("0").toString();
            } else {
                a = new StringBuffer().append(a).append("1").toString();
            }
        }
        System.out.println(new StringBuffer().append("String: ").append(a).toString());
        ame.setNeName("10.8.1.170");
        ame.setNeType(5);
        ame.setAal5AllIndex(a);
        ame.setBridgeAllIndex(a);
        ame.setEoaAllIndex(a);

        System.out.println(new StringBuffer().append("getMinEmptyAal5IfIndex: ").append(ame.getMinEmptyAal5IfIndex())
                .toString());
        System.out.println(new StringBuffer().append("getMinEmptyEoaIfIndex: ").append(ame.getMinEmptyEoaIfIndex())
                .toString());
        System.out.println(new StringBuffer().append("getMinEmptyBridgeIndex: ").append(ame.getMinEmptyBridgeIndex())
                .toString());

        ame.occupyAal5IfIndex(ame.getMinEmptyAal5IfIndex());
        ame.occupyEoaIfIndex(ame.getMinEmptyEoaIfIndex());
        ame.occupyBridgeIndex(ame.getMinEmptyBridgeIndex());

        System.out.println(new StringBuffer().append("getMinEmptyAal5IfIndex after being deleted: ").append(
                ame.getMinEmptyAal5IfIndex()).toString());
        System.out.println(new StringBuffer().append("getMinEmptyEoaIfIndex after being deleted: ").append(
                ame.getMinEmptyEoaIfIndex()).toString());
        System.out.println(new StringBuffer().append("getMinEmptyBridgeIndex after being deleted: ").append(
                ame.getMinEmptyBridgeIndex()).toString());

        ame.occupyAal5IfIndex(ame.getMinEmptyAal5IfIndex());
        System.out.println(new StringBuffer().append("getMinEmptyAal5IfIndex after being deleted: ").append(
                ame.getMinEmptyAal5IfIndex()).toString());
    }

    @Override
    public String toString() {
        // Prints all five fields, including the full index strings, so a populated entry prints
        // well over a thousand characters.
        return new StringBuffer().append("Device Type:").append(neType).append("; Device Name:").append(neName).append(
                "; aal5AllIndex:").append(aal5AllIndex).append("; eoaAllIndex:").append(eoaAllIndex).append(
                "; bridgeAllIndex:").append(bridgeAllIndex).toString();
    }

}
