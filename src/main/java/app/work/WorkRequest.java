package app.work;

/** A request for work that an action source's stream is mapped with (through a WorkFunction). */
public class WorkRequest {
}
