package app.browser;

import app.state.BaseResult;

/**
 * Final subclass of BaseResult that adds no members.
 */
public final class ExtendedResult extends BaseResult {
}
