// Stand-in for the MATLAB Runtime's Java library. The MATLAB code runs on GNU Octave, one
// octave-cli process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** A runtime that runs one component's MATLAB functions. */
public class MWMCR
{
    // Octave prints these on its stdout before a caught error's message and before the outputs.
    private static final String sErrorMark = "<<error>>";

    private static final String sOutputMark = "<<outputs>>";

    private final File fFolder;

    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /** Starts a runtime for a component, its files taken from the options' CTF source. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        return new MWMCR(options.getCtfSource().getFolder(options.getExtractLocation(), componentName));
    }

    /** Gives the input list of a varargs call. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Runs the function with as many outputs as lhs has slots, each set into its slot as double[]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        String out = run("o = cell(1, " + lhs.size() + "); [o{:}] = " + call(signature, rhs) + "; disp('"
            + sOutputMark + "'); for k = 1:numel(o), printf('%.17g ', o{k}); disp(''); end");
        String[] lines = out.substring(out.lastIndexOf(sOutputMark)).split("\n", -1);
        for (int i = 0; i < lhs.size(); i++) {
            String[] texts = lines[i + 1].trim().isEmpty() ? new String[0] : lines[i + 1].trim().split(" +");
            double[] values = new double[texts.length];
            for (int j = 0; j < values.length; j++) {
                values[j] = Double.parseDouble(texts[j]);
            }
            // Set, not added: the list may be a fixed-size view of the caller's array.
            lhs.set(i, values);
        }
    }

    /** Runs the function with the console's arguments as text, and prints what Octave shows. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList(args))));
    }

    /** Ends the runtime: later calls are refused. */
    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List rhs) throws MWException
    {
        StringBuilder call = new StringBuilder(signature.fName).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            call.append(i == 0 ? "" : ", ").append(toOctave(rhs.get(i)));
        }
        return call.append(')').toString();
    }

    private static String toOctave(Object value) throws MWException
    {
        if (value instanceof Number) {
            return Double.toString(((Number) value).doubleValue());
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        throw new MWException("Unsupported input: " + value);
    }

    // Runs the script with the component's folder on Octave's path, and gives Octave's stdout.
    private String run(String script) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        String eval = "addpath(" + toOctave(fFolder.getAbsolutePath()) + "); try, " + script
            + " catch e, printf('%s%s', '" + sErrorMark + "', e.message); end";
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history", "--eval", eval)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Scanner scanner = new Scanner(octave.getInputStream(), "UTF-8").useDelimiter("\\A");
            String out = scanner.hasNext() ? scanner.next() : "";
            if (out.contains(sErrorMark)) {
                throw new MWException(out.substring(out.indexOf(sErrorMark) + sErrorMark.length()));
            }
            if (octave.waitFor() != 0) {
                throw new MWException("octave-cli failed: " + out);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }
}
