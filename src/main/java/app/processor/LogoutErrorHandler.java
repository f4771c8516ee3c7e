package app.processor;

import functions.Consumer;

public final class LogoutErrorHandler implements Consumer
{
    /**
     * Dependencies.
     */
    public final Processor owner;
    /** The same processor, under the name the delete-account step reads it by (its session reset). */
    public final Processor manager;
    
    public LogoutErrorHandler(Processor owner)
    {
        this.owner = owner;
        this.manager = owner;
    }
    
    @Override
    public void accept(Object input)
    {
        // The input must be a Throwable; any other type fails the cast.
        Throwable throwable = (Throwable) input;
        this.owner.log.error("Error happened on logout account.", throwable);
    }
}
