/*
 * Content whose body comes from getChannel as a v_2 instance instead of a byte array.
 */
package app.content;

import io.ktor.utils.io.v_2;

public abstract class ChannelContent extends BaseContent {

    public abstract v_2 getChannel();
}
