// Stand-in for the MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A component whose MATLAB files are class-path resources beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    /** @param cls the class whose package holds the component's .m files */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public File getFolder(MWCtfExtractLocation location, String componentName) throws MWException
    {
        // Octave runs files, not resources, so the file is copied out into the extract location.
        File folder = new File(location.getPath(), componentName);
        try (InputStream in = fClass.getResourceAsStream(componentName + ".m")) {
            if (in == null) {
                throw new IOException("not on the class path");
            }
            Files.createDirectories(folder.toPath());
            Files.copy(in, new File(folder, componentName + ".m").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + componentName + ".m: " + e);
        }
        return folder;
    }
}
