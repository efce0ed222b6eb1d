/*
 * Wraps an integer PVC status word. Bit 0 marks admin down, the higher bits from
 * PVC_STATUS_NO_BRIDGE to PVC_STATUS_NO_ADSL flag missing layers, and negative values mean a
 * timeout. toString turns the word into one label, and compareTo orders instances. setAdminUp
 * changes bit 0 in place, so the same object can be edited and then re-sorted.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

public class Status implements Comparable {
    public static final int PVC_STATUS_UP     = 0x0000;
    public static final int PVC_STATUS_DOWN   = 0x0001;
    public static final int PVC_STATUS_NO_BRIDGE = 0x0002;
    public static final int PVC_STATUS_NO_EOA = 0x0004;
    public static final int PVC_STATUS_NO_AAL5= 0x0008;
    public static final int PVC_STATUS_NO_ATM = 0x0010;
    public static final int PVC_STATUS_NO_ADSL= 0x0020;

    private int status;
    public Status(int status) {
        this.status=status;
    }
    public void setStatus(int status)
    {
        this.status=status;
    }
    public int intValue()
    {
        return this.status;
    }
    public String toString() {

        String out=null;
        // Negatives are tested first, then flags from highest to lowest. For example, 0x0024 gives
        // "NULL" and 0x0005 gives "No EOA". With no flag bits set, bit 0 alone picks Admin Up or
        // Admin Down.
        if(status < 0)
            out="Timeout";
        else if ((status & PVC_STATUS_NO_ADSL) !=0)
            out="NULL";
        else if ((status & PVC_STATUS_NO_ATM) !=0)
            out="NULL";
        else if ((status & PVC_STATUS_NO_AAL5) !=0)
            out="NULL";
        else
        if ((status & PVC_STATUS_NO_EOA) !=0)
            out="No EOA";
        else
        if ((status & PVC_STATUS_NO_BRIDGE) !=0)
            out="No Bridge";
        else
        if ((status & PVC_STATUS_DOWN)==0)
            out="Admin Up";
        else
            out="Admin Down";
        return out;
    }
    
    public int compareTo(Object o) {
        Status tmp=(Status)o;
        // Values below PVC_STATUS_NO_BRIDGE, meaning 0, 1 and negatives, rank above every flagged
        // value. Within each group plain numeric order applies. For example,
        // Status(1).compareTo(Status(4)) returns 1.
        if(this.status<PVC_STATUS_NO_BRIDGE)
        {
            if(tmp.status<PVC_STATUS_NO_BRIDGE)
            {
                // Compare this and tmp status
                if(this.status>tmp.status)
                    return 1;
                else
                if(this.status==tmp.status)
                    return 0;
                else
                    return -1;
            }
            else
                return 1;
        }
        else
        if(tmp.status<PVC_STATUS_NO_BRIDGE)
        {
            return -1;
        }
        else
        {
            // Compare this and tmp status
            if(this.status>tmp.status)
                return 1;
            else
            if(this.status==tmp.status)
                return 0;
            else
                return -1;
        }
    }
    public boolean isAdminUp() {
        if((status & Status.PVC_STATUS_DOWN)==0)
        {
            return true;
        }
        return false;
    }
    public boolean isNoADSL() {
        // Like the other isNo methods, this compares numerically rather than testing a bit. So
        // 0x0010 gives false here, but true for isNoEOA because 0x0010 >= 0x0004.
        if(status>=Status.PVC_STATUS_NO_ADSL)
        {
            return true;
        }
        return false;
    }
    public boolean isNoATM() {
        if(status>=Status.PVC_STATUS_NO_ATM)
        {
            return true;
        }
        return false;
    }
    public boolean isNoAAL5() {
        if(status>=Status.PVC_STATUS_NO_AAL5)
        {
            return true;
        }
        return false;
    }
    public boolean isNoEOA() {
        if(status>=Status.PVC_STATUS_NO_EOA)
        {
            return true;
        }
        return false;
    }
    public boolean isNoBridge() {
        if(status>=Status.PVC_STATUS_NO_BRIDGE)
        {
            return true;
        }
        return false;
    }
    public void setAdminUp(boolean flag) {
        // A timeout value is reset to PVC_STATUS_UP whatever the flag. Otherwise the branch
        // already knows whether bit 0 is set or clear, so decrementing or incrementing toggles
        // just that bit. For example, 0x0005 with true becomes 0x0004.
        if(status<0)
            status=Status.PVC_STATUS_UP;
        else
        if(!isAdminUp())
        {
            if(flag==true)
            {
                status--;
            }
        }
        else
        {
            if(flag==false)
            {
                status++;
            }
        }
    }
}
