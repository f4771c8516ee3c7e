package app.api;

/**
 * The server's answer to a state request: the state value, or refresh set when the stored state
 * must be reloaded instead.
 */
public final class StateResponse {
    public boolean refresh;
    public Object value;

    /** The profile deletion's answer: refresh (the session ends) once deleted, else why not (a DeleteProfileFailure). */
    public static StateResponse ofDeletion(Object answer) {
        DeleteProfileResponse deletion = (DeleteProfileResponse) answer;
        StateResponse response = new StateResponse();
        response.refresh = Boolean.TRUE.equals(deletion.success);
        api.DeleteProfileFailure failure = new api.DeleteProfileFailure();
        failure.message = String.valueOf(deletion.reason);
        response.value = failure;
        return response;
    }
}
