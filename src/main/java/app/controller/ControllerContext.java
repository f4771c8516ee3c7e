package app.controller;

/** What a display-rule parser is given about the controller it builds rules for. */
public interface ControllerContext {
}
