/*
 * Serves incoming remote calls for a discovery object. dispatch turns the caller's method number
 * or method hash into one of two operations, reads that operation's arguments off the call, runs
 * discover or rediscover on the target object, and writes back its boolean result.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Properties;

public final class AMSDiscoveryAPIImpl_Skel
    implements Skeleton
{
    /**
     * Position is the operation number: 0 is discover and 1 is rediscover, matching the stub's
     * indices and the switch below, so entries can't be reordered on one side alone.
     */
    private static final Operation[] operations = {
	new Operation("boolean discover(java.lang.String, java.util.Properties)"),
	new Operation("boolean rediscover(com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice)")
    };
    
    private static final long interfaceHash = -6178757541222106685L;
    
    /**
     * Returns a copy so callers can't change the shared static table.
     */
    public Operation[] getOperations() {
	return (Operation[]) operations.clone();
    }
    
    public void dispatch(Remote remote, RemoteCall remoteCall, int i, long l)
	throws Exception
    {
	// A negative index means l holds a method hash, and each known hash is mapped to its table
	// position; an unknown hash is rejected before any argument is read.
	if (i < 0) {
	    if (l == -6043350413367071537L) {
		i = 0;
	    } else if (l == -3847630530798524870L) {
		i = 1;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // A non-negative index is used as given, and l must then be the interface hash, or the two
	    // sides were built from different interfaces.
	    if (l != -6178757541222106685L)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	AMSDiscoveryAPIImpl amsdiscoveryapiimpl = (AMSDiscoveryAPIImpl) remote;
	switch (i) {
	case 0:
        {
	    String s;
	    Properties properties;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		// Arguments are read in the order the stub writes them: the string first, then the
		// properties.
		s = (java.lang.String) objectinput.readObject();
		properties = (java.util.Properties) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		// Runs on success and on failure, so the input stream is freed before the implementation
		// runs.
		remoteCall.releaseInputStream();
	    }
	    boolean flag = amsdiscoveryapiimpl.discover(s, properties);
	    try {
		java.io.ObjectOutput objectoutput =
		    remoteCall.getResultStream(true);
		objectoutput.writeBoolean(flag);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	case 1:
        {
	    IPDSLAMDevice ipdslamdevice;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		ipdslamdevice = (IPDSLAMDevice) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    boolean flag = amsdiscoveryapiimpl.rediscover(ipdslamdevice);
	    try {
		java.io.ObjectOutput objectoutput =
		    remoteCall.getResultStream(true);
		objectoutput.writeBoolean(flag);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
}
