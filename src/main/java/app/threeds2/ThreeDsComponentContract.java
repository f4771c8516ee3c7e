/*
 * Marker interface for this screen's session callbacks, adding no members.
 */
package app.threeds2;

import session.SessionCallback;

public interface ThreeDsComponentContract extends SessionCallback
{
}
