/*
 * Wraps an ingress-filtering code in which 1 means true and 2 means false (not 0), giving a
 * display label through toString and value equality through equals.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class IngressFiltering 
{
    public final static int TRUE = 1;
    public final static int FALSE  = 2;

    private int ingressFiltering = -1;
    
    public IngressFiltering(int status) {
        this.ingressFiltering = status;
    }
        
    public int getIngressFiltering() {
        return this.ingressFiltering;
    }

    public String toString() {
        if (ingressFiltering == TRUE) {
            return "True";
        }
        else if (ingressFiltering == FALSE) {
            return "False";
        }
        // Codes other than 1 and 2, for example 0, produce null instead of a label.
        return null;
    }
    
    
    /**
     * Equal only to another IngressFiltering holding the same code; instanceof also rejects null.
     */
    public boolean equals(Object o) {
        if (!(o instanceof IngressFiltering)) {
        	return false;
        }
 
        IngressFiltering status = (IngressFiltering) o;
        return status.getIngressFiltering() == this.ingressFiltering;
    }


    
}
