/**
 * A Runnable whose run method calls CheckBoxDemo.createAndShowGUI.
 */
final class CheckBoxDemoRunnable implements Runnable {
    public void run() {
        CheckBoxDemo.createAndShowGUI();
    }
}
