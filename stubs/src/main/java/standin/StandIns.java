/* Stand-in starter: runs the NMS server stand-in and the DSLAM device stand-ins in one process. */
package standin;

public class StandIns {
    public static void main(String[] args) throws Exception {
        NmsServerStandIn.start();
        DslamStandIn.start();
        System.out.println("NMS server and DSLAM stand-ins running; stop with Ctrl-C.");
        Thread.currentThread().join();
    }
}
