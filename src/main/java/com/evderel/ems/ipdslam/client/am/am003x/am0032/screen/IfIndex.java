/*
 * Converts port addresses between a numeric ifIndex, a numeric physical index and text labels. The
 * ifIndex packs slot*100 + port and takes the shelf to be 1; the physical index packs shelf*10000
 * + slot*100 + port. Labels come in the forms "1-LC3-12" and "LC3-12", plus GE1 to GE4 for ifIndex
 * 21 to 24 and NC or Fan for physical slots 5 and 8. An IfIndex object keeps both the packed
 * ifIndex and its unpacked parts, built from either side. The static helpers call one another:
 * S_S_PtoSSP, for example, parses a label into an ifIndex and then splits that back into parts.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

public class IfIndex
{
    public IfIndex(String obtainShelf, String obtainSlot, String obtainPort)
    {
        // The shelf is stored as given, but SSPtoIfIndex ignores it, so ("1","3","12") and
        // ("2","3","12") both give ifIndex 312.
        shelf = Integer.parseInt(obtainShelf);        
        slot  = Integer.parseInt(obtainSlot);
        port  = Integer.parseInt(obtainPort);
        
        // Each port must stay below 100 for the packing to reverse: slot 3 port 100 gives 400, the
        // same as slot 4 port 0.
        ifIndex = Integer.parseInt(SSPtoIfIndex(obtainShelf, obtainSlot, obtainPort));
    }
    
    public IfIndex(int obtainShelf, int obtainSlot, int obtainPort)
    {
        shelf = obtainShelf;
        slot  = obtainSlot;
        port  = obtainPort;
        
        // The ints are turned into strings only to reuse SSPtoIfIndex, which parses them straight
        // back.
        ifIndex = Integer.parseInt(SSPtoIfIndex(""+obtainShelf, ""+obtainSlot, ""+obtainPort));
    }

    public IfIndex(int obtainIfIndex)
    {
        // IfIndextoSSP always gives shelf "1", so an object built from an ifIndex has shelf 1; 312
        // gives slot 3, port 12.
        String [] result = IfIndextoSSP(""+obtainIfIndex);
        
        shelf = Integer.parseInt(result[0]);
        slot  = Integer.parseInt(result[1]);
        port  = Integer.parseInt(result[2]);
        
        ifIndex = obtainIfIndex;
    }

    public IfIndex(String obtainIfIndex)
    {
        String [] result = IfIndextoSSP(obtainIfIndex);
        
        shelf = Integer.parseInt(result[0]);
        slot  = Integer.parseInt(result[1]);
        port  = Integer.parseInt(result[2]);
        
        // Non-numeric text throws NumberFormatException earlier, inside IfIndextoSSP.
        ifIndex = Integer.parseInt(obtainIfIndex);
    }

    
    public String toString()
    {
        return ""+ifIndex;
    }
    
    public int getIfIndex()
    {
        return ifIndex;
    }
    
    public int getShelf()
    {
        return shelf;
    }
    
    public int getSlot()
    {
        return slot;
    }
    
    public int getPort()
    {
        return port;
    }
    
    /**
     * Holds slot*100 + port, matching SSPtoIfIndex.
     */
    private int ifIndex;
    private int shelf;
    private int slot;
    private int port;
    
    /**
     * IfIndextoS_S_P and IfIndextoS_P compare aggregationPort1 to 4 (21 to 24) as ifIndex strings
     * and turn them into GE1 to GE4 instead of a slot-port label.
     */
    public static final class IfIndexConstants
  {
        public static final int noUse               = 5;        
        public static final int aggregator1         = 11;        
        public static final int aggregator2         = 12;

        public static final int aggregationPort1    = 21;
        public static final int aggregationPort2    = 22;
        public static final int aggregationPort3    = 23;
        public static final int aggregationPort4    = 24;
   }

    
    /* when obtain from ems server is IfIndex */
    public static String [] IfIndextoSSP(String obtainIfIndex)
    {
        String [] result = new String[3];
        
        result[0] = "1";                                                /* SHELF    */
        // Integer division gives the slot, so 312 gives slot 3 and 5 gives slot 0.
        result[1] = ""+(Integer.parseInt(obtainIfIndex)/100);           /* SLOT     */
        // Subtracting slot*100 leaves the last two digits as the port: 312 - 300 = 12.
        result[2] = ""+(Integer.parseInt(obtainIfIndex) - Integer.parseInt(result[1]) * 100); /* PORT     */
        
        return result;
    }
    
    
    public static String SSPtoIfIndex(String shelf, String slot, String port)
    {
        String result = new String();
        
        // Only the slot and port are used, so the shelf argument never changes the result;
        // ("1","3","12") gives "312".
        result = ""+(Integer.parseInt(slot)*100 + Integer.parseInt(port));

        
        return result;
    }
    
    
    public static String IfIndextoS_S_P(String obtainIfIndex)
    {
        // The aggregation values are checked before the arithmetic, because 21 would otherwise
        // print as "1-LC0-21".
        if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort1))
        {
            return "GE1";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort2))
        {
            return "GE2";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort3))
        {
            return "GE3";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort4))
        {
            return "GE4";
        }
        else
        {
            String [] ssp = new String[3];
            String result = new String();
            
            ssp[0] = "1";                                                /* SHELF                     */
            ssp[1] = ""+(Integer.parseInt(obtainIfIndex)/100);           /* SLOT                      */
            ssp[2] = ""+(Integer.parseInt(obtainIfIndex) - Integer.parseInt(ssp[1]) * 100); /* PORT                      */
            
            // 312 becomes "1-LC3-12"; the shelf is always printed as 1.
            result = ssp[0]+"-LC"+ssp[1]+"-"+ssp[2];

            return result;
        }
    }
    
    public static String IfIndextoS_P(String obtainIfIndex)
    {
        if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort1))
        {
            return "GE1";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort2))
        {
            return "GE2";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort3))
        {
            return "GE3";
        }
        else if (obtainIfIndex.equals(""+IfIndexConstants.aggregationPort4))
        {
            return "GE4";
        }
        else
        {
            String [] ssp = new String[3];
            String result = new String();
            
            ssp[0] = "1";                                                /* SHELF                     */
            ssp[1] = ""+(Integer.parseInt(obtainIfIndex)/100);           /* SLOT                      */
            ssp[2] = ""+(Integer.parseInt(obtainIfIndex) - Integer.parseInt(ssp[1]) * 100); /* PORT                      */
            
            // Same split as IfIndextoS_S_P without the shelf prefix, so 312 becomes "LC3-12".
            result = "LC"+ssp[1]+"-"+ssp[2];

            return result;
        }
    }

    public static String S_PtoIfIndex(String obtainSP)
    {
        String result = new String();

        // Adding "1-" turns an "LC3-12" label into the full form, so the fixed character positions
        // in S_S_PtoIfIndex apply.
        result = S_S_PtoIfIndex("1-" + obtainSP);
        
        return result;
    }

    public static String S_S_PtoIfIndex(String obtainSSP)
    {
        String result = new String();
        
        String shelf = "1";
        String slot = "";
        String port = "";
        
        /*
         *  0123456 , length == 7, "1-LC0-0"   -> no 2 bits port index 
         *  01234567, length == 8, "1-LC0-10"  -> 2 bits port index 
         */

        slot  = ""+obtainSSP.charAt(4);

        // The length decides whether the port has one digit or two.
        if (obtainSSP.length() == 7)
        {
            port = ""+obtainSSP.charAt(6); 
        }
        else if (obtainSSP.length() == 8)
        {
            port = ""+obtainSSP.charAt(6)+obtainSSP.charAt(7); 
        }
        
        // Any other length leaves port empty, and parseInt then throws NumberFormatException;
        // "1-LC3-12" gives 3*100 + 12 = 312.
        result = ""+(Integer.parseInt(slot)*100 + Integer.parseInt(port));

        return result;
    }
    
    
    public static String[] S_S_PtoSSP(String obtainSSP)
    {
        // Goes through the packed ifIndex, so the returned shelf is always "1" whatever the label
        // says.
        return IfIndextoSSP(S_S_PtoIfIndex(obtainSSP));
    }
    
    
    
    
    
    
    public static String [] PhysicalIndextoSSP(String obtainPhysicalIndex)
    {
        int physicalIndex = Integer.parseInt(obtainPhysicalIndex);
        String [] result = new String[3];
        
        result[0] = ""+(physicalIndex/10000);                               /* SHELF                     */
        // For 10312 the slot is 103 - 1*100 = 3.
        result[1] = ""+((physicalIndex/100)-((physicalIndex/10000)*100));           /* SLOT                      */
        // The port is the last two digits: 10312 - 10300 = 12.
        result[2] = ""+(physicalIndex-((physicalIndex/100)*100)); /* PORT                      */
       
        return result;
    }


    public static String SSPtoPhysicalIndex(String shelf, String slot, String port)
    {
        String result = new String();
        
        result = ""+(Integer.parseInt(shelf)*10000 + Integer.parseInt(slot)*100 + Integer.parseInt(port));

        return result;
    }
    
    public static String PhysicalIndextoS_P(String obtainPhysicalIndex)
    {
        String ssp = "";
        int physicalIndex = Integer.parseInt(obtainPhysicalIndex);
        
        int slot  = (physicalIndex/100)-((physicalIndex/10000)*100);
        int port  = (physicalIndex-((physicalIndex/100)*100));
        
        // Slots 1 to 4 are line cards, 5 is NC and 8 is Fan; every other slot, including 6 and 7,
        // prints as "Unknow".
        if (slot >=1 && slot <=4)
        {
            ssp = ssp + "LC"+slot;
        }
        else if (slot == 5)
        {
            ssp = ssp + "NC";
        }
        else if (slot == 8)
        {
            ssp = ssp + "Fan";
        }
        else
        {
            ssp = ssp + "Unknow";
        }
        
        // A zero port means the slot itself, so 10500 gives just "NC", while 10312 gives "LC3-12".
        if (port != 0)
        {
            ssp = ssp + "-"+port;
        }
        
        return ssp;
    }

    public static String PhysicalIndextoS_S_P(String obtainPhysicalIndex)
    {
        String sssp = "";
        int physicalIndex = Integer.parseInt(obtainPhysicalIndex);
        
        // Unlike the ifIndex formatters, this takes the shelf from the index rather than fixing it
        // at 1.
        int shelf = physicalIndex/10000;

        int slot  = (physicalIndex/100)-((physicalIndex/10000)*100);
        int port  = (physicalIndex-((physicalIndex/100)*100));
        
        sssp = sssp + shelf + "-";
        
        if (slot >=1 && slot <=4)
        {
            sssp = sssp + "LC"+slot;
        }
        else if (slot == 5)
        {
            sssp = sssp + "NC";
        }
        else if (slot == 8)
        {
            sssp = sssp + "Fan";
        }
        else
        {
            sssp = sssp + "Unknow";
        }
        
        if (port != 0)
        {
            sssp = sssp + "-"+port;
        }
        
        return sssp;
    }


    public static String S_PtoPhysicalIndex(String obtainSP)
    {
        String shelf = "1";
        String slot  = "00";
        String port  = "00";
        
        // Only LC and NC labels are parsed; an "LC3" label with no dash keeps port "00", which
        // gives 10300.
        if (obtainSP.startsWith("LC") == true)
        {
            int pos = obtainSP.indexOf("-");
            
            if (pos == -1)
            {
                slot = obtainSP.substring(2);
            }
            else
            {
                slot = obtainSP.substring(2, pos);
                port = obtainSP.substring(pos+1);
            }
        }
        else if (obtainSP.startsWith("NC") == true)
        {
            slot = "5";
        }
        
        // Any other label, such as "Fan", leaves slot and port at "00" and gives "10000"; "NC"
        // gives 10500.
        return SSPtoPhysicalIndex(shelf, slot, port);
    }


    public static String S_S_PtoPhysicalIndex(String obtainSSP)
    {
        String shelf = "1";
        String slot = "00";
        String port = "00";
        
        // Cuts off the first two characters, a one-digit shelf and its dash, and then parses like
        // S_PtoPhysicalIndex with the shelf forced to 1.
        String obtainSP = obtainSSP.substring(2);
        
        if (obtainSP.startsWith("LC") == true)
        {
            int pos = obtainSP.indexOf("-");
            
            
            if (pos == -1)
            {
                slot = obtainSP.substring(2);
            }
            else
            {
                slot = obtainSP.substring(2, pos);
                port = obtainSP.substring(pos+1);
            }
        }
        else if (obtainSP.startsWith("NC") == true)
        {
            slot = "5";
        }
        
        return SSPtoPhysicalIndex(shelf, slot, port);
    }
    
    public static String PhysicalIndextoIfIndex(String obtainPhysicalIndex)
    {
        String result = new String();
        
        // Works on the text, not arithmetic: it drops the first character as a one-digit shelf, so
        // "10312" becomes "0312".
        result = obtainPhysicalIndex.substring(1);
        
        // Removes one leading zero, so "0312" becomes "312"; a two-digit slot such as 11012 gives
        // "1012" with nothing to strip.
        if (result.charAt(0) == '0')
        {
            result = result.substring(1);
        }
        
        return result;
    }


    public static String IfIndextoPhysicalIndex(String obtainIfIndex)
    {
        String result;
        
        // A three-digit ifIndex needs a zero slot digit padded after the shelf: "312" becomes
        // "10312", while "1012" only gets "1" and becomes "11012".
        if (obtainIfIndex.length() == 3)
        {
            result = "10" + obtainIfIndex;
        }
        else
        {
            result = "1" + obtainIfIndex;
        }
        
        return result;
    }
}
