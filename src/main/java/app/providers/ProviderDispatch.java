/*
 * Hands out one of four fields of an AnnotationArgsVisitor, picked by case number: 0 gives context
 * as a ComponentHolder, 1 gives values as a DataBuffer, and 2 gives key as a Logger. Each field is
 * read when get runs, so the result follows later changes to the visitor. Each result then passes
 * through checkNotNull.
 */
package app.providers;

import app.tasks3.AnnotationArgsVisitor;

import buffers.DataBuffer;

import app.tasks.ComponentHolder;

import app.inject.Provider;

import logging.Logger;

import app.inject.ProvisionChecks;

public final class ProviderDispatch implements Provider {

    public final int caseId;
    public final AnnotationArgsVisitor source;

    public ProviderDispatch(AnnotationArgsVisitor source, int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public Object get() {
        return switch (this.caseId) {
            case 0 -> {
                ComponentHolder context = (ComponentHolder) source.context;
                ProvisionChecks.checkNotNull(context);
                yield context;
            }
            case 1 -> {
                DataBuffer dataBuffer = (DataBuffer) source.values;
                ProvisionChecks.checkNotNull(dataBuffer);
                yield dataBuffer;
            }
            case 2 -> {
                Logger logger = (Logger) source.key;
                ProvisionChecks.checkNotNull(logger);
                yield logger;
            }
            // Any case number other than 0, 1 or 2 lands here and returns the container field,
            // also cast to Logger.
            default -> {
                Logger repository = (Logger) source.container;
                ProvisionChecks.checkNotNull(repository);
                yield repository;
            }
        };
    }
}
