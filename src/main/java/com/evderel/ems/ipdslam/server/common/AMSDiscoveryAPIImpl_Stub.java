/*
 * Client-side proxy for the discovery interface: each call is sent through the remote reference
 * and its boolean reply is returned. At class load, the static block checks whether RemoteRef
 * offers the invoke that takes a Method and a hash. If it does, calls go through that single step.
 * Otherwise they use the older newCall, write, invoke, read and done sequence, with the operations
 * table and interface hash, which must match the server's skeleton.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;

public final class AMSDiscoveryAPIImpl_Stub
    extends RemoteStub
    implements AMSDiscoveryAPI, Remote
{
    /**
     * Same order as the skeleton's table; the older path passes index 0 or 1 to newCall.
     */
    private static final Operation[] operations = {
	new Operation("boolean discover(java.lang.String, java.util.Properties)"),
	new Operation("boolean rediscover(com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice)")
    };
    
    private static final long interfaceHash = -6178757541222106685L;
    
    /**
     * Version for serialized stub instances; changing it stops stubs serialized under the old
     * value from deserializing.
     */
    private static final long serialVersionUID = 2L;
    
    static {
	try {
	    // The lookup only probes for the method; if it is absent, the catch leaves useNewInvoke
	    // false and the Method fields stay null, which is harmless because only the newer path
	    // reads them.
	    java.rmi.server.RemoteRef.class.getMethod("invoke",
						      new Class[] {
						      java.rmi.Remote.class, java.lang.reflect.Method.class,
						      java.lang.Object[].class, Long.TYPE });
	    // Set before the interface lookups, so if either lookup fails the catch still turns it
	    // back to false.
	    useNewInvoke = true;
	    discoverMethod = com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI.class
                .getMethod("discover", new Class[] { 
                    java.lang.String.class,
                     java.util.Properties.class });
	    rediscoverMethod = com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI.class
                .getMethod("rediscover", new Class[] {
                    com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice.class });
	} catch (NoSuchMethodException nosuchmethodexception) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * Declared after the static block with no initializer, so the values the block assigns
     * survive; adding "= false" here would run afterwards and reset them.
     */
    private static boolean useNewInvoke;
    
    private static java.lang.reflect.Method discoverMethod;
    
    private static java.lang.reflect.Method rediscoverMethod;
    
    public AMSDiscoveryAPIImpl_Stub() {}
    
    public AMSDiscoveryAPIImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public boolean discover(String s, Properties properties) throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object ref_s[] = new Object[2];
		ref_s[0] = s;
		ref_s[1] = properties;
		// The hash is the one the skeleton maps to operation 0, and the result comes back boxed as
		// a Boolean.
		java.lang.Object obj = ref.invoke(this, discoverMethod, ref_s, -6043350413367071537L);
		return ((java.lang.Boolean) obj).booleanValue();
	    }
	    RemoteCall remotecall = ref.newCall(this, operations, 0, interfaceHash);
            
	    try {
		java.io.ObjectOutput objectoutput = remotecall.getOutputStream();
		objectoutput.writeObject(s);
		objectoutput.writeObject(properties);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling arguments", ioexception);
	    }
	    // Sends the call and waits for the reply; an exception thrown on the server surfaces here.
	    ref.invoke(remotecall);
	    boolean flag;
	    try {
		java.io.ObjectInput objectinput = remotecall.getInputStream();
		flag = objectinput.readBoolean();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling return", ioexception);
	    } finally {
		// Frees the call after the reply is read, whether reading worked or not.
		ref.done(remotecall);
	    }
	    return flag;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    
    public boolean rediscover(IPDSLAMDevice ipdslamdevice) throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object ref_s[] = new Object[1];
		ref_s[0] = ipdslamdevice;
		// The skeleton maps this hash to operation 1.
		java.lang.Object obj = ref.invoke(this, rediscoverMethod, ref_s, -3847630530798524870L);
		return ((java.lang.Boolean) obj).booleanValue();
	    }
	    RemoteCall remotecall = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		java.io.ObjectOutput objectoutput = remotecall.getOutputStream();
		objectoutput.writeObject(ipdslamdevice);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling arguments", ioexception);
	    }
	    ref.invoke(remotecall);
	    boolean flag;
	    try {
		java.io.ObjectInput objectinput = remotecall.getInputStream();
		flag = objectinput.readBoolean();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling return", ioexception);
	    } finally {
		ref.done(remotecall);
	    }
	    return flag;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
}
