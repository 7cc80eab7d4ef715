package lorriLia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * This class is used for creating a new instance of the MATLAB runtime for the
 * lorriLia component.
 */
public class PloyfitXMCRFactory
{
    // Identifier of the component in the CTF archive.
    private static final String sComponentId = "ployfitX_84983C17398AD274AD9F2D3FD75F9834";
    
    private static final String sComponentName = "lorriLia";
    
    /**
     * Default options extract the archive to the cache and load it through this class's class
     * loader. The other factory method also borrows this CTF source when the caller gives none.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
        MWCtfExtractLocation.EXTRACT_TO_CACHE,
        new MWCtfClassLoaderSource(PloyfitXMCRFactory.class)
        );
    
    /**
     * Only the static factory methods are used, so no instances are ever created.
     */
    private PloyfitXMCRFactory() {}
    
    /** Creates a new instance of the MWMCR class using
     *  the user-specified options in {@code MWComponentOptions} for
     *  deploying the lorriLia component.
     *
     *  @param componentOptions The {@code com.mathworks.toolbox.javabuilder.MWComponentOptions} used
     *         to customize deployment options for the MATLAB runtime
     *
     *  @throws MWException An error has occurred during the function call.
     *
     *  @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // If the user has not specified a ctf source, copy the options
        // and use the ctf source from sDefaultComponentOptions.
        if (null == componentOptions.getCtfSource()) {
            // Only the new object receives the default source, so the caller's options object is
            // left unchanged.
            MWComponentOptions options = new MWComponentOptions(componentOptions);
        
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
            componentOptions = options;
        }
        
        return MWMCR.newInstance(
            componentOptions, 
            PloyfitXMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{8,0,0}
        );
    }
    
    /** Creates a new instance of the MWMCR class using the
     *  default component options for deploying the lorriLia component.
     *
     *  @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry a CTF source, so no copy is made on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
