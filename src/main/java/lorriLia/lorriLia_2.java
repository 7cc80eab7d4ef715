package lorriLia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class encapsulates a non-static MATLAB function/method.
 */
public class lorriLia_2 extends MWComponentInstance<lorriLia_2>
{
    /**
     *  Set of all currently allocated instances of this class.
     *  The {@code dispose()} method removes the instance
     *  from the set.
     *
     *  @see com.mathworks.toolbox.javabuilder.Disposable
     *  @see com.mathworks.toolbox.javabuilder.Disposable#dispose()
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Function signature information.
     */
    private static final MWFunctionSignature sLorriLiaSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "lorriLia",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);

    /**
     * Private constructor.
     * Called by the public constructors of this class.
     *
     *  @param  mcr Handle to MATLAB runtime on which the function or method is run.
     *  @throws com.mathworks.toolbox.javabuilder.MWException An error has occurred during the function call.
     */
    private lorriLia_2(MWMCR mcr) throws MWException
    {
        // If super(mcr) throws, the instance is never registered, so sInstances holds only fully
        // constructed objects.
        super(mcr);

        // add this to sInstances
        synchronized(lorriLia_2.class) {
            // HashSet is not thread-safe, so every access to sInstances locks the class monitor.
            sInstances.add(this);
        }
    }

    /**
     * Class constructor.
     *
     *  @throws MWException  An error has occurred during the function call.
     */
    public lorriLia_2() throws MWException
    {
        // Each instance made this way starts its own runtime from the default options.
        this(PloyfitXMCRFactory.newInstance());
    }

    /**
     * Utility method that converts a path to a MWComponentOptions object
     * Used when instantiating a deployed non-singleton class.
     * 
     * @param path The path to the directory containing the extracted MCR, usually a CTF.  The path is typically 
     * the location of the CTFROOT directory created by MATLAB Compiler.  
     * 
     * @return Options that use the path as both extraction location and CTF directory source.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both extraction location and directory source. Because a source
        // is set, the factory does not fall back to the class-loader source.
        return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
    }

    /**
     * Non Singleton class constructor with a user-specified path.
     *
     *  @param  path The path to the directory containing the extracted MCR, usually a CTF.  The path is typically
     * the location of the CTFROOT directory created by MATLAB Compiler.
     *
     *  @throws MWException An error has occurred during the function call.
     */
    public lorriLia_2(String path) throws MWException
    {
        this(PloyfitXMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Non Singleton class constructor with user-specified extraction location an component archive.
     *
     *  @param  componentOptions Options used to customize deployment of the MATLAB runtime
     *  
     *  @throws MWException An error has occurred during the function call.
     *
     *  @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     */
    public lorriLia_2(MWComponentOptions componentOptions) throws MWException
    {
        this(PloyfitXMCRFactory.newInstance(componentOptions));
    }

    //Disposes of the MWComponentInstance and removes its reference from the list of all instances.
    @Override
    public void dispose()
    {
        try {
            // The finally block removes the instance from the set even if super.dispose() throws,
            // so the set never keeps a stale entry.
            super.dispose();
        } finally {
            synchronized(lorriLia_2.class) {
                sInstances.remove(this);
            }
        }
    }

    /** Command-line Main method if user wants to launch from console.
     *
     *  @param args Arguments to main method.
     *
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = PloyfitXMCRFactory.newInstance();
            // The signature allows at most 3 inputs and 1 output.
            mcr.runMain(sLorriLiaSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
           // All failures are printed rather than rethrown, so main returns normally.
           t.printStackTrace();
        }
    }
    

    /** 
     *  Disposes all instances of this class and clears the set of instances.
     */ 
    public static void disposeAllInstances()
    {
        synchronized(lorriLia_2.class) {
            // iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable i : new ArrayList<Disposable>(sInstances)) {
                // dispose() locks lorriLia_2.class again, and this thread already holds it. Java
                // monitors are reentrant, so this does not deadlock.
                i.dispose();
            }
            sInstances.clear();
        }
    }
    

    /**
     * Calls the MATLAB function lorriLia, filling the given output list.
     * 
     * @throws MWException An error has occurred during the function call.
     */

    public void lorriLia(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sLorriLiaSignature);
    }

    /**
     * Calls the MATLAB function lorriLia, filling the given output array.
     * 
     * @throws MWException An error has occurred during the function call.
     */

    public void lorriLia(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a fixed-size view backed by lhs, so outputs set into the list land
        // in the caller's array. Entries must be set, not added.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sLorriLiaSignature);
    }

    /**
     * Calls the MATLAB function lorriLia and returns nargout outputs.
     * 
     * @throws MWException An error has occurred during the function call.
     */

    public Object[] lorriLia(int nargout, Object... rhs) throws MWException
    {
        // The array length is nargout, so 0 yields an empty result and a negative value throws
        // NegativeArraySizeException. The signature allows at most 1 output.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sLorriLiaSignature),
                    sLorriLiaSignature);
        return lhs;
    }

}
