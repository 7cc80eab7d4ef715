// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

/** An error of the runtime or of the MATLAB function it ran. */
public class MWException extends Exception
{
    /** @param message what went wrong */
    public MWException(String message)
    {
        super(message);
    }
}
