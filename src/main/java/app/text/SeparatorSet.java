package app.text;

/**
 * Paired separator characters recognised by {@link CodeParser}.
 */
public enum SeparatorSet {
    /**
     * Keep each character in only one set, because CodeParser takes the first set that matches.
     */
    PRIVATE(':', ','),

    REGISTRY('!', '?'),
    ;

    public final char openChar;
    public final char closeChar;

    SeparatorSet(char openChar, char closeChar) {
        this.openChar = openChar;
        this.closeChar = closeChar;
    }

}
