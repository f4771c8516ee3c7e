/*
 * Names the two environment modes: demo enabled and production enabled.
 */
package app.operation;

public enum EnvironmentMode
{
    DEMO_MODE_ENABLED, 
    PROD_MODE_ENABLED;
}
