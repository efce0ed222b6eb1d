package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

/**
 * Status of PVC
 */
public class Status implements Comparable
{
    /**
     * The non-zero values are single bits, so several faults can be set at once; a negative value
     * means a timeout.
     */
    public static final int PVC_STATUS_UP         = 0x00;
    public static final int PVC_STATUS_DOWN       = 0x01;
    public static final int PVC_STATUS_NO_BRIDGE  = 0x02;
    public static final int PVC_STATUS_NO_EOA     = 0x04;
    public static final int PVC_STATUS_NO_AAL5    = 0x08;
    public static final int PVC_STATUS_NO_ATM     = 0x10;
    public static final int PVC_STATUS_NO_ADSL    = 0x20;

    private int status = 0;


    /**
     * Constructor
     */
    public Status(int status)
    {
        this.status = status;
    }


    /**
     * set status
     */
    public void setStatus(int status)
    {
        this.status = status;
    }


    /**
     * get status
     */
    public int intValue()
    {
        return(status);
    }


    /**
     * Convert status into a string
     *
     * @return status string
     */
    public String toString()
    {
        String str = "";

        // Checks run from the most severe fault down, so a value with several bits set reports
        // only the highest one, e.g. 0x06 gives "No EOA".
        if (status < 0)
            str = "Timeout";
        else if ((status & PVC_STATUS_NO_ADSL) != 0)
            str = "NULL";
        else if ((status & PVC_STATUS_NO_ATM) != 0)
            str = "NULL";
        else if ((status & PVC_STATUS_NO_AAL5) != 0)
            str = "NULL";
        else if ((status & PVC_STATUS_NO_EOA) != 0)
            str = "No EOA";
        else if ((status & PVC_STATUS_NO_BRIDGE) != 0)
            str = "No Bridge";
        else if ((status & PVC_STATUS_DOWN) != 0)
            str = "Admin Down";
        else
            str = "Admin Up";

        return(str);
    }


    /**
     * Compare this object with the argument
     *
     * @param   obj argument
     * @return int  this object's reference in comparison to argument
     */
    public int compareTo(Object obj)
    {
        int retval = 0;
        // Throws ClassCastException if the argument is not a Status.
        Status temp = (Status)obj;

        // Values 0 and 1 (no fault bits) sort after every faulted value; within each group plain
        // numeric order applies, so 0x04 sorts before 0x01.
        if (status < 2)
        {
            if (temp.status < 2)
            {
                if (status > temp.status)
                    retval = 1;
                else if (status == temp.status)
                    retval = 0;
                else
                    retval = -1;
            }
            else
                retval = 1;
        }
        else
        {
            if (temp.status < 2)
                retval = -1;
            else
            {
                if (status > temp.status)
                    retval = 1;
                else if (status == temp.status)
                    retval = 0;
                else
                    retval = -1;
            }
        }

        return(retval);
    }



    /**
     * Get Bit Admin Up
     *
     * @return boolean  Bit Admin Up
     */
    public boolean isAdminUp()
    {
        return ((status & PVC_STATUS_DOWN) == 0);
    }

    /**
     * Get Bit No ADSL
     *
     * @return boolean  Bit No ADSL
     */
    public boolean isNoADSL()
    {
        // These checks compare magnitude, not the bit, so any higher fault also counts: 0x20 makes
        // isNoBridge, isNoEOA and the others all true.
        return(status >= PVC_STATUS_NO_ADSL);
    }

    /**
     * Get Bit No ATM
     *
     * @return boolean  Bit No ATM
     */
    public boolean isNoATM()
    {
        return(status >= PVC_STATUS_NO_ATM);
    }

    /**
     * Get Bit No AAL5
     *
     * @return boolean  Bit No AAL5
     */
    public boolean isNoAAL5()
    {
        return(status >= PVC_STATUS_NO_AAL5);
    }

    /**
     * Get Bit No EOA
     *
     * @return boolean  Bit No EOA
     */
    public boolean isNoEOA()
    {
        return(status >= PVC_STATUS_NO_EOA);
    }

    /**
     * Get Bit No Bridge
     *
     * @return boolean  Bit No Bridge
     */
    public boolean isNoBridge()
    {
        return(status >= PVC_STATUS_NO_BRIDGE);
    }


    /**
     * Set Bit Admin Up
     *
     * @param   state   Bit Admin Up
     */
    public void setAdminUp(boolean state)
    {
        // A timeout (negative) resets to admin up whatever state is requested.
        if (status < 0)
            status = PVC_STATUS_UP;
        else if (isAdminUp() == false)
        {
            // Adding or subtracting 1 toggles only the down bit because that bit is known to be
            // clear or set before the change.
            if (state == true)
                status--;
        }
        else if (state == false)
            status++;
    }

}
