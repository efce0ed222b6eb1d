/*
 * Wraps an integer ingress-filtering code, 1 for true and 2 for false, and gives it a display
 * label through toString and equality by code value.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class IngressFiltering {
    public static final int TRUE = 1;
    public static final int FALSE = 2;
    private int ingressFiltering = -1;

    public IngressFiltering(int ingressFiltering){
        this.ingressFiltering = ingressFiltering;
    }

    public int getIngressFiltering(){
        return ingressFiltering;
    }

    public String toString() {
        // Any code other than TRUE or FALSE yields null instead of a label.
        if(ingressFiltering == TRUE)
            return "True";
        else if(ingressFiltering == FALSE)
            return "False";
        else
            return null;
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof IngressFiltering))
            return false;
        else
            return (((IngressFiltering)obj).getIngressFiltering() == ingressFiltering);
    }

}
