// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** A component's object, bound to the runtime its functions run on. */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime this instance's functions run on. */
    protected final MWMCR fMCR;

    /** @param mcr the runtime this instance's functions run on */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Ends this instance's runtime. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
