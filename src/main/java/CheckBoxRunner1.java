/*
 * Launches the CheckBox1 window, which exits the program when closed and is resized smaller after
 * construction. The fields declared here are not used by main.
 */
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

// Run the Check Boxes and Display
public class CheckBoxRunner1 {
    JFrame window = new JFrame();
    JPanel mainPanel = new JPanel();
    JPanel[] rowPanel = new JPanel[5];
    JCheckBox[] check = new JCheckBox[5];


    public static void main(String arg[])throws Exception{

        CheckBox1 go = new CheckBox1();
        go.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE ); 
        // This replaces the 1000 by 1000 size set in the CheckBox1 constructor.
        go.setSize( 600, 200 );
        go.setVisible( true );
    }

}
