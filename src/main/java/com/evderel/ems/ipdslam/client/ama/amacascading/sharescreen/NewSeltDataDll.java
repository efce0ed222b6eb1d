package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

/**
 * JNI binding to the native library "NewSeltDataDll"; the getters read results after setFile has
 * been called.
 */
public class NewSeltDataDll {

    static {
        // Runs on first use of the class; if the library is not on java.library.path, loading the
        // class fails with UnsatisfiedLinkError.
        System.loadLibrary("NewSeltDataDll");
    }

    /**
     * Method setFile.
     *
     * @param profile int
     * @param isSelt int
     * @param lineNo int
     */
    public static native void setFile(int profile, int isSelt, int lineNo);

    /**
     * Method getLoopLength.
     *
     * @return String
     */
    public static native String getLoopLength();

    /**
     * Method getTerimnation.
     *
     * @return String
     */
    public static native String getTerimnation();

    /**
     * Method getGauge.
     *
     * @return String
     */
    public static native String getGauge();

    /**
     * Method getUpstream.
     *
     * @return String
     */
    public static native String getUpstream();

    /**
     * Method getDownstream.
     *
     * @return String
     */
    public static native String getDownstream();

    /**
     * Method getTable1.
     *
     * @return double[]
     */
    public static native double[] getTable1();

    /**
     * Method getTable2.
     *
     * @return double[]
     */
    public static native double[] getTable2();

    /**
     * Method getTable3.
     *
     * @return double[]
     */
    public static native double[] getTable3();

    /**
     * Method getTable4.
     *
     * @return double[]
     */
    public static native double[] getTable4();

    /**
     * Method main.
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        // setFile must come first so the getters below have data to return.
        setFile(26, 0, 0);
        System.out.println(getDownstream());
        System.out.println(getGauge());
        System.out.println(getLoopLength());
        System.out.println(getTerimnation());
        System.out.println(getUpstream());
        // Concatenating an array prints its type and hash, not its contents.
        System.out.println("table1:" + getTable1());
        System.out.println("table2:" + getTable2());
        System.out.println("table3:" + getTable3());
        System.out.println("table4:" + getTable4());
    }
}
