import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Run the Check Boxes and Display on the event thread
public class CheckBoxDemo {

    // CheckBoxDemoRunnable calls this on the event thread.
    static void createAndShowGUI() {
        CheckBox1 go = new CheckBox1();
        go.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        go.setSize( 600, 200 );
        go.setVisible( true );
    }

    public static void main(String arg[]) {
        SwingUtilities.invokeLater(new CheckBoxDemoRunnable());
    }

}
