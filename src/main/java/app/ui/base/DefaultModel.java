package app.ui.base;

/**
 * Default Model class that extends from the Base Model class.
 *
 */
public final class DefaultModel<M> extends ModelBase<M> {}
