/*
 * An immutable pair of an int kind tag and an untyped payload object.
 */
package app.core3;

public final class TaggedValue
{
    public final int kind;
    public final Object payload;

    public TaggedValue( int kind, Object payload )
    {
        this.kind = kind;
        this.payload = payload;
    }
}
