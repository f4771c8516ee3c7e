package model;

/** The context a payment details request is made in. */
public class RequestContext {
}
