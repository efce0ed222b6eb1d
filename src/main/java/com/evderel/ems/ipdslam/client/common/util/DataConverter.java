package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpVar;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Static helpers that convert between strings, SNMP index OIDs, hex and binary digit strings, and
 * bitmaps of ports, VLANs and trap severities.
 */
public final class DataConverter
{
    /**
     * Each byte of the ISO8859-1 form becomes one ".n" arc, e.g. "AB" gives ".65.66". Java bytes
     * are signed, so characters above 0x7F give negative numbers. An empty string gives "".
     */
    public final static String convertStringIndexToOid(String stringIndex) throws UnsupportedEncodingException
    {
        String oid = "";

        byte bArray[] = stringIndex.getBytes("ISO8859-1");
        for(int i =0; i < bArray.length; i++)
        {
            oid = oid + "." + bArray[i];
        }

        return oid;
    }

    /**
     * Expands each hex digit to four binary digits, e.g. "0x1F" gives "00011111". It returns null
     * for null input or any non-hex character, "" for empty input, and "" for a bare "0x".
     */
    public final static String hexToBin( String hex )
    {
        if ( hex == null )
            return null;

        if ( hex.length() == 0 )
            return "";

        int hexLen = hex.length();
        // The prefix is stripped before validation so that the 'x' is not rejected as a digit.
        if ( hex.startsWith("0x") || hex.startsWith("0X"))
        {
            // strip 0x
            hex = hex.substring( 2 );
            hexLen -=2;
        }

        for (int idx=0; idx<hexLen; idx++)
        {
            char ch = hex.charAt( idx );
            if ( (ch >= '0' && ch <= '9') ||
                 (ch >= 'a' && ch <= 'f') ||
                 (ch >= 'A' && ch <= 'F'))
            {
                continue;
            }
            else
            {
                System.err.println("Invalid Hex String: " + hex);
                return null;
            }
        }

        // Every character has already been checked as an ASCII hex digit, so each byte value
        // equals its character code.
        byte[] bytes = hex.getBytes();
        int length = bytes.length;

        String[] nibbles = {"0000", "0001", "0010", "0011",
                            "0100", "0101", "0110", "0111",
                            "1000", "1001", "1010", "1011",
                            "1100", "1101", "1110", "1111"};

        StringBuffer sb = new StringBuffer();

        int flag = -1;
        for (int idx = 0; idx < length; idx++)
        {
            if ((bytes[idx] >= '0') && (bytes[idx] <= '9'))
            {
                sb.append(nibbles[(int)bytes[idx] - (int)'0']);
            }
            else if ((bytes[idx] >= 'a') && (bytes[idx] <= 'f'))
            {
                sb.append(nibbles[(int)bytes[idx] - (int)'a' + 10]);
            }
            else if ((bytes[idx] >= 'A') && (bytes[idx] <= 'F'))
            {
                sb.append(nibbles[(int)bytes[idx] - (int)'A' + 10]);
            }
        }

        return sb.toString();
    }

    /**
     * Packs binary digits into uppercase hex, right-padding with zeros to a whole nibble. For
     * example "101" becomes "1010", giving "A", and "11111" becomes "F8". It returns null for null
     * or non-binary input and "" for empty input.
     */
    public final static String binToHex( String bin )
    {
        StringBuffer buff = null;

        if ( bin != null )
        {
            int len = bin.length();
            if ( len == 0 )
                return "";

            if ( !( bin.startsWith("0") || bin.startsWith("1") ) )
            {
                System.err.println("Internal Error: Invalid binary string: " + bin);
                return null;
            }

            for (int idx=0; idx<len; idx++)
            {
                if ( bin.charAt( idx ) < '0' || bin.charAt( idx ) > '1' )
                {
                    System.err.println("Internal Error: Invalid binary string: " + bin);
                    return null;
                }
            }

            StringBuffer sb = new StringBuffer();
            sb.append( bin );
            buff = new StringBuffer();

            // pad with trailing zeros to a whole number of nibbles
            if ( len % 4 != 0 )
            {
                int bits = 4 - len % 4;
                for(int idx=0; idx<bits; idx++)
                {
                    sb.append("0");
                }
                len = sb.length();
            }

            // nibble collects the bits of the current nibble (0..15). bi doubles with every bit and reaches
            // 0x10 after four bits, which marks a complete nibble.
            byte nibble = 0;
            byte bi = 1;

            for (int idx=0; idx<len; idx++)
            {
                nibble <<= 1;
                if ( sb.charAt( idx ) == '1' )
                {
                    nibble |= 1;
                }
                bi <<= 1;

                if ( bi == 0x10 )
                {

                    // 0..9 map to '0'..'9' and 10..15 map to 'A'..'F'.
                    if (( nibble >= 0) && (nibble <= 9))
                        nibble += '0';
                    else
                        nibble += 'A' - 10;

                    buff.append( (char) nibble);
                    nibble = 0;
                    bi = 1;
                }
            }
        }

        return buff == null ? null : buff.toString() ;
    }

    /**
     * To get the bitset position of a vlan.
     *
     * @param var  The variable to be parsed.
     *
     * @return     a int as bitset position.
     */
    public final static int getBitSetPosition( SnmpVar var )
    {
        return getBitSetPosition( var.toString());
    }

    /**
     * To get the list of port numbers as Integer objects.
     * Every set bit in the first 49 bytes adds one port number: the least
     * significant bit of byte n (counting from 1) is port n*8-7, the most
     * significant bit is port n*8.
     *
     * @param bits  The port bitmap.
     * @return      a vector of the configured port numbers.
     */
    public final static Vector getVLANPorts(byte[] bits)
    {
        Vector vlanPorts = new Vector();
        // Reads exactly bits[0]..bits[48], which covers ports 1..392; a shorter array throws
        // ArrayIndexOutOfBoundsException. For example, bits[0] = 0x81 gives ports 1 and 8.
        for (int i = 1; i< 50; i++)
        {
            if ((bits[i-1] & 0x01) == 0x01)
            {
                vlanPorts.addElement(new Integer((i * 8) - 7) );
            }

            if ((bits[i-1] & 0x02) == 0x02)
            {
                vlanPorts.addElement(new Integer((i * 8) - 6) );
            }

            if ((bits[i-1] & 0x04) == 0x04)
            {
                vlanPorts.addElement(new Integer((i * 8) - 5) );
            }

            if ((bits[i-1] & 0x08) == 0x08)
            {
                vlanPorts.addElement(new Integer((i * 8) - 4) );
            }

            if ((bits[i-1] & 0x10) == 0x10)
            {
                vlanPorts.addElement(new Integer((i * 8) - 3) );
            }

            if ((bits[i-1] & 0x20) == 0x20)
            {
                vlanPorts.addElement(new Integer((i * 8) - 2) );
            }

            if ((bits[i-1] & 0x40) == 0x40)
            {
                vlanPorts.addElement(new Integer((i * 8) - 1) );
            }

            if ((bits[i-1] & 0x80) == 0x80)
            {
                vlanPorts.addElement(new Integer((i * 8)) );
            }
        }

        return vlanPorts;
    }


    /**
     * To get the bitset positions of a vlan set.
     *
     * @param var  The variable to be parsed.
     *
     * @return     a vector as bitset positions included.
     */
    public final static Vector getBitSetMultiPosition( SnmpVar var ) throws UnsupportedEncodingException
    {
        // Walks bytes from last to first, and each byte from bit 7 down to bit 0, adding positions
        // as strings. index advances only inside non-zero bytes, so all-zero bytes add no
        // positions and do not shift later ones. For example {0x01, 0x00, 0x80} gives "0" and
        // "15".
        Vector v = new Vector();
        int bitValue = 0;
        int index =0;
        byte[] bArray = var.toString().getBytes("ISO8859-1");
        for(int i =bArray.length-1; i >= 0; i--)
        {
        	for(int k =7;k >= 0 ;k--)
        	{
        		// bitValue is 1 when bit k of the current byte is set, else 0.
        		bitValue = (bArray[i] & (int)Math.pow(2,k))/(int)Math.pow(2,k);
        		if (bitValue == 1)
        		{
        			v.add(index +"");
        		}
        		if (bArray[i] != 0)
        		{
        			index++;
        		}
        	}
        }
        return v;
    }


    /**
     * To get the bitset position of a vlan.
     *
     * @param sbuff  The string to be parsed.
     *
     * @return     a int as bitset position.
     */
    public final static int getBitSetPosition( String sbuff )
    {
        // Only a character whose value has exactly one bit set matches, counted with the high bit
        // as 0. For example, a second character of 0x20 gives 8+2 = 10. Characters with several
        // bits set are skipped. Returns -1 when nothing matches.
        char[] chars = sbuff.toCharArray();
        for ( int idx=0; idx<chars.length; idx++ )
        {
            switch ((int)chars[idx])
            {
                case 0x80:
                   return idx*8;
                case 0x40:
                   return idx*8+1;
                case 0x20:
                   return idx*8+2;
                case 0x10:
                   return idx*8+3;
                case 0x8:
                   return idx*8+4;
                case 0x4:
                   return idx*8+5;
                case 0x2:
                   return idx*8+6;
                case 0x1:
                   return idx*8+7;
            }
        }

        return -1;
    }


    /**
     *      Function to convert the stack trace of an exception to a String.
     */

    public static String convertExceptionToString(Exception e)
    {

       String str;

       // The flush is needed because PrintWriter buffers; without it the trace can be missing from
       // the byte array.
       ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
       PrintWriter pw = new PrintWriter(byteArray);
       e.printStackTrace(pw);
       pw.flush();
       str = byteArray.toString();
       return str;

    }

    /**
     * Get the severity string that corresponds to the trap severity bytes.
     *
     * @param b  The bits that represents the trap severity.
     *
     * @return   A concatenated string of severities or an empty string.
     */
    public static String getTrapSeverityString(byte [] b)
    {
        // Only the high nibble of b[0] is read, and b needs at least one element. For example 0xC0
        // gives "Major, Critical".
        String severity = "";

        if((b[0] & ((byte)0x10)) == (byte)0x10)
        {
            severity = severity+"Info"+", ";
        }

        if((b[0] & ((byte)0x20)) == ((byte)0x20))
        {
            severity = severity+"Minor"+", ";
        }

        if((b[0] & ((byte)0x40)) == ((byte)0x40))
        {
            severity = severity+"Major"+", ";
        }
        if((b[0] & ((byte)0x80)) == ((byte)0x80))
        {
            severity = severity+"Critical"+", ";
        }

        // Drops the trailing ", "; when no bit is set the result stays "".
        if (severity.length() > 2)
        {
            severity = severity.substring(0,severity.length()-2);
        }
        return severity;
    }


    /**
     * Given a severity level from 0 to 3, returns a byte buffer with the bits
     * of that level and of all more severe levels set (0 sets only the
     * Critical bit, 3 sets Critical, Major, Minor and Info).
     * Any other value gives a buffer with no bits set.
     *
     * @param severity  The severity level.
     *
     * @return  The bits that represent the severities.
     */
    public static byte [] getTrapSeverityBits(int severity)
    {
        // Only b[0] carries bits; the other three bytes stay zero.
        byte[] b = new byte[4]; //Now there are only 4 severities.

        switch (severity)
        {
            case 0:
                b[0] = (byte) 0x80;
                break;
            case 1:
                b[0] = (byte) 0xC0;
                break;
            case 2:
                b[0] = (byte) 0xE0;
                break;
            case 3:
                b[0] = (byte) 0xF0;
                break;
        }

        return b;
    }


    /**
     * A utility method to get the community name of the snmp agent. This method
     * is the reverse of <code>getCommunityOid</code> and gives back the
     * original community name.
     * For example if the input is "4.82.68.69.70", the output would be "RDEF".
     *
     *
     * @param strOid  The input string as said before
     *
     * @return   The decoded community name as described above.
     */
     public static String getCommunityName(String strOid)
     {
        String commName = "";
        // Drops the leading length field up to the first dot; that length is not compared with the
        // token count. With no dot, indexOf gives -1, so the whole string is kept. A non-numeric
        // token throws NumberFormatException.
        strOid = strOid.substring(strOid.indexOf(".")+1);

        StringTokenizer st = new StringTokenizer(strOid.trim(),".");
        while (st.hasMoreTokens())
        {
            char ch = (char) new Integer(st.nextToken().trim()).intValue();
            commName = commName + ch;
        }

        return commName;
     }

    /**
     * A utility method to get the string representation of the community name.
     * For example, if the community name is "RDEF",
     * then the result would be "4.82.68.69.70".
     *
     *
     * @param chars  The input char array as said before
     *
     * @return   String value representation of the char array.
     */
     public static String getCommunityOid(char chars[])
     {
        // The length comes first, then one decimal code per char, matching what getCommunityName
        // reads back.
        String commOid = ""+chars.length;
        for(int i=0; i < chars.length; i++)
        {
            char c = chars[i];
            commOid = commOid + "."+((int) c);
        }
        return commOid;
     }

	/**
	 * Left-pads to three characters, e.g. 7 gives "007" and 42 gives "042". Longer values are
	 * returned unchanged.
	 */
	public static String dataFormat(int str){
		String bstr = str+"";
		if(bstr.length() == 1){
			bstr = "00"+bstr;
		}else if(bstr.length() == 2){
			bstr = "0"+bstr;
		}
		return bstr;
	}
	
	/**
	 * Same padding for strings; "" stays "" and null throws NullPointerException.
	 */
	public static String dataFormat(String str){
		String bstr = str;
		if(bstr.length() == 1){
			bstr = "00"+bstr;
		}else if(bstr.length() == 2){
			bstr = "0"+bstr;
		}
		return bstr;
	}
}
