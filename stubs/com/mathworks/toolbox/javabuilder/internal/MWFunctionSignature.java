// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and argument counts. */
public class MWFunctionSignature
{
    final String fName;

    /** Only the name is kept: Octave itself refuses too many inputs or outputs. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        fName = name;
    }
}
