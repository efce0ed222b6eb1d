/*
 * Wraps an int ingress-filtering code, with 1 meaning true and 2 meaning false, and gives it a
 * display label and equality based on that code.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class IngressFiltering
{
    public final static int TRUE  = 1;
    public final static int FALSE = 2;

    private int ingressFiltering  = -1;

    /**
     * The code is stored without checks, so a value other than TRUE or FALSE is kept as is.
     */
    public IngressFiltering(int leaveMode)
    {
        this.ingressFiltering = leaveMode;
    }

    public int getIngressFiltering()
    {
        return this.ingressFiltering;
    }

    /**
     * Returns "True" for 1 and "False" for 2; the default of -1 or any other code yields null.
     */
    public String toString() {
        if(this.ingressFiltering == IngressFiltering.TRUE)
            return "True";
        else if(this.ingressFiltering == IngressFiltering.FALSE)
            return "False";
        else
            return null;
    }

    /**
     * Any object that is not an IngressFiltering fails the instanceof check, including null;
     * otherwise only the codes are compared.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof IngressFiltering))
            return false;

        IngressFiltering allocationMode = (IngressFiltering)obj;
        if (allocationMode.getIngressFiltering() == this.ingressFiltering)
            return true;
        else
            return false;
    }
}
