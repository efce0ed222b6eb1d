package com.evderel.ems.ipdslam.client.common.sorttable;

/**
 * In-place quicksort over any SortInterface, using only swap, elementAt and lt.
 */
public class Sort {

	public static void quickSort(SortInterface sortInterface, int lo0, int hi0) {
		int lo = lo0;
		int hi = hi0;
		// Empty or single-element ranges end the recursion.
		if (lo >= hi) {
			return;
		}
		// Pick an arbitrary pivot midpoint, (say the middle)
		// and exchange object there into first position
		sortInterface.swap(lo, (lo + hi) / 2);
		int i = lo;
		int j = lo + 1;
		// Invariant: lo+1..i hold items less than the pivot at lo.
		for (; j <= hi; j++) {
			if (sortInterface.lt(sortInterface.elementAt(j), sortInterface.elementAt(lo))) {
				// Item j is less than the (moved) pivot,
				// so put it in the "low" partition
				i++;
				sortInterface.swap(i, j);
			}
		}
		// Pivot belongs in A[i]
		sortInterface.swap(lo, i);
		// Recursively sort partitions
		quickSort(sortInterface, lo, i - 1);
		quickSort(sortInterface, i + 1, hi);
	}
}
