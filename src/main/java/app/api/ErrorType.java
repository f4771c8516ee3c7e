/*
 * A single-constant enum. Unlike the other enums here, it has no int code field.
 */
package app.api;

public enum ErrorType
{
    GENERAL_ERROR;
}
