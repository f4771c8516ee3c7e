/*
 * Two content kinds, IMAGE and TEXT, carrying the codes 1 and 2 in value.
 */
package app.api;

public enum ContentType
{
    IMAGE(1), 
    TEXT(2);
    
    public final int value;
    
    private ContentType(final int value) {
        this.value = value;
    }
}
