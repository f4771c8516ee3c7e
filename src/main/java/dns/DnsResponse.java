package dns;

import java.util.List;

/**
 * A parsed DNS response: the result code (1 no error, 2 format error, 3 server failure or other, 4 name
 * error, 5 not implemented, 6 refused), and the question and answer records of known types.
 */
public class DnsResponse {

    public final int responseCode;
    public final List<Object> questions;
    public final List<Object> answers;

    public DnsResponse(int responseCode, List<Object> questions, List<Object> answers) {
        this.responseCode = responseCode;
        this.questions = questions;
        this.answers = answers;
    }
}
