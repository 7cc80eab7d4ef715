package lorriLia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This interface exposes the public methods of a MATLAB function/static method.
 */
public interface lorriLiaRemote extends Poolable
{
    /**
     * This has the same shape as lorriLia_2's varargs call, but failures are reported as
     * RemoteException.
     */
    public Object[] lorriLia(int nargout, Object... rhs) throws RemoteException;

    public void dispose() throws RemoteException;

}
