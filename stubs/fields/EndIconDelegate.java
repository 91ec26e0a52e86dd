/* Stand-in for Material's text field EndIconDelegate: there is no end icon, so updateState has nothing to show. */
package fields;

public class EndIconDelegate {
    public void updateState(boolean activated) {
    }
}
