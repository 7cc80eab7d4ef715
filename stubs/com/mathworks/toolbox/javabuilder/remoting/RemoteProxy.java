// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Exports a component's object over RMI under its remote interface. */
public class RemoteProxy
{
    private RemoteProxy()
    {
    }

    /**
     * Exports a proxy that runs impl's method of the same name and parameter types, any failure
     * turned into RemoteException, and gives its stub. Outputs are plain Java values already, so
     * marshalOutputs changes nothing. dispose() also unexports the proxy: nothing is left to reach.
     */
    public static <T extends Remote> T newProxyFor(Object impl, Class<T> remoteInterface, boolean marshalOutputs)
        throws RemoteException
    {
        InvocationHandler handler = (proxy, method, args) -> {
            try {
                Object result = impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                    .invoke(impl, args);
                if (method.getName().equals("dispose")) {
                    UnicastRemoteObject.unexportObject((Remote) proxy, true);
                }
                return result;
            } catch (InvocationTargetException e) {
                throw new RemoteException(e.getCause().getMessage(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RemoteException(e.toString(), e);
            }
        };
        return remoteInterface.cast(UnicastRemoteObject.exportObject((Remote) Proxy.newProxyInstance(
            remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface}, handler), 0));
    }
}
