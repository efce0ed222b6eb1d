/*
 * Contract letting Sort.quickSort read, compare and swap elements, plus column sort.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

public interface SortInterface {

	void swap(int i, int j);

	Object elementAt(int index);

	boolean lt(Object objLeft, Object objRight);

	void sort(int column, boolean increase);
}
