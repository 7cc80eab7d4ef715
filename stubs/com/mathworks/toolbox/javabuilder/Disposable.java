// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

/** Something that holds a runtime until it is disposed. */
public interface Disposable
{
    /** Releases what this object holds. */
    void dispose();
}
