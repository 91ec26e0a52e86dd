package base;

import g.h;

/**
 * Base of the app's content screens.
 */
public class TextHost extends h {
}
