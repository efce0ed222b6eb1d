/*
 * Wraps an ingress-filtering code (1 for true, 2 for false) so it displays as "True" or "False",
 * and two wrappers are equal when their codes match.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

class IngressFiltering
{
    public static final int TRUE = 1;
    public static final int FALSE = 2;

    private int ingressFiltering = -1;


    public IngressFiltering(int ingressFiltering)
    {
        this.ingressFiltering = ingressFiltering;
    }


    public int getIngressFiltering()
    {
        return ingressFiltering;
    }


    public String toString()
    {
        if (ingressFiltering == TRUE)
        {
            return "True";
        }
        if (ingressFiltering == FALSE)
        {
            return "False";
        }

        // Any code other than 1 or 2 has no label, so null is returned.
        return null;
    }


    public boolean equals(Object b)
    {
        // A null argument also fails this instanceof test, so equals(null) returns false.
        if (!(b instanceof IngressFiltering))
        {
            return false;
        }
        IngressFiltering ingressFiltering = (IngressFiltering) b;

        if (ingressFiltering.getIngressFiltering() == this.ingressFiltering)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
