package model;

/** A model parsed from a server (or payment SDK) JSON answer. */
public interface ApiModel {
}
