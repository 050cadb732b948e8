// Stand-in for the application server's container: how its objects are offered over JRMP and IIOP,
// on the loopback address only.
package org.objectweb.jonas_ejb.container;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_INV_ORDER;

public final class JExport {

    /** Server sockets on 127.0.0.1; one instance, so the objects share one port. */
    public static final RMIServerSocketFactory LOOPBACK = new RMIServerSocketFactory() {
        public ServerSocket createServerSocket(int port) throws java.io.IOException {
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        }
    };

    private JExport() {
    }

    /**
     * Registers obj with the ORB: through the static tie "_Name_Tie" beside its class where there is
     * one, else through the ORB's own reflective tie.
     */
    static void exportIIOP(Remote obj) throws RemoteException {
        Class cl = obj.getClass();
        String name = cl.getName();
        int dot = name.lastIndexOf('.') + 1;
        Class tieClass;
        try {
            tieClass = Class.forName(name.substring(0, dot) + "_" + name.substring(dot) + "_Tie", true, cl.getClassLoader());
        } catch (ClassNotFoundException e) {
            PortableRemoteObject.exportObject(obj);
            return;
        }
        try {
            Util.registerTarget((Tie) tieClass.getDeclaredConstructor().newInstance(), obj);
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("cannot make " + tieClass.getName(), e);
        }
    }

    /** Takes obj off JRMP and IIOP, so the next call on it fails with NoSuchObjectException. */
    static void unexport(Remote obj) throws NoSuchObjectException {
        UnicastRemoteObject.unexportObject(obj, true);
        try {
            PortableRemoteObject.unexportObject(obj);
        } catch (BAD_INV_ORDER e) {
            // A tie that no IIOP call reached has no ORB to leave; it is unregistered all the same.
        }
    }
}
