// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component interface that can be reached over RMI. */
public interface Poolable extends Remote
{
}
