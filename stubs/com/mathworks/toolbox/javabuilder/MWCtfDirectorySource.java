// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** A component whose MATLAB files stand in a folder, used in place. */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fFolder;

    /** @param path the folder that holds the component's MATLAB files */
    public MWCtfDirectorySource(String path)
    {
        fFolder = new File(path);
    }

    @Override
    public File getFolder(MWCtfExtractLocation location, String componentName) throws MWException
    {
        if (!new File(fFolder, componentName + ".m").isFile()) {
            throw new MWException("No " + componentName + ".m in " + fFolder);
        }
        return fFolder;
    }
}
