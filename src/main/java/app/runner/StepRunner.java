package app.runner;

import reactive.Observable;

/** Runs one step of a payment gateway's flow for a host screen; the callback maps the step's results. */
public interface StepRunner {
    Observable run(Object host, Object step, Object callback);
}
