/*
 * Turns a bitmap string, whose chars carry channel flags, into the numbers of the set channels,
 * either as one comma-separated string or as a Vector of number strings. BitMaptoChannel reads 16
 * bits from each of the first 50 chars; BitMaptoChannel0 and BitMaptoChannel1 read only the low 8
 * bits from each of the first 100 chars, so each covers channels 1 to 800. Bits are scanned from
 * most to least significant and chars from first to last, so numbers come out in ascending order.
 * The methods are static and share no state, so no instance is needed to use them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.util.Vector;

/**
 * Decodes channel bitmaps into channel numbers; the highest bit of each
 * char stands for the lowest channel number of that char.
 */
public class MulticastServiceProfileBitMap {
    public MulticastServiceProfileBitMap() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads exactly 50 chars, so strBitMap must hold at least 50 or an
     * ArrayIndexOutOfBoundsException escapes; null throws NullPointerException, and chars past the
     * 50th are ignored. A channel number is the bit rank (1 for 0x8000 down to 16 for 0x0001) plus
     * 16 times the char index, e.g. 0x8001 at index 1 gives "17,32". An all-clear map returns an
     * empty string.
     */
    public static String BitMaptoChannel(String strBitMap) {
        String strChannel = "";
        int nCnt = 50;
        int nIndex = 0;

        char[] cNums = new char[nCnt];
        char[] cHex = strBitMap.toCharArray();

        for (int i = 0; i < nCnt; i++) // 16 channel bits per char
        {
            char nTemp = cHex[i];
            // Masking and then dividing by the same mask gives 1 exactly when that bit is set and
            // 0 otherwise.
            if ((nTemp & 32768) / 32768 == 1) {
                strChannel = strChannel + (1 + i * 16) + ",";
            }
            if ((nTemp & 16384) / 16384 == 1) {
                strChannel = strChannel + (2 + i * 16) + ",";
            }
            if ((nTemp & 8192) / 8192 == 1) {
                strChannel = strChannel + (3 + i * 16) + ",";
            }
            if ((nTemp & 4096) / 4096 == 1) {
                strChannel = strChannel + (4 + i * 16) + ",";
            }
            if ((nTemp & 2048) / 2048 == 1) {
                strChannel = strChannel + (5 + i * 16) + ",";
            }
            if ((nTemp & 1024) / 1024 == 1) {
                strChannel = strChannel + (6 + i * 16) + ",";
            }
            if ((nTemp & 512) / 512 == 1) {
                strChannel = strChannel + (7 + i * 16) + ",";
            }
            if ((nTemp & 256) / 256 == 1) {
                strChannel = strChannel + (8 + i * 16) + ",";
            }
            if ((nTemp & 128) / 128 == 1) {
                strChannel = strChannel + (9 + i * 16) + ",";
            }
            if ((nTemp & 64) / 64 == 1) {
                strChannel = strChannel + (10 + i * 16) + ",";
            }
            if ((nTemp & 32) / 32 == 1) {
                strChannel = strChannel + (11 + i * 16) + ",";
            }
            if ((nTemp & 16) / 16 == 1) {
                strChannel = strChannel + (12 + i * 16) + ",";
            }
            if ((nTemp & 8) / 8 == 1) {
                strChannel = strChannel + (13 + i * 16) + ",";
            }
            if ((nTemp & 4) / 4 == 1) {
                strChannel = strChannel + (14 + i * 16) + ",";
            }
            if ((nTemp & 2) / 2 == 1) {
                strChannel = strChannel + (15 + i * 16) + ",";
            }
            if ((nTemp & 1) / 1 == 1) {
                strChannel = strChannel + (16 + i * 16) + ",";
            }

        }

        // Every appended number is followed by a comma, so any non-empty result has at least two
        // chars; this strips only the final comma and leaves an empty result unchanged.
        if (strChannel.length() > 1) {
            strChannel = strChannel.substring(0, strChannel.length() - 1);
        }

        return strChannel;
    }

    /**
     * Same scan as BitMaptoChannel, but over 100 chars at 8 bits each, so the string must hold at
     * least 100 chars; bits above the low byte of a char are never tested. A channel is the bit
     * rank (1 for 0x80 to 8 for 0x01) plus 8 times the char index, e.g. a char 0x81 at index 2
     * yields "17,24".
     */
    public static String BitMaptoChannel0(String strBitMap) {
        String strChannel = "";
        int nCnt = 100;
        int nIndex = 0;
        char[] cNums = new char[nCnt];
        char[] cHex = strBitMap.toCharArray();
        for (int i = 0; i < nCnt; i++) // 8 channel bits per char
        {
            char nTemp = cHex[i];
            if ((nTemp & 128) / 128 == 1) {
                strChannel = strChannel + (1 + i * 8) + ",";
            }
            if ((nTemp & 64) / 64 == 1) {
                strChannel = strChannel + (2 + i * 8) + ",";
            }
            if ((nTemp & 32) / 32 == 1) {
                strChannel = strChannel + (3 + i * 8) + ",";
            }
            if ((nTemp & 16) / 16 == 1) {
                strChannel = strChannel + (4 + i * 8) + ",";
            }
            if ((nTemp & 8) / 8 == 1) {
                strChannel = strChannel + (5 + i * 8) + ",";
            }
            if ((nTemp & 4) / 4 == 1) {
                strChannel = strChannel + (6 + i * 8) + ",";
            }
            if ((nTemp & 2) / 2 == 1) {
                strChannel = strChannel + (7 + i * 8) + ",";
            }
            if ((nTemp & 1) / 1 == 1) {
                strChannel = strChannel + (8 + i * 8) + ",";
            }
        }
        if (strChannel.length() > 1) {
            strChannel = strChannel.substring(0, strChannel.length() - 1);
        }
        return strChannel;
    }

    /**
     * Decodes like BitMaptoChannel0, with the same 100-char minimum, but adds each channel number
     * as its own String element instead of joining them, so no comma trimming is needed and an
     * all-clear map gives an empty Vector.
     */
    public static Vector BitMaptoChannel1(String strBitMap) {
        Vector vResult=new Vector();
        String strChannel = "";
        int nCnt = 100;
        int nIndex = 0;
        char[] cNums = new char[nCnt];
        char[] cHex = strBitMap.toCharArray();
        for (int i = 0; i < nCnt; i++) // 8 channel bits per char
        {
            char nTemp = cHex[i];
            if ((nTemp & 128) / 128 == 1) {
                strChannel = "" + (1 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 64) / 64 == 1) {
                strChannel = "" + (2 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 32) / 32 == 1) {
                strChannel = "" + (3 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 16) / 16 == 1) {
                strChannel = "" + (4 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 8) / 8 == 1) {
                strChannel = "" + (5 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 4) / 4 == 1) {
                strChannel = "" + (6 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 2) / 2 == 1) {
                strChannel = "" + (7 + i * 8);
                vResult.add(strChannel);
            }
            if ((nTemp & 1) / 1 == 1) {
                strChannel = "" + (8 + i * 8);
                vResult.add(strChannel);
            }
        }
        return vResult;
    }

    public static void main(String[] args) {

    }

    private void jbInit() throws Exception {
    }
}
