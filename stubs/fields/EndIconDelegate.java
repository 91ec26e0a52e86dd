/* Stand-in for Material's text field EndIconDelegate: updateState sets its end icon's activated state. */
package fields;

public class EndIconDelegate {
    public boolean activated;

    public void updateState(boolean activated) {
        this.activated = activated;
    }
}
