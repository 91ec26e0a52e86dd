/* Stand-in for Play services' own ServiceConnection kind, which ServiceConnectionManager does not record. */
package common;

import android.content.ServiceConnection;

public interface InternalServiceConnection extends ServiceConnection {
}
