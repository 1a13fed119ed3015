package com.peldetra.application.Presentation.Framework;

/**
 * Base of the presenters; each keeps its own view and model.
 */
public abstract class BasePresenter {
}
