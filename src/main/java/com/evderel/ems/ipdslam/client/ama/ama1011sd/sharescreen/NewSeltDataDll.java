/*
 * Exposes static native methods backed by the NewSeltDataDll library, which the static initializer
 * loads when the class is first initialized. If the library cannot be loaded, initialization fails
 * and none of these methods can be used.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

public class NewSeltDataDll {

	public static native void setFile(int standard, int bandPlans,
			int signalLength);

	public static native String getLoopLength();

	public static native String getTerimnation();

	public static native String getGauge();

	public static native String getUpstream();

	public static native String getDownstream();

	public static native double[] getTable1();

	public static native double[] getTable2();

	public static native double[] getTable3();

	public static native double[] getTable4();

	static {
		System.loadLibrary("NewSeltDataDll");
	}

	/**
	 * Manual run: calls setFile with three integer arguments first, then prints each string getter
	 * and the four table results.
	 */
	public static void main(String[] args) {
		setFile(26, 0, 0);

		System.out.println(getDownstream());
		System.out.println(getGauge());
		System.out.println(getLoopLength());
		System.out.println(getTerimnation());
		System.out.println(getUpstream());
		System.out.println("table1:" + getTable1());
		System.out.println("table2:" + getTable2());
		System.out.println("table3:" + getTable3());
		System.out.println("table4:" + getTable4());
	}
}
