// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** Where a component's MATLAB files come from. */
public abstract class MWCtfSource
{
    /** Gives the folder that holds the files of the component, its main file named componentName.m. */
    public abstract File getFolder(MWCtfExtractLocation location, String componentName) throws MWException;
}
