/*
 * JUnit tests that drive the lorriLia_2 component the ways its callers do: fitting through each
 * call form, loading the function from a folder or from the packaged copy, printing from the
 * console entry point, releasing runtimes, and calling over RMI. Each fit checks coefficients
 * highest power first against points with a known answer. Tests that start a runtime dispose it,
 * so a later test's runtime is not affected.
 */
package lorriLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs of the lorriLia component, run as its users call it. */
public class lorriLia_2Test
{
    /**
     * Y is 2X + 1, so a degree-1 fit gives slope 2 then intercept 1.
     */
    static final double[] X = {0, 1, 2, 3};
    static final double[] Y = {1, 3, 5, 7};

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    /**
     * Asks for one output at degree 1 and compares to within 1e-9, since the values come back as
     * parsed text.
     */
    static void assertFitsLine(lorriLia_2 fit) throws MWException
    {
        assertArrayEquals(new double[] {2, 1}, (double[]) fit.lorriLia(1, X, Y, 1)[0], 1e-9);
    }

    /**
     * Any MWException counts as a refusal; a disposed runtime is expected to throw before it runs
     * anything.
     */
    static void assertRefuses(lorriLia_2 fit)
    {
        try {
            fit.lorriLia(1, X, Y, 1);
            fail("a released instance still fitted");
        } catch (MWException expected) {
        }
    }

    @Test
    public void fitsFromJavaInEveryForm() throws MWException
    {
        lorriLia_2 fit = new lorriLia_2();
        assertFitsLine(fit);
        // A fixed-size list with one null slot: its size sets the output count, and the result
        // must be set into the slot, not added.
        List<Object> lhs = Arrays.asList(new Object[1]);
        // Fits the points (x, x squared) at degree 2, so the expected coefficients are 1, 0, 0.
        fit.lorriLia(lhs, Arrays.asList(X, new double[] {0, 1, 4, 9}, 2));
        assertArrayEquals(new double[] {1, 0, 0}, (double[]) lhs.get(0), 1e-9);
        Object[] out = new Object[1];
        fit.lorriLia(out, new Object[] {X, Y, 1});
        assertArrayEquals(new double[] {2, 1}, (double[]) out[0], 1e-9);
        try {
            // Four x values against two y values; the function's own error message must reach the
            // caller inside the MWException.
            fit.lorriLia(1, X, new double[] {1, 3}, 1);
            fail("points of different counts were fitted");
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("same number of points"));
        }
        fit.dispose();
    }

    @Test
    public void runsTheFunctionInAFolder() throws Exception
    {
        File folder = fTemp.newFolder();
        try {
            // The folder is still empty here, so construction must fail before any call.
            new lorriLia_2(folder.getPath());
            fail("a folder without lorriLia.m was taken");
        } catch (MWException expected) {
        }
        Files.copy(getClass().getResourceAsStream("lorriLia.m"), new File(folder, "lorriLia.m").toPath());
        lorriLia_2 fit = new lorriLia_2(folder.getPath());
        assertFitsLine(fit);
        fit.dispose();
    }

    @Test
    public void optionsWithoutSourceTakeThePackagedOne() throws Exception
    {
        File location = fTemp.newFolder();
        // A null CTF source; the constructor must extract the packaged lorriLia.m into
        // location/lorriLia and leave these options unchanged.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(location.getPath()), null);
        lorriLia_2 fit = new lorriLia_2(options);
        assertFitsLine(fit);
        assertTrue(new File(location, "lorriLia/lorriLia.m").isFile());
        assertNull(options.getCtfSource());
        fit.dispose();
    }

    @Test
    public void consolePrintsTheFitOrTheError()
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        // Both streams feed one buffer so the check holds whether the result or the error is
        // printed to either.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            lorriLia_2.main(new String[] {"[0 1 2 3]", "[1 3 5 7]", "1"});
            // (?s) lets .* span lines; the 2 and 1 must each stand between whitespace.
            assertTrue(printed.toString(), printed.toString().matches("(?s).*\\s2\\s+1\\s.*"));
            printed.reset();
            // Mismatched counts must be printed, not thrown, since this test declares no
            // exceptions.
            lorriLia_2.main(new String[] {"[0 1 2]", "[1 3]", "1"});
            assertTrue(printed.toString(), printed.toString().contains("same number of points"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    @Test
    public void releasesOneRuntimeOrAll() throws MWException
    {
        lorriLia_2 first = new lorriLia_2();
        lorriLia_2 second = new lorriLia_2();
        first.dispose();
        assertRefuses(first);
        assertFitsLine(second);
        lorriLia_2.disposeAllInstances();
        assertRefuses(second);
    }

    @Test
    public void fitsOverRmi() throws Exception
    {
        // Makes the exported stubs point at localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Port 0 picks a free port; the socket is closed so the registry can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        try {
            lorriLia_2 server = new lorriLia_2();
            registry.bind("lorriLia", RemoteProxy.newProxyFor(server, lorriLiaRemote.class, false));
            lorriLiaRemote client = (lorriLiaRemote) LocateRegistry.getRegistry("localhost", port).lookup("lorriLia");
            assertArrayEquals(new double[] {2, 1}, (double[]) client.lorriLia(1, X, Y, 1)[0], 1e-9);
            try {
                // Over RMI the function's failure arrives as a RemoteException, not MWException.
                client.lorriLia(1, X, new double[] {1, 3}, 1);
                fail("points of different counts were fitted");
            } catch (RemoteException expected) {
            }
            // Disposing through the client must end the server object's runtime too.
            client.dispose();
            assertRefuses(server);
        } finally {
            // Force-unexports the registry so its port is freed after the test.
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
