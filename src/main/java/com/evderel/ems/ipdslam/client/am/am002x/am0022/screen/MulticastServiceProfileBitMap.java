/*
 * Decodes a channel bitmap held in a Java string into the numbers of the channels whose bits are
 * set. Each method walks a fixed number of chars from the start of the string and tests each
 * char's bits from most to least significant. Channels are numbered from 1 upward, so the numbers
 * come out in ascending order. BitMaptoChannel reads 16 bits from each of 50 chars, and
 * BitMaptoChannel0 reads the low 8 bits of each of 100 chars; both cover channels 1 to 800 and
 * return a comma-separated string. BitMaptoChannel1 decodes like BitMaptoChannel0 but returns a
 * Vector of number strings, and with no state kept the static methods can be called in any order.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.util.Vector;

public class MulticastServiceProfileBitMap
{

    public MulticastServiceProfileBitMap()
    {
    }
    /**
     * Converts a bitmap string (16 bits per char, 50 chars) into a
     * comma-separated list of channel numbers.
     *
     * @param in_bitString
     * @return string
     */
    public static String BitMaptoChannel(String in_bitString)
    {
        // Grows by concatenation and stays empty when no tested bit is set, so an all-zero bitmap
        // gives an empty result.
        String retvalue1 = "";
        int t = 0;
        int m = 50;
        char[] out = new char[m];
        int b1;
        int b2;
        int b3;
        int b4;
        int b5;
        int b6;
        int b7;
        int b8;
        int b9;
        int b10;
        int b11;
        int b12;
        int b13;
        int b14;
        int b15;
        int b16;

        // Null input throws NullPointerException here. The string must hold at least 50 chars or
        // the loop fails with ArrayIndexOutOfBoundsException, and chars past index 49 are ignored.
        char[] charArray = in_bitString.toCharArray();

        // Char i covers channels i*16+1 through i*16+16; for example, i = 2 covers channels 33 to
        // 48.
        for (int i=0;i<m;i++)
        {
            // Masking keeps one bit, and dividing by that bit's own value brings it down to 0 or
            // 1. 0x8000 is the top bit and maps to the lowest channel of this char. Example: char
            // 1 equal to 0x8001 sets the top and bottom bits, giving channels 17 and 32.
            b1 = (0x8000 & charArray[i]);
            b1 = (b1 / 32768);
            if ( b1 == 1 )
            {
                retvalue1 = retvalue1 + (1+i*16) + ",";
            }

            b2 = (0x4000 & charArray[i]);
            b2 = (b2 / 16384);
            if ( b2 == 1 )
            {
                retvalue1 = retvalue1 + (2+i*16) + ",";
            }

            b3 = (0x2000 & charArray[i]);
            b3 = (b3 / 8192);
            if ( b3 == 1 )
            {
                retvalue1 = retvalue1 + (3+i*16) + ",";
            }

            b4 = (0x1000 & charArray[i]);
            b4 = (b4 / 4096);
            if ( b4 == 1 )
            {
            retvalue1 = retvalue1 + (4+i*16) + ",";
            }
            b5 = (0x800 & charArray[i]);
            b5 = (b5 / 2048);
            if ( b5 == 1 )
            {
                retvalue1 = retvalue1 + (5+i*16) + ",";
            }

            b6 = (0x400 & charArray[i]);
            b6 = (b6 / 1024);
            if ( b6 == 1 )
            {
                retvalue1 = retvalue1 + (6+i*16) + ",";
            }

            b7 = (0x200 & charArray[i]);
            b7 = (b7 / 512);
            if ( b7 == 1 )
            {
                retvalue1 = retvalue1 + (7+i*16) + ",";
            }

            b8 = (0x100 & charArray[i]);
            b8 = (b8 / 256);
            if ( b8 == 1 )
            {
                retvalue1 = retvalue1 + (8+i*16) + ",";
            }

            b9 = (0x80 & charArray[i]);
            b9 = (b9 / 128);
            if ( b9 == 1 )
            {
                retvalue1 = retvalue1 + (9+i*16) + ",";
            }

            b10 = (0x40 & charArray[i]);
            b10 = (b10 / 64);
            if ( b10 == 1 )
            {
                retvalue1 = retvalue1 + (10+i*16) + ",";
            }

            b11 = (0x20 & charArray[i]);
            b11 = (b11 / 32);
            if ( b11 == 1 )
            {
                retvalue1 = retvalue1 + (11+i*16) + ",";
            }

            b12 = (0x10 & charArray[i]);
            b12 = (b12 / 16);
            if ( b12 == 1 )
            {
                retvalue1 = retvalue1 + (12+i*16) + ",";
            }

            b13 = (0x8 & charArray[i]);
            b13 = (b13 / 8);
            if ( b13 == 1 )
            {
                retvalue1 = retvalue1 + (13+i*16) + ",";
            }

            b14 = (0x4 & charArray[i]);
            b14 = (b14 / 4);
            if ( b14 == 1 )
            {
                retvalue1 = retvalue1 + (14+i*16) + ",";
            }

            b15 = (0x2 & charArray[i]);
            b15 = (b15 / 2);
            if ( b15 == 1 )
            {
                retvalue1 = retvalue1 + (15+i*16) + ",";
            }

            b16 = (0x1 & charArray[i]);
            b16 = (b16 / 1);
            if ( b16 == 1 )
            {
                retvalue1 = retvalue1 + (16+i*16) + ",";
            }


        }
       // Drops the trailing comma left by the last append. Any non-empty result has at least a
       // digit and a comma, so this test only skips the empty case; for example, "1,17," becomes
       // "1,17".
       if( retvalue1.length() > 1)
        {
            retvalue1 = retvalue1.substring(0,retvalue1.length()-1);
        }
        return retvalue1;
    }

       /**
        * Converts a bitmap string (8 bits per char, 100 chars) into a
        * comma-separated list of channel numbers.
        */
       public static String BitMaptoChannel0(String in_bitString)
       {
           // Accumulates the same way as BitMaptoChannel, and stays empty when no bit is set.
           String retvalue1 = "";
           int t = 0;
           int m = 100;
           char[] out = new char[m];
           int b1;
           int b2;
           int b3;
           int b4;
           int b5;
           int b6;
           int b7;
           int b8;

           // Needs at least 100 chars. Only bits 0x80 down to 0x01 of each char are read, so any
           // higher bits in a char have no effect.
           char[] charArray = in_bitString.toCharArray();

           // Char i covers channels i*8+1 through i*8+8; for example, char 0 equal to 0x81 yields
           // "1,8".
           for (int i=0;i<m;i++)
           {
               b1 = (0x80 & charArray[i]);
               b1 = (b1 / 128);
               if ( b1 == 1 )
               {
                   retvalue1 = retvalue1 + (1+i*8) + ",";
               }

               b2 = (0x40 & charArray[i]);
               b2 = (b2 / 64);
               if ( b2 == 1 )
               {
                   retvalue1 = retvalue1 + (2+i*8) + ",";
               }

               b3 = (0x20 & charArray[i]);
               b3 = (b3 / 32);
               if ( b3 == 1 )
               {
                   retvalue1 = retvalue1 + (3+i*8) + ",";
               }

               b4 = (0x10 & charArray[i]);
               b4 = (b4 / 16);
               if ( b4 == 1 )
               {
               retvalue1 = retvalue1 + (4+i*8) + ",";
               }
               b5 = (0x08 & charArray[i]);
               b5 = (b5 / 8);
               if ( b5 == 1 )
               {
                   retvalue1 = retvalue1 + (5+i*8) + ",";
               }

               b6 = (0x04 & charArray[i]);
               b6 = (b6 / 4);
               if ( b6 == 1 )
               {
                   retvalue1 = retvalue1 + (6+i*8) + ",";
               }

               b7 = (0x02 & charArray[i]);
               b7 = (b7 / 2);
               if ( b7 == 1 )
               {
                   retvalue1 = retvalue1 + (7+i*8) + ",";
               }

               b8 = (0x01 & charArray[i]);
               b8 = (b8 / 1);
               if ( b8 == 1 )
               {
                   retvalue1 = retvalue1 + (8+i*8) + ",";
               }
           }
          // Strips the trailing comma exactly as in BitMaptoChannel.
          if( retvalue1.length() > 1)
           {
               retvalue1 = retvalue1.substring(0,retvalue1.length()-1);
           }

           return retvalue1;
       }

       /**
        * Converts a bitmap string (8 bits per char, 100 chars) into a
        * vector of channel number strings.
        */
       public static java.util.Vector BitMaptoChannel1(String in_bitString)
       {
           // Holds one element per set bit, each the channel number as a decimal string. It is
           // returned empty, not null, when no bit is set, and there are no separators to trim.
           java.util.Vector retvalue2 = new java.util.Vector();
           int t = 0;
           int m = 100;
           char[] out = new char[m];
           int b1;
           int b2;
           int b3;
           int b4;
           int b5;
           int b6;
           int b7;
           int b8;

           // Same 100-char precondition and bit order as BitMaptoChannel0; for example, char 3
           // equal to 0x40 adds "26".
           char[] charArray = in_bitString.toCharArray();

           for (int i=0;i<m;i++)
           {
               b1 = (0x80 & charArray[i]);
               b1 = (b1 / 128);
               if ( b1 == 1 )
               {
                   retvalue2.add(""+ (1+i*8));
               }

               b2 = (0x40 & charArray[i]);
               b2 = (b2 / 64);
               if ( b2 == 1 )
               {
                   retvalue2.add(""+ (2+i*8));
               }

               b3 = (0x20 & charArray[i]);
               b3 = (b3 / 32);
               if ( b3 == 1 )
               {
                   retvalue2.add(""+ (3+i*8));
               }

               b4 = (0x10 & charArray[i]);
               b4 = (b4 / 16);
               if ( b4 == 1 )
               {
                   retvalue2.add(""+ (4+i*8));
               }
               b5 = (0x08 & charArray[i]);
               b5 = (b5 / 8);
               if ( b5 == 1 )
               {
                   retvalue2.add(""+ (5+i*8));
               }

               b6 = (0x04 & charArray[i]);
               b6 = (b6 / 4);
               if ( b6 == 1 )
               {
                   retvalue2.add(""+ (6+i*8));
               }

               b7 = (0x02 & charArray[i]);
               b7 = (b7 / 2);
               if ( b7 == 1 )
               {
                   retvalue2.add(""+ (7+i*8));
               }

               b8 = (0x01 & charArray[i]);
               b8 = (b8 / 1);
               if ( b8 == 1 )
               {
                   retvalue2.add(""+ (8+i*8));
               }
           }


           return retvalue2;
       }

    public static void main(String args[])
    {
    }
}
