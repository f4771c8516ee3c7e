/*
 * Logs a received Throwable at a level fixed per instance by kind. Kinds 0, 9, 10, 11, 17, 21 and
 * 25 log at warn. Kinds 13, 19, 20 and 22 log at INFO through the general log method. Every other
 * kind logs at error, including any value outside 0 to 28. accept makes exactly one log call and
 * returns.
 */
package app.action;

import functions.ValueConsumer;
import logging.Logger2;
import app.loglevel.LogLevel;

public final class HandlerErrorConsumer implements ValueConsumer {

    /**
     * Set once by the constructor and never changed. Many values share the same level, so changing
     * one kind's level means editing only its own case.
     */
    public final int kind;

    public final Logger2 logger;

    public HandlerErrorConsumer(Logger2 logger, int i) {
        this.kind = i;
        this.logger = logger;
    }

    /**
     * Every branch casts the argument to Throwable, so any other object fails with
     * ClassCastException before anything is logged.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.logger.warn((Throwable) obj);
                return;
            case 1:
                this.logger.error((Throwable) obj);
                return;
            case 2:
                this.logger.error((Throwable) obj);
                return;
            case 3:
                this.logger.error((Throwable) obj);
                return;
            case 4:
                this.logger.error((Throwable) obj);
                return;
            case 5:
                this.logger.error((Throwable) obj);
                return;
            case 6:
                this.logger.error((Throwable) obj);
                return;
            case 7:
                this.logger.error((Throwable) obj);
                return;
            case 8:
                this.logger.error((Throwable) obj);
                return;
            case 9:
                this.logger.warn((Throwable) obj);
                return;
            case 10:
                this.logger.warn((Throwable) obj);
                return;
            case 11:
                this.logger.warn((Throwable) obj);
                return;
            case 12:
                this.logger.error((Throwable) obj);
                return;
            case 13:
                // The INFO branches pass null as the third argument.
                this.logger.log(LogLevel.INFO, (Throwable) obj, null);
                return;
            case 14:
                this.logger.error((Throwable) obj);
                return;
            case 15:
                this.logger.error((Throwable) obj);
                return;
            case 16:
                this.logger.error((Throwable) obj);
                return;
            case 17:
                this.logger.warn((Throwable) obj);
                return;
            case 18:
                this.logger.error((Throwable) obj);
                return;
            case 19:
                this.logger.log(LogLevel.INFO, (Throwable) obj, null);
                return;
            case 20:
                this.logger.log(LogLevel.INFO, (Throwable) obj, null);
                return;
            case 21:
                this.logger.warn((Throwable) obj);
                return;
            case 22:
                this.logger.log(LogLevel.INFO, (Throwable) obj, null);
                return;
            case 23:
                this.logger.error((Throwable) obj);
                return;
            case 24:
                this.logger.error((Throwable) obj);
                return;
            case 25:
                this.logger.warn((Throwable) obj);
                return;
            case 26:
                this.logger.error((Throwable) obj);
                return;
            case 27:
                this.logger.error((Throwable) obj);
                return;
            case 28:
                this.logger.error((Throwable) obj);
                return;
            // Unlisted kinds, negative ones included, log at error like most listed kinds.
            default:
                this.logger.error((Throwable) obj);
                return;
        }
    }
}
