/* Stand-in for Material's TextDrawableHelper.TextDrawableDelegate: the drawable a TextMeasureHelper measures for. */
package textdraw;

public interface TextHelperDelegate {
}
