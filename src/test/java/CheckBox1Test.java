/*
 * Tests start the Corelli window through CheckBoxRunner1.main or CheckBoxDemo.main, find its
 * buttons by their text anywhere in the component tree, and click them on the event thread as a
 * user would. Standard output goes to a buffer before each test and is restored afterwards, and
 * every window is disposed. Play tests load CheckBoxRunner1 through a recording loader. Each
 * playing click clears the record, dismisses the "Close to exit!" dialog, checks that no playback
 * error was printed, and returns the resource names in the order they were requested.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Start the window as each program does, and click its boxes as a user would
public class CheckBox1Test {

    /**
     * The six part names followed by Go; the order of the first six matches the slot order of the
     * expected track lists below.
     */
    private static final String[] BOXES = {"First Violin Solo", "Second Violin Solo", "First Violin",
            "Second Violin", "Viola", "Cello", "Go"};
    /**
     * Name expected in each slot whose part is not checked; with nothing checked, all six slots
     * request it.
     */
    private static final String NOTHING = "TULANE PROJECTtrack3.wav";

    // Loads the project's classes itself and records, in order, each resource that they ask it for.
    private static class RecordingLoader extends URLClassLoader {
        /**
         * Synchronized because the event thread adds names while the test thread clears and copies
         * the list.
         */
        final List<String> loaded = Collections.synchronizedList(new ArrayList<String>());

        RecordingLoader() {
            // With a null parent, classes found at CheckBox1's code location are defined by this
            // loader, so their resource lookups come through getResource here.
            super(new URL[] {CheckBox1.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        }

        @Override
        public URL getResource(String name) {
            // The name is recorded before delegating, so it is logged even if the resource is not
            // found.
            loaded.add(name);
            return super.getResource(name);
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets a fresh loader and fresh copies of
     * the loaded classes' static state.
     */
    private final RecordingLoader loader = new RecordingLoader();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Captured at construction, before captureOutput replaces System.out, so disposeWindows can
     * restore it.
     */
    private final PrintStream originalOut = System.out;

    @Before
    public void captureOutput() {
        System.setOut(new PrintStream(output, true));
    }

    @After
    public void disposeWindows() throws Exception {
        System.setOut(originalOut);
        // Disposing on the event thread and waiting means the next test's window() cannot find a
        // frame left from this one.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    private static Frame window() throws InterruptedException {
        // main only schedules the window with invokeLater, so this polls up to 100 times, 100 ms
        // apart, about ten seconds.
        for (int i = 0; i < 100; i++, Thread.sleep(100)) {
            for (Frame frame : Frame.getFrames()) {
                if (frame.isShowing() && "Corelli".equals(frame.getTitle())) {
                    return frame;
                }
            }
        }
        throw new AssertionError("no window titled Corelli");
    }

    /**
     * Depth-first search that returns the first button with matching text, or null if none
     * matches.
     */
    private static AbstractButton box(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = box((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShowsPartsAndGo() throws Exception {
        Frame window = window();
        for (String text : BOXES) {
            assertTrue(text, box(window, text) instanceof JCheckBox);
        }
    }

    @Test
    public void runnerShowsTheWindow() throws Exception {
        CheckBoxRunner1.main(new String[0]);
        assertShowsPartsAndGo();
    }

    @Test
    public void demoShowsTheWindow() throws Exception {
        CheckBoxDemo.main(new String[0]);
        assertShowsPartsAndGo();
    }

    // Starts CheckBoxRunner1 from the recording loader, so that its window loads the tracks through it.
    private Frame start() throws Exception {
        // The array is cast to Object so it is passed as main's single argument rather than spread
        // as varargs.
        loader.loadClass("CheckBoxRunner1").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        return window();
    }

    private static void click(Frame window, String... texts) throws Exception {
        for (String text : texts) {
            AbstractButton button = box(window, text);
            // invokeAndWait lets each click's handler finish before the next click starts.
            SwingUtilities.invokeAndWait(button::doClick);
        }
    }

    // Clicks the box, which plays while Go is checked, and returns the tracks that this loaded
    private List<String> play(Frame window, String text) throws Exception {
        // Cleared first, so only this click's requests are returned.
        loader.loaded.clear();
        click(window, text);
        closeDialog();
        assertFalse(output.toString(), output.toString().contains("Error with playing sound."));
        // A copy, so later clears do not change the returned list.
        return new ArrayList<String>(loader.loaded);
    }

    private static void closeDialog() throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(100)) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    // A JOptionPane dialog holds the option pane as the first component of its
                    // content pane.
                    Component pane = ((JDialog) window).getContentPane().getComponent(0);
                    if (pane instanceof JOptionPane && "Close to exit!".equals(((JOptionPane) pane).getMessage())) {
                        SwingUtilities.invokeAndWait(window::dispose);
                        return;
                    }
                }
            }
        }
        fail("no Close to exit! dialog");
    }

    private static int openLines() {
        int open = 0;
        for (Mixer.Info info : AudioSystem.getMixerInfo()) {
            // Counts the source lines currently open across every mixer.
            open += AudioSystem.getMixer(info).getSourceLines().length;
        }
        return open;
    }

    @Test
    public void goPlaysTheChosenPartsInTheirSlotsAndFreesTheirLines() throws Exception {
        Frame window = start();
        click(window, "First Violin Solo", "Cello");
        // With slots in BOXES order, the checked parts First Violin Solo and Cello fill slots one
        // and six; the other four get NOTHING.
        assertEquals(Arrays.asList("TULANE PROJECTtrack20.wav", NOTHING, NOTHING, NOTHING, NOTHING,
                "TULANE PROJECTtrack27.wav"), play(window, "Go"));
        // Waits up to about five seconds for the lines to close.
        for (int i = 0; i < 50 && openLines() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("audio lines still open after the clips played", 0, openLines());
    }

    @Test
    public void uncheckingAPartWhileGoIsCheckedPlaysWithoutIt() throws Exception {
        Frame window = start();
        click(window, "First Violin Solo", "Cello");
        play(window, "Go");
        // Clicking Cello unchecks it, and because Go stays checked, the click plays again without
        // its track.
        assertEquals(Arrays.asList("TULANE PROJECTtrack20.wav", NOTHING, NOTHING, NOTHING, NOTHING, NOTHING),
                play(window, "Cello"));
    }

    @Test
    public void goAgainPlaysTheNewConfiguration() throws Exception {
        Frame window = start();
        click(window, "First Violin Solo", "Second Violin");
        play(window, "Go");
        // Go is unchecked first, so that clicking it again checks it and plays Second Violin and
        // Viola, in slots four and five.
        click(window, "Go", "First Violin Solo", "Viola");
        assertEquals(Arrays.asList(NOTHING, NOTHING, NOTHING, "TULANE PROJECTtrack24.wav",
                "TULANE PROJECTtrack28.wav", NOTHING), play(window, "Go"));
    }

    @Test
    public void goWithNoPartPlaysTrack3InEverySlot() throws Exception {
        Frame window = start();
        assertEquals(Collections.nCopies(6, NOTHING), play(window, "Go"));
    }
}
