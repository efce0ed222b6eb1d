/*
 * Wraps an integer ingress-filtering code, where TRUE is 1 and FALSE is 2, so widgets can show its
 * label and match entries by code.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
			return "True";
		else if (ingressFiltering == FALSE)
			return "False";
		// Any other code, such as the default -1 or 0, has no label and yields null.
		return null;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof IngressFiltering) )
			return false;
		IngressFiltering ingFiltering = (IngressFiltering)obj;
		// Two instances are equal when their codes match, whatever their labels.
		return ingFiltering.getIngressFiltering() == ingressFiltering;
	}
}
