/*
 * Builds a window of six instrument check boxes and a Go box, and plays layered WAV clips for the
 * parts that are checked. One shared ItemListener handles every box. On each item event it first
 * copies the state of all six instrument boxes into the flag array chosen1. Then, if Go is
 * checked, it loads one clip per slot: the part's own track when the flag is 1, or track3 when it
 * is 0. It starts all six clips only after every load has been tried, and each clip closes its own
 * line when it stops.
 */
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

// Create the CheckBox1 class with JCheckBox input components and an object that implements ItemListener.
public class CheckBox1 extends JFrame{

    private JTextField tf;
    /**
     * The six instrument boxes feed chosen1, and Go decides whether an event leads to playback.
     */
    private JCheckBox vln1solobox, vln2solobox, vln1box, vln2box, cello, viola, gobox;
    /**
     * Holds one flag per part, 1 for chosen and 0 for not: 0 first violin solo, 1 second violin
     * solo, 2 first violin, 3 second violin, 4 viola, 5 cello. It is read by playSong and shared
     * with every handler call.
     */
    private int[] chosen1 = new int[6];

    public CheckBox1() {
        super("Corelli"); //Title
        setLayout(new FlowLayout()); // Set layout of CheckBox1
        // CheckBoxRunner1 resizes the frame to 600 by 200 after construction, so this size only
        // holds for other callers.
        setSize(1000,1000);

        //Instructional Label
        Panel panel = new Panel();
        // FlowLayout places components in the order they are added, so the instruction panels come
        // first and the boxes after them.
        add(panel);

        Label label = new Label("Instructions:");
        label.setFont(new Font("Monospaced", Font.BOLD, 24));
        panel.add(label);

        Panel panel2 = new Panel();
        add(panel2);

        Label instruction = new Label("Select as many boxes as you like, and check go to begin.");
        Label instruction2 =new Label("To try a new confinguration, de-select go, choose the new intruments, and re-select go");
        instruction.setFont(new Font("Serif",Font.BOLD, 14));
        instruction2.setFont(new Font("Serif",Font.BOLD, 14));
        panel.add(instruction);
        panel2.add(instruction2);
        //Creation of JCheckBox objects and their addition to the frame
        gobox = new JCheckBox("Go");
        vln1solobox = new JCheckBox("First Violin Solo");
        vln2solobox = new JCheckBox("Second Violin Solo");
        vln1box = new JCheckBox("First Violin");
        vln2box = new JCheckBox("Second Violin");
        cello = new JCheckBox("Cello");
        viola = new JCheckBox("Viola");

        Panel buttons = new Panel();
        add(buttons);
        // The boxes are added straight to the frame rather than to a panel, so they flow in this
        // order, with viola before cello and Go last.
        add(vln1solobox);
        add(vln2solobox);
        add(vln1box);
        add(vln2box);
        add(viola);
        add(cello);
        add(gobox);

        // A single handler serves all seven boxes, so any click runs the same itemStateChanged and
        // rebuilds every flag.
        HandlerClass handler = new HandlerClass();
        vln1solobox.addItemListener(handler);
        vln2solobox.addItemListener(handler);
        vln1box.addItemListener(handler);
        vln2box.addItemListener(handler);
        viola.addItemListener(handler);
        cello.addItemListener(handler);
        gobox.addItemListener(handler);
    }
    
   // Take inputs and dynamically execute the areas to be played
    private class HandlerClass implements ItemListener {
        /**
         * The index must be 0 to 5, or the array access throws ArrayIndexOutOfBoundsException.
         */
        public void setChosen(int i){
          chosen1[i] = 1;
        }

        /**
         * Uses the same 0 to 5 index range as setChosen.
         */
        public void deSetChosen(int i){
          chosen1[i] = 0;
        }

        /**
         * Returns the shared array itself, so a caller that changes it changes the flags that
         * later plays read.
         */
        public int[] getChosen(){
          return chosen1;
        }
        // Determine which box is checked, and send the data into executable format
        public void itemStateChanged( ItemEvent event )
        {
            // Each flag is set from its box on every event, so a part unchecked while Go is checked
            // is left out of the play below.
            if ( vln1solobox.isSelected())
              setChosen(0);
            else
              deSetChosen(0);
            if(vln2solobox.isSelected())
              setChosen(1);
            else
              deSetChosen(1);
            if(vln1box.isSelected())
              setChosen(2);
            else
              deSetChosen(2);
            if(vln2box.isSelected())
              setChosen(3);
            else
              deSetChosen(3);
            if(viola.isSelected())
              setChosen(4);
            else
              deSetChosen(4);
            if(cello.isSelected())
              setChosen(5);
            else
              deSetChosen(5);
            // This runs on every event while Go is checked, not only when Go itself is clicked.
            // For example, checking Cello with Go already on starts a fresh set of six clips on
            // top of any that are still playing.
            if(gobox.isSelected()) {
                playSong(chosen1, System.nanoTime());
            }

            // The state change belongs to whichever box was clicked, so unchecking any box, for
            // example Viola, clears all six flags. The next event reads every flag back from the
            // boxes before it uses them.
            if(event.getStateChange()== ItemEvent.DESELECTED)
            {
                deSetChosen(0);
                deSetChosen(1);
                deSetChosen(2);
                deSetChosen(3);
                deSetChosen(4);
                deSetChosen(5);
            }

        }

        /**
         * The startTime argument is passed in but not read here. Playback begins at the start
         * calls below, once all six loads have been tried.
         */
        public void playSong(int chosen[], long startTime){

        //Play the scene. Each scene has (potentially) 6 areas; an unselected area loads track3 instead.

            Clip one = null;
            Clip two = null;
            Clip three = null;
            Clip four = null;
            Clip five = null;
            Clip six = null;
            // Each clip closes itself once it has played, which frees its audio line.
            LineListener closeWhenStopped = new LineListener() {
                // A STOP event comes when the clip reaches its end or is stopped, and closing the
                // line then frees it for the next play.
                public void update(LineEvent event) {
                    if (event.getType() == LineEvent.Type.STOP)
                        event.getLine().close();
                }
            };
            // Load errors in each block are only printed and the method goes on to the start
            // calls. A clip left null because getClip threw is not started.
            if (chosen[0] == 1){
                //Play 1st violin solo
                try {
                    // The file is found on the classpath by name. If it is missing, the URL is
                    // null and the stream call below throws, which the catch prints.
                    URL Sound1 = getClass().getClassLoader().getResource("TULANE PROJECTtrack20.wav");
                    // getClip runs before the stream is opened. If the stream or open call fails,
                    // the clip is left non-null but unopened, and it still reaches its start call
                    // below.
                    one = AudioSystem.getClip();
                    AudioInputStream ais= AudioSystem.getAudioInputStream(Sound1);
                    // The listener is attached before open, so the clip already has its
                    // close-on-stop handling once it is loaded.
                    one.addLineListener(closeWhenStopped);
                    one.open(ais);
                    // A Clip reads all of its audio data during open, so the stream can be closed
                    // right away.
                    ais.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            else {
                //Play nothing
                try {
                    // Every unchecked slot loads this same track, so six clips are opened and
                    // started whatever the selection.
                    URL Sound1 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    one = AudioSystem.getClip();
                    AudioInputStream ais= AudioSystem.getAudioInputStream(Sound1);
                    one.addLineListener(closeWhenStopped);
                    one.open(ais);
                    ais.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            // Slot 1 chooses between the second violin solo track and track3, with the same load
            // and catch steps as slot 0.
            if (chosen[1] == 1){
                //Play 2nd violin solo
                try {
                    URL Sound2 = getClass().getClassLoader().getResource("TULANE PROJECTtrack22.wav");
                    two = AudioSystem.getClip();
                    AudioInputStream ais2= AudioSystem.getAudioInputStream(Sound2);
                    two.addLineListener(closeWhenStopped);
                    two.open(ais2);
                    ais2.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            else {
                //Play nothing
                try {
                    URL Sound2 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    two = AudioSystem.getClip();
                    AudioInputStream ais2= AudioSystem.getAudioInputStream(Sound2);
                    two.addLineListener(closeWhenStopped);
                    two.open(ais2);
                    ais2.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            // Slot 2 chooses between the first violin track and track3.
            if (chosen[2] == 1){
                //Play violin 1
                try {
                    URL Sound3 = getClass().getClassLoader().getResource("TULANE PROJECTtrack23.wav");
                    three = AudioSystem.getClip();
                    AudioInputStream ais3= AudioSystem.getAudioInputStream(Sound3);
                    three.addLineListener(closeWhenStopped);
                    three.open(ais3);
                    ais3.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }
            }

            else {
                //Play nothing
                try {
                    URL Sound3 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    three = AudioSystem.getClip();
                    AudioInputStream ais3= AudioSystem.getAudioInputStream(Sound3);
                    three.addLineListener(closeWhenStopped);
                    three.open(ais3);
                    ais3.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            // Slot 3 chooses between the second violin track and track3.
            if (chosen[3] == 1){
                //Play violin 2
                try {
                    URL Sound4 = getClass().getClassLoader().getResource("TULANE PROJECTtrack24.wav");
                    four = AudioSystem.getClip();
                    AudioInputStream ais4= AudioSystem.getAudioInputStream(Sound4);
                    four.addLineListener(closeWhenStopped);
                    four.open(ais4);
                    ais4.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            else {
                //Play nothing
                try {
                    URL Sound4 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    four = AudioSystem.getClip();
                    AudioInputStream ais4= AudioSystem.getAudioInputStream(Sound4);
                    four.addLineListener(closeWhenStopped);
                    four.open(ais4);
                    ais4.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }

            }

            // Slot 4 chooses between the viola track and track3.
            if (chosen[4] == 1){
                //Play viola
                try {
                    URL Sound5 = getClass().getClassLoader().getResource("TULANE PROJECTtrack28.wav");
                    five = AudioSystem.getClip();
                    AudioInputStream ais5= AudioSystem.getAudioInputStream(Sound5);
                    five.addLineListener(closeWhenStopped);
                    five.open(ais5);
                    ais5.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }
            }else {
                //Play nothing
                try {
                    URL Sound5 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    five = AudioSystem.getClip();
                    AudioInputStream ais5= AudioSystem.getAudioInputStream(Sound5);
                    five.addLineListener(closeWhenStopped);
                    five.open(ais5);
                    ais5.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }
            }


            // Slot 5 chooses between the cello track and track3.
            if (chosen[5] == 1){
                //Play cello
                try {
                    URL Sound6 = getClass().getClassLoader().getResource("TULANE PROJECTtrack27.wav");
                    six = AudioSystem.getClip();
                    AudioInputStream ais6= AudioSystem.getAudioInputStream(Sound6);
                    six.addLineListener(closeWhenStopped);
                    six.open(ais6);
                    ais6.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }
            }else {
                //Play nothing
                try {
                    URL Sound6 = getClass().getClassLoader().getResource("TULANE PROJECTtrack3.wav");
                    six = AudioSystem.getClip();
                    AudioInputStream ais6= AudioSystem.getAudioInputStream(Sound6);
                    six.addLineListener(closeWhenStopped);
                    six.open(ais6);
                    ais6.close();
                }catch (Exception ex){
                    System.out.println("Error with playing sound.");
                    ex.printStackTrace();
                }
            }

        // The clips start one right after another only after all the loading is done, so a slow
        // load cannot push one part behind the others.
        if (one != null)
            one.start();
        if (two != null)
            two.start();
        if (three != null)
            three.start();
        if (four != null)
            four.start();
        if (five != null)
            five.start();
        if (six != null)
            six.start();
            // invokeLater queues the dialog on the event dispatch thread without waiting, so
            // playSong returns at once while the clips keep playing.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(null, "Close to exit!");
                }

            });


        }

        }


    }
