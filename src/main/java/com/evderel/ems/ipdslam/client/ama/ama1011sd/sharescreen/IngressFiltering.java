/*
 * Wraps an ingress-filtering integer where 1 means true and 2 means false, labelling it through
 * toString and comparing wrappers by that integer in equals.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

/**
 *<p>Title:IngressFiltering</p>
 * This class is a Ingress filtering value
 */
class IngressFiltering {
    public static final int TRUE    = 1;
    public static final int FALSE   = 2;
    /**
     * The -1 default is always overwritten, because the only constructor assigns the caller's
     * value.
     */
    private int ingressFiltering    = -1;

    public IngressFiltering(int ingressFiltering) {
        this.ingressFiltering = ingressFiltering;
    }

    public int getIngressFiltering(){
        return ingressFiltering;
    }

    /**
     * 0 is not FALSE here: new IngressFiltering(0).toString() returns null, as does any value
     * other than 1 or 2.
     */
    public String toString(){
        if(ingressFiltering == TRUE)
            return "True";
        else if(ingressFiltering == FALSE)
            return "False";
        else
            return null;
    }

    public boolean equals(Object ingressFiltering) {
        if(!(ingressFiltering instanceof IngressFiltering))
            return false;

        if(((IngressFiltering)ingressFiltering).getIngressFiltering() == this.ingressFiltering)
            return true;
        else
            return false;
    }
}
