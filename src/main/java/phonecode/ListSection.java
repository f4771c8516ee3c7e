/*
 * Declares no members of its own and only extends SessionCallback.
 */
package phonecode;

import session.SessionCallback;

public interface ListSection extends SessionCallback {}
